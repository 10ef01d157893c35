/*
 * Holds the display state of a primary action card as observable events seeded in init: title,
 * subtitle, two buttons, divider and footer, plus a plain description string. bindCard fills this
 * state from a PrimaryActionCardEntity and the button styles of an IPrimaryCard, replacing
 * placeholders with programName and genericName, so those two must be set before it runs. Clicks
 * reach the stored listeners through the trigger methods.
 */
package app.primarycard

import android.text.Spanned
import android.view.View
import app.data.SingleLiveEvent
import app.events2.Icon
import card.entity.PrimaryActionCardEntity
import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.enum_.PacButtonStyle
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.common.extensions.toSpannedHtml

class PrimaryCardViewModel {
    val titleText = SingleLiveEvent<String>()
    val subtitleText = SingleLiveEvent<String>()
    /**
     * Written only by bindCard and applyDescriptionTemplate.
     */
    var description: String = ""
        private set

    val isVerticalButtons = SingleLiveEvent<Boolean>()
    val primaryButtonLabel = SingleLiveEvent<String>()
    val primaryButtonVisible = SingleLiveEvent<Boolean>()
    val primaryButtonStyle = SingleLiveEvent<String>()
    val startIcon = SingleLiveEvent<Icon?>()
    val secondaryButtonLabel = SingleLiveEvent<String>()
    val secondaryButtonVisible = SingleLiveEvent<Boolean>()
    val secondaryButtonStyle = SingleLiveEvent<String>()
    val dividerVisible = SingleLiveEvent<Boolean>()
    val footerText = SingleLiveEvent<String?>()
    val footerLink = SingleLiveEvent<String?>()
    var programName = ""
    var genericName = ""
    private var primaryClickListener: ((View) -> Unit)? = null
    private var secondaryClickListener: ((View) -> Unit)? = null

    init {
        titleText.value = ""
        subtitleText.value = ""
        isVerticalButtons.value = true
        primaryButtonLabel.value = ""
        primaryButtonStyle.value = ""
        primaryButtonVisible.value = true
        startIcon.value = null
        secondaryButtonLabel.value = ""
        secondaryButtonStyle.value = ""
        secondaryButtonVisible.value = true
        dividerVisible.value = false
        footerText.value = null
        footerLink.value = null
    }

    /**
     * Each null argument keeps the current value, so callers can change one aspect alone; passing
     * null for onClick never clears a stored listener.
     */
    fun updateSecondaryButton(
        isVisible: Boolean? = null,
        style: String? = null,
        label: String? = null,
        onClick: ((View) -> Unit)? = null
    ) {
        isVisible?.let { secondaryButtonVisible.value = it }
        style?.let { secondaryButtonStyle.value = it }
        label?.let { secondaryButtonLabel.value = it }
        onClick?.let { secondaryClickListener = it }
    }


    /**
     * Works on the already bound description, so call it after bindCard. {symptomSeverityList} is
     * replaced only when it is present and symptomListText is non-null.
     */
    fun applyDescriptionTemplate(newValue: String, placeholder: String, symptomListText: String? = null) {
        description = description.replace(placeholder, newValue)
        if (description.contains("{symptomSeverityList}") && symptomListText != null) {
            description = description.replace("{symptomSeverityList}", symptomListText)
        }
    }


    /**
     * Only the PRIMARY id maps to "filled"; SECONDARY and any unknown id both give "outlined".
     */
    private fun mapStyleToVariant(style: String): String {
        return when (style) {
            PacButtonStyle.PRIMARY.id -> "filled"
            PacButtonStyle.SECONDARY.id -> "outlined"
            else -> "outlined"
        }
    }

    private fun setStartIcon(startIcon: Icon?) {
        this.startIcon.value = startIcon
    }

    /**
     * Uses postValue, while the other setters assign value directly.
     */
    fun setDividerVisible(isVisible: Boolean) {
        dividerVisible.postValue(isVisible)
    }

    fun updatePrimaryButton(
        isVisible: Boolean? = null,
        style: String? = null,
        label: String? = null,
        onClick: ((View) -> Unit)? = null
    ) {
        isVisible?.let { primaryButtonVisible.value = it }
        style?.let { primaryButtonStyle.value = it }
        label?.let { primaryButtonLabel.value = it }
        onClick?.let { primaryClickListener = it }
    }


    fun toSpanned(html: String): Spanned = html.toSpannedHtml()

    /**
     * Does nothing until a listener has been stored.
     */
    fun triggerPrimaryClick(view: View) {
        primaryClickListener?.invoke(view)
    }

    fun triggerSecondaryClick(view: View) {
        secondaryClickListener?.invoke(view)
    }


    companion object

    fun bindCard(
        displayCard: PrimaryActionCardEntity?,
        primaryCardFromKmm: IPrimaryCard,
        strPastDate : String =""
    ) {
        this.titleText.value = displayCard?.title ?: ""
        this.subtitleText.value = displayCard?.subtitle ?: ""
        // Local copy shadowing the property; the property is assigned once, after its placeholders
        // are replaced.
        var description = displayCard?.body ?: ""

        // True unless a style id exists without the case-sensitive text "vertical": a null style
        // or id gives true, an id of "horizontal" gives false.
        this.isVerticalButtons.value =
            primaryCardFromKmm.buttonArrangementStyle?.id?.contains(
                "vertical",
                ignoreCase = false
            ) != false

        val btnOneTitle = displayCard?.btnOneTitle
        // A null or blank title hides the button; the label is still set, to "" when the title is
        // null.
        val primaryVisible = !btnOneTitle.isNullOrBlank()
        val primaryLabel = btnOneTitle ?: ""

        // Null when no style id is given, and updatePrimaryButton then keeps the previous style.
        val primaryStyle =
            primaryCardFromKmm.primaryButtonStyle?.id?.let(::mapStyleToVariant)

        setStartIcon(displayCard?.btnOneIcon)

        // onClick is null, so a listener stored earlier stays in place across rebinds.
        updatePrimaryButton(
            isVisible = primaryVisible,
            style = primaryStyle,
            label = primaryLabel,
            onClick = null
        )

        val btnTwoTitle = displayCard?.btnTwoTitle
        val secondaryVisible = !btnTwoTitle.isNullOrBlank()
        val secondaryLabel = btnTwoTitle ?: ""

        val secondaryStyle =
            primaryCardFromKmm.secondaryButtonStyle?.id?.let(::mapStyleToVariant)

        updateSecondaryButton(
            isVisible = secondaryVisible,
            style = secondaryStyle,
            label = secondaryLabel,
            onClick = null
        )

        // Title gets {pastDate} and then {program}, subtitle has {logTime} removed, and
        // description gets {program} and then {programAndGenericName}; for example, with
        // programName "Care" the title "Join {program}" becomes "Join Care".
        titleText.value = titleText.value?.replaceIgnoreCase("{pastDate}", strPastDate)
        subtitleText.value = subtitleText.value?.replaceIgnoreCase("{logTime}", "")
        description = description.replaceIgnoreCase("{program}", programName)
        titleText.value = titleText.value?.replaceIgnoreCase("{program}", programName)
        this.description = description.replaceIgnoreCase("{programAndGenericName}", genericName)
        // Both footer values come straight from the entity and become null when displayCard is
        // null.
        this.footerText.value = displayCard?.withoutSeverityPlaceholderText
        this.footerLink.value = displayCard?.withSeverityPlaceholderText
    }
}
