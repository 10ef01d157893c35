/*
 * Reads onboarding and registration settings from the app's config modules and hands them to the
 * onboarding screens as texts, numbers, dialogs and parsed lists. Five modules (registration,
 * onboarding, account, textField, universalLinks) sit in lazyNoSync holders and are read through
 * the private getters near the end, while program data comes from ConfigManager on each call. Most
 * text getters read a dotted path and fall back to an empty string, and some of them fill in the
 * program name or the trademark and registered marks. Section and stage lists combine the common
 * onboarding module with the selected program's JSON. The selected id comes from preferences in
 * selectedProgramSections and from ConfigManager in onboardingNavigationStages.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import ui.ageattestation.AgeOption
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.extensions.replaceRegisteredMark
import com.priveren.vc.common.extensions.replaceTrademark
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import app.condition.Condition2
import enrollment.OnBoardingSection
import enrollment.OnBoardingSectionTitle
import enrollment.OnBoardingStages
import enrollment.OnboardingContent
import app.events2.EventDialog
import app.govtenrollment.GovtEnrollmentDetail
import app.reporting.getSupportServices
import app.layouts.AppLocales

/**
 * Holds no state of its own beyond the lazy module holders and the vals set up at construction, so
 * every method re-reads config or preferences when it is called.
 */
class OnboardingConfigurator(
    private val configManager: ConfigManager,
    private val gson: Gson,
    private val preferenceManager: PreferenceManager
) {
    /**
     * Source of most getters here, under paths such as "text.*" and "component.<screen>.text.*".
     */
    private val registrationLazy = lazyNoSync {
        configManager.getModule("registration")
    }

    /**
     * The "onboarding" module, used for the common section, the section titles and the common
     * stages.
     */
    private val commonSectionLazy = lazyNoSync {
        configManager.getModule("onboarding")
    }

    private val accountLazy = lazyNoSync {
        configManager.getModule("account")
    }

    private val textFieldLazy = lazyNoSync {
        configManager.getModule("textField")
    }

    private val universalLinksLazy = lazyNoSync {
        configManager.getModule("universalLinks")
    }

    fun cspBrandProgram() = configManager.getCspBrandProgram()

    /** Country of the app's locale. */
    fun countryCode(): String = AppLocales.LOCALE.country

    /** Language of the app's locale. */
    fun languageCode(): String = AppLocales.LOCALE.language

    fun continueButtonText() = registrationModule?.getStringByPath("text.btnContinue")

    /**
     * This val and the others up to dobEntryTitle are set once, at construction, so building the
     * object already loads the textField and registration modules. That works only because the
     * lazy holders above are declared first and so are initialized before these properties.
     */
    val dateOfBirthInitialDate = configManager.getDateOfBirthInitialDate()

    val dateOfBirthMinimumDate = textFieldModule?.getStringByPath("dateOfBirth.other.minimumDate").orEmpty()

    val dateOfBirthPlaceholder = textFieldModule?.getStringByPath("dateOfBirth.text.placeholder").orEmpty()

    val dateOfBirthTitle = textFieldModule?.getStringByPath("dateOfBirth.text.title").orEmpty()

    val dateOfBirthParsingFormat = textFieldModule?.getStringByPath("dateOfBirth.other.parsingDateFormat").orEmpty()

    val dateOfBirthDateFormat = textFieldModule?.getStringByPath("dateOfBirth.text.dateFormat").orEmpty()

    val dobEntryBody = registrationModule?.getStringByPath("component.dobEntry.text.lblBody").orEmpty()

    val dobEntryTitle = registrationModule?.getStringByPath("component.dobEntry.text.lblTitle").orEmpty()

    /**
     * Falls back to 0 when the module or the key is missing; lastNameMaxLength does the same.
     */
    fun firstNameMaxLength() = textFieldModule?.getIntegerByPath("firstName.other.maxLength") ?: 0

    fun firstNameRegex() = textFieldModule?.getStringByPath("firstName.text.regex").orEmpty()

    fun firstNameTitle() = textFieldModule?.getStringByPath("firstName.text.title").orEmpty()

    fun lastNameMaxLength() = textFieldModule?.getIntegerByPath("lastName.other.maxLength") ?: 0

    fun lastNameRegex() = textFieldModule?.getStringByPath("lastName.text.regex").orEmpty()

    fun lastNameTitle() = textFieldModule?.getStringByPath("lastName.text.title").orEmpty()

    fun mailingAddressBody() = registrationModule?.getStringByPath("component.mailingAddressEntry.text.lblBody").orEmpty()

    fun mailingAddressTitle() = registrationModule?.getStringByPath("component.mailingAddressEntry.text.lblTitle").orEmpty()

    fun nameEntryTitle() = registrationModule?.getStringByPath("component.nameEntry.text.lblTitle").orEmpty()

    /**
     * The raw color string from ConfigManager goes through parseColorSafe before it is returned.
     */
    fun primaryDefaultColor() = parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))

    fun primaryLightColor() = parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_LIGHT))

    fun programSelectionBody() = registrationModule?.getStringByPath("component.programSelection.text.lblBody").orEmpty()

    fun programSelectionTitle() = registrationModule?.getStringByPath("component.programSelection.text.lblTitle").orEmpty()

    /**
     * The cast yields null when the path is absent, but an element at the path that is not a JSON
     * object throws ClassCastException. The other alert getters follow the same pattern.
     */
    fun registrationAccountCreationAlert(): EventDialog {
        val element = registrationModule?.getElementByPath("alert.registrationAccountCreation") as JsonObject?
        return gson.fromJson(element, EventDialog::class.java)
    }

    fun registrationCancelAlert(): EventDialog {
        val element = registrationModule?.getElementByPath("alert.registrationCancel") as JsonObject?
        return gson.fromJson(element, EventDialog::class.java)
    }

    /**
     * The trademark mark is replaced only when the text exists; a missing text ends as an empty
     * string, not null.
     */
    fun registrationCompleteBody() = registrationModule?.getStringByPath("component.registrationComplete.text.lblBody")?.run {
        replaceTrademark(configManager.getTrademarkUnicode())
    }.orEmpty()

    fun registrationCompleteDoneButton() = registrationModule?.getStringByPath("component.registrationComplete.text.btnDone").orEmpty()

    fun registrationCompleteSubText() = registrationModule?.getStringByPath("component.registrationComplete.text.lblSubText").orEmpty()

    /**
     * Unlike its neighbours, this returns null when the text is missing;
     * treatmentInfoIntroductionButton does the same.
     */
    fun registrationCompleteTitle() = registrationModule?.getStringByPath("component.registrationComplete.text.lblTitle")

    fun registrationGovernmentPrescriptionAlert(): EventDialog {
        val element = registrationModule?.getElementByPath("component.governmentProgram.alert.registrationGovernmentPrescription") as JsonObject?
        return gson.fromJson(element, EventDialog::class.java)
    }

    fun productConfigs() = configManager.getProgramConfigs()

    /**
     * Parses the whole productSummary array on every call and returns the title of the first entry
     * whose id matches. It returns null when the module, the array or a match is missing.
     */
    fun productSummary(id: String): String? {
        val array = universalLinksModule?.getElementByPath("productSummary") as JsonArray?
        val content = configManager.parseJsonType<List<OnboardingContent>>(array, OnboardingContentListType().type)
        return content?.find { it.id == id }?.title
    }

    /**
     * Reads from ConfigManager's program configs rather than a module; an unknown id gives an
     * empty string.
     */
    fun productSummaryAndWarning(id: String): String {
        val productConfigs = configManager.getProgramConfigs()
        val productSummaryAndWarning = productConfigs?.find { it.id == id }?.summaryAndWarning
        return productSummaryAndWarning.orEmpty()
    }

    fun residencyAndAgeAttestationAlert(): EventDialog {
        val element = registrationModule?.getElementByPath("component.residencyAndAgeAttestation.alert.residencyAndAgeAttestationAlert") as JsonObject?
        return gson.fromJson(element, EventDialog::class.java)
    }

    /**
     * The item list is returned as parsed, so its nullability comes straight from parseJsonType.
     */
    fun residencyAndAgeAttestationItems(): List<AgeOption>? {
        val array = registrationModule?.getElementByPath("component.residencyAndAgeAttestation.other.residencyAndAgeAttestationItems") as JsonArray?
        return configManager.parseJsonType(array, OnboardingItemListType().type)
    }

    fun residencyAndAgeAttestationTitle() = registrationModule?.getStringByPath("component.residencyAndAgeAttestation.text.lblTitle").orEmpty()

    fun supportNote() = configManager.getSupportNote()

    fun supportTitle() = configManager.getSupportTitle()

    fun treatmentInfoIntroductionButton() = registrationModule?.getStringByPath("component.treatmentInfoIntroduction.text.btnBegin")

    /**
     * Every "{brandAppName}" token is replaced with the program name, so "Welcome to
     * {brandAppName}" with program name "Care" becomes "Welcome to Care".
     * profileInfoIntroductionBody works the same way.
     */
    fun conditionSelectionTitle() = registrationModule?.getStringByPath("component.conditionSelection.text.lblTitle")?.run {
        replace("{brandAppName}", configManager.getProgramName())
    }.orEmpty()

    fun conditionSelectionBody() = registrationModule?.getStringByPath("component.conditionSelection.text.lblBody").orEmpty()

    fun conditionSelectionMessage() = registrationModule?.getStringByPath("component.conditionSelection.text.lblMessage").orEmpty()

    /**
     * Name of the selected program, or the app's name when none is selected.
     */
    fun programName(): String = configManager.getProgramName()

    fun conditionSelectionListTitle() = registrationModule?.getStringByPath("component.conditionSelection.text.lblListTitle").orEmpty()

    fun conditionSelectionButtonTitle() = registrationModule?.getStringByPath("component.conditionSelection.text.btnTitle").orEmpty()

    fun conditionSelectionButtonPlaceholder() = registrationModule?.getStringByPath("component.conditionSelection.text.btnPlaceholder").orEmpty()

    fun supportServices() = configManager.getSupportServices()

    fun profileInfoIntroductionBody() = registrationModule?.getStringByPath("component.profileInfoIntroduction.text.lblBody")?.run {
        replace("{brandAppName}", configManager.getProgramName())
    }.orEmpty()

    /**
     * Turns the program's condition ids into condition configs. mapNotNull drops ids that have no
     * config, so ids [a, b, c] with no config for b give two conditions. The result is null when
     * the program is not found or lists no conditions.
     */
    fun conditionsFor(programId: String): List<Condition2>? {
        val productConfigs = configManager.getProgramConfigs()
        val conditions = productConfigs?.find { it.id == programId }?.conditions
        return conditions?.mapNotNull { id ->
            configManager.getConditionConfig(id)
        }
    }

    fun governmentProgramBody(): String = registrationModule?.getStringByPath("component.governmentProgram.text.lblBody")?.run {
        replaceRegisteredMark(configManager.getRegisteredUnicode())
    }.orEmpty()

    /**
     * Unlike the attestation items, a missing or unparsable list becomes an empty list here.
     */
    fun governmentProgramItems(): List<GovtEnrollmentDetail> {
        val array = registrationModule?.getElementByPath("component.governmentProgram.other.governmentProgramItems") as JsonArray?
        return configManager.parseJsonType(array, OnboardingStepListType().type) ?: emptyList()
    }

    fun governmentProgramTitle(): String = registrationModule?.getStringByPath("component.governmentProgram.text.lblTitle").orEmpty()

    /**
     * Builds one entry per step of the onboarding navigation that ConfigManager returns for the id
     * stored under "selected_program", keeping the navigation order.
     */
    fun selectedProgramSections(): ArrayList<OnBoardingSection?> {
        val filters = arrayListOf<OnBoardingSection?>()
        val selectedId = preferenceManager.getString("selected_program")
        configManager.getOnboardingNavigation(selectedId)?.forEach { navigationStep ->
            if (selectedId.isNullOrBlank()) {
                val onboardingSections = commonSectionModule?.getElementByPath("component.section_common") as JsonObject?
                val section = configManager.parseJsonType<OnBoardingSection>(onboardingSections, OnboardingMetaType().type)
                filters.add(section)
            } else {
                // The program lookup runs inside the loop, so it is repeated for every step. A
                // missing program or step section adds a null entry instead of skipping it.
                val element = configManager.getPrograms()?.firstOrNull { it.asJsonObject.getStringByPath("id") == selectedId }
                val programSections = element?.getElementByPath("onboardingSections") as JsonObject?
                val onboardingSections = programSections?.getElementByPath(navigationStep) as JsonObject?
                val section = configManager.parseJsonType<OnBoardingSection>(onboardingSections, OnboardingSettingsType().type)
                filters.add(section)
            }
        }
        return filters
    }

    /**
     * Section titles come only from the common onboarding module; the result stays null when the
     * array is absent.
     */
    fun sections() = (commonSectionModule?.getElementByPath("component.sections") as JsonArray?).let { element ->
        configManager.parseJsonType<List<OnBoardingSectionTitle>>(element, OnboardingSectionListType().type)
    }

    /**
     * Common stages come first and then the selected program's stages; a missing part adds
     * nothing.
     */
    fun stages(): List<OnBoardingStages> {
        val element = commonSectionModule?.getElementByPath("component.stages") as JsonArray?
        val commonSectionsStages = configManager.parseJsonType<List<OnBoardingStages>>(element, OptionListType().type)
        return commonSectionsStages.orEmpty() + onboardingNavigationStages().orEmpty()
    }

    /**
     * Returns null when ConfigManager has no selected program or no program with that id.
     */
    fun onboardingNavigationStages(): List<OnBoardingStages>? {
        val element = selectedProgramModule() ?: return null

        // Each entry of the program's onboardingNavigation array names a key under
        // onboardingSections.
        val onboardingNavigationForProgram = (element.getElementByPath("onboardingNavigation") as JsonArray?)?.map { it.asString }

        val sectionsLister = onboardingNavigationForProgram?.map { sectionForProgram ->
            element.getElementByPath("onboardingSections.$sectionForProgram") as JsonObject?
        }

        // Collects every stage id that the program's sections list. Duplicates do no harm, since
        // the list is used only for a contains check.
        val stageList = mutableListOf<String>()
        sectionsLister?.forEach {
            val parsedSteps = configManager.parseJsonType<OnBoardingSection>(it, OnboardingConfigType().type)
            parsedSteps?.stages?.let { stages -> stageList.addAll(stages) }
        }

        // The program's stage definitions sit in a map keyed by name. The result follows that
        // map's value order, not the navigation order, so navigation [intro, consent] whose
        // sections list stage ids s2 and s1 yields the map's s1 and s2 in the map's own order.
        val navigationStages = element.getElementByPath("onboarding.component.stages") as JsonObject?
        val navigationStagesMap = configManager.parseJsonType<Map<String, OnBoardingStages>>(navigationStages, OptionMapType().type)

        // Keep only the stages that the program's sections refer to
        return navigationStagesMap?.values?.toList()?.filter { page -> stageList.contains(page.id) }
    }

    /**
     * An unknown id, or a config with no icons, gives an empty string.
     */
    fun unselectedLogo(id: String): String {
        val productConfigs = configManager.getProgramConfigs()
        val config = productConfigs?.find { it.id == id }
        return config?.productIcons?.unselectedLogo.orEmpty()
    }

    /**
     * Like the dateOfBirth vals, this is read once at construction, which loads the account module
     * at that point.
     */
    val updateBirthdayTitle = accountModule?.getStringByPath("component.profile.component.updateBirthday.text.lblTitle").orEmpty()

    val updateBirthdayDescription = accountModule?.getStringByPath("component.profile.component.updateBirthday.text.lblDescription").orEmpty()

    /**
     * Returns the event of the first user-event config whose id equals the given id, or an empty
     * string when none does.
     */
    fun userEventEvent(id: String?) = configManager.getUserEventsConfigs().find { it.id == id }?.event.orEmpty()

    /**
     * The configured program whose id is the selected program, or null when none is selected or
     * found.
     */
    private fun selectedProgramModule(): JsonObject? {
        // Takes the selected id from ConfigManager, whereas selectedProgramSections reads the
        // "selected_program" preference.
        val selectedId = configManager.getSelectedProgramId() ?: return null
        return configManager.getPrograms()?.firstOrNull { it.asJsonObject.getStringByPath("id") == selectedId }?.asJsonObject
    }

    /**
     * Subtitle the registration toolbar shows unless a step sets its own.
     */
    fun getDefaultSubtitle(): String = registrationModule?.getStringByPath("text.lblSubtitle").orEmpty()

    /**
     * These four labels read fixed keys under the registration module's "text" object.
     */
    fun getPrimaryLabel(): String = registrationModule?.getStringByPath("text.btnPrimary").orEmpty()

    fun getSecondaryLabel(): String = registrationModule?.getStringByPath("text.btnSecondary").orEmpty()

    fun getFirstTitle(): String = registrationModule?.getStringByPath("text.lblFirstTitle").orEmpty()

    fun getSecondTitle(): String = registrationModule?.getStringByPath("text.lblSecondTitle").orEmpty()

    /**
     * The dialog asking whether to leave the registration.
     */
    fun getPrimaryDialog(): EventDialog = registrationCancelAlert()

    /**
     * The dialog shown when the account cannot be created.
     */
    fun getSecondaryDialog(): EventDialog = registrationAccountCreationAlert()

    /**
     * One-based numbers of the sections the progress bar shows first and second; 0 when not
     * configured.
     */
    fun getPrimarySection(): Int = registrationModule?.getIntegerByPath("other.primarySection") ?: 0

    fun getSecondarySection(): Int = registrationModule?.getIntegerByPath("other.secondarySection") ?: 0

    /**
     * A value of the registration config by its path; empty when missing.
     */
    fun getConfigValue(id: String): String = registrationModule?.getStringByPath(id).orEmpty()

    /**
     * A registration text by its id (under "text"); empty when missing.
     */
    fun getTextById(id: String): String = registrationModule?.getStringByPath("text.$id").orEmpty()

    /**
     * The text of [getTextById] with the trademark and registered marks filled in.
     */
    fun getFormattedValue(id: String): String = getTextById(id)
        .replaceTrademark(configManager.getTrademarkUnicode())
        .replaceRegisteredMark(configManager.getRegisteredUnicode())

    /**
     * Each access reads the lazy holder, so the module is fetched on first use and the same value
     * is returned afterwards.
     */
    private val registrationModule get() = registrationLazy.value

    private val commonSectionModule get() = commonSectionLazy.value

    private val accountModule get() = accountLazy.value

    private val textFieldModule get() = textFieldLazy.value

    private val universalLinksModule get() = universalLinksLazy.value

    /** Labels the registration address pickers show before a state or country is picked. */
    val defaultStateText: String
        get() = textFieldModule?.getStringByPath("state.text.placeholder").orEmpty()

    /**
     * Uses a getter, so the placeholder is re-read on every access instead of being fixed at
     * construction like the vals above.
     */
    val defaultCountryText: String
        get() = textFieldModule?.getStringByPath("country.text.placeholder").orEmpty()

    companion object
}
