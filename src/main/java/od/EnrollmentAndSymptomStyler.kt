/*
 * Applies config-driven colours, texts and layout to enrollment-status labels, symptom-level chips
 * and bar-chart axes. Each colour is fetched from the config manager by colour-sheet key and
 * passed through parseColorSafe before use. Enrollment text is read from the shared module's
 * component.enrollmentStatus array, matched by id. Symptom chips go through bindLevel, which
 * checks that the level exists in the list before styleSymptomLevel styles the chip as selected or
 * unselected.
 */
package od

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.JsonArray
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getFloatValue
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.getTypeface
import com.priveren.vc.common.extensions.fontSize
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus.EXPIRED
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus.NOT_ENROLLED
import com.priveren.vc.nonsamd.enums.SymptomLevel
import com.priveren.vc.nonsamd.widgets.chart.LillyBarChartView
import com.priveren.lillytogether.R
import app.events2.SymptomLevelData

/**
 * Holds no state beyond the config manager, so one instance can serve every view it styles.
 */
class EnrollmentAndSymptomStyler (private val configManager: ConfigManager) {

    /**
     * Denotes the styling of enrollment status values
     * @param textView - The view we want to style
     * **/
    fun setEnrollmentStatus(textView: TextView, enrollmentStatus: SupportServiceEnrollmentStatus) =
        styleEnrollmentStatus(textView, enrollmentStatus)

    /**
     * Only EXPIRED and NOT_ENROLLED are styled. For any other status the text colour becomes 0
     * (fully transparent) and the text becomes empty, while a background tint set by an earlier
     * call on the same view stays in place.
     */
    fun styleEnrollmentStatus(
        textView: TextView,
        enrollmentStatus: SupportServiceEnrollmentStatus
    ) {
        val context = textView.context
        val background = R.drawable.enrollment_status_background
        textView.setBackgroundResource(background)

        //setting the enrollment status text based on GPD
        var enrollmentStatusText = ""
        var enrollmentTextColor = 0
        // This is null when the shared module is missing; the text then stays empty, but colours
        // and tint are still applied.
        val enrollmentStatusGpd = configManager.getModule("shared")
            ?.let { it.getElementByPath<JsonArray>("component.enrollmentStatus") }

        if (enrollmentStatus == EXPIRED) {
            enrollmentTextColor = parseColorSafe(configManager.getColor(ColorSheet.WHITE))
            // Takes the first array entry whose id equals the enum's value; if there is no match,
            // or the entry has no enrollmentStatus field, the text stays empty.
            enrollmentStatusGpd?.find { it.getStringByPath("id") == EXPIRED.value }
                ?.let {
                    enrollmentStatusText = it.getStringByPath("enrollmentStatus") ?: ""
                }
            // Tinting lets the one background resource serve both states: a STATE_DANGER tint
            // behind white text here, and a white tint behind BLACK_38 text below.
            textView.backgroundTintList = ColorStateList.valueOf(
                parseColorSafe(
                    configManager.getColor(ColorSheet.STATE_DANGER)
                )
            )
        } else if (enrollmentStatus == NOT_ENROLLED) {
            enrollmentTextColor = parseColorSafe(configManager.getColor(ColorSheet.BLACK_38))
            enrollmentStatusGpd?.find { it.getStringByPath("id") == NOT_ENROLLED.value }
                ?.let {
                    enrollmentStatusText = it.getStringByPath("enrollmentStatus") ?: ""
                }
            textView.backgroundTintList = ColorStateList.valueOf(parseColorSafe(configManager.getColor(ColorSheet.WHITE)))
        }

        textView.setTextColor(enrollmentTextColor)
        textView.text = enrollmentStatusText
    }

    /**
     * Denotes the styling of symptom level values
     * @param view - The view we want to style
     * @param type - The currently selected symptom level
     * @param symptomLevel - The label of symptom level which we are setting
     */
    fun styleSymptomLevel(view: TextView, type: String?, symptomLevel: String, levelList: List<SymptomLevelData>) {
        // A null type is never selected. Because status only ever holds one of two resource
        // strings, the later comparison with the selected string acts as a yes/no flag.
        val status: String = if (type == symptomLevel) view.context.getString(R.string.SELECTED_DESCRIPTION)
        else view.context.getString(R.string.UNSELECTED_DESCRIPTION)
        // first throws NoSuchElementException when no entry has this id; bindLevel checks for a
        // match before calling.
        view.text = levelList.first { it.id == symptomLevel }.logDisplay

        if (status == view.context.getString(R.string.SELECTED_DESCRIPTION)) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = view.context.resources.getDimension(R.dimen.SELECTED_CORNER_RADIUS)
            gradientDrawable.setColor(ColorStateList.valueOf(parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))))
            view.background = gradientDrawable
            view.isSelected = true
            view.setTextColor(parseColorSafe(configManager.getColor(ColorSheet.WHITE)))
            // Only vertical padding is set and horizontal padding is cleared; getDimension returns
            // pixels, which toInt truncates, so 10.7 px becomes 10.
            val paddingTop = (view.context.resources.getDimension(R.dimen.SELECTED_PADDING)).toInt()
            val paddingLeft = 0
            val paddingRight = 0
            val paddingBottom = paddingTop
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            // The cast throws ClassCastException unless the view sits directly in a
            // ConstraintLayout. In a horizontal chain the selected chip's weight is compared with
            // 1.0 for each unselected chip; for example, a weight of 2 beside two unselected chips
            // gives it half the free width.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalWeight = view.context.getFloatValue(R.dimen.SELECTED_MARGIN)
            // Editing the layout params in place does not trigger a layout pass, so requestLayout
            // is needed for the new weight to take effect.
            view.requestLayout()
        } else {
            // A level id matching none of the four keeps whatever background the view already had,
            // such as the selected gradient from an earlier bind.
            if (symptomLevel == SymptomLevel.NONE.value) {
                val backgroundDrawable = ContextCompat.getDrawable(view.context, R.drawable.symptom_none_background)
                view.background = backgroundDrawable
            } else if (symptomLevel == SymptomLevel.MILD.value) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(
                    ContextCompat.getColor(
                        view.context, R.color.symptom_mild_color
                    )
                )
                view.background = gradientDrawable
            } else if (symptomLevel == SymptomLevel.MODERATE.value) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(
                    ContextCompat.getColor(
                        view.context, R.color.symptom_mild_color
                    )
                )
                view.background = gradientDrawable
            } else if (symptomLevel == SymptomLevel.SEVERE.value) {
                val backgroundDrawable = ContextCompat.getDrawable(view.context, R.drawable.symptom_severe_background)
                view.background = backgroundDrawable
            }
            // The selection flag, text colour, padding and weight are all reset, so a view that
            // was selected earlier is fully restored.
            view.isSelected = false
            view.setTextColor(parseColorSafe(configManager.getColor(ColorSheet.BLACK_64)))
            val paddingTop = (view.context.resources.getDimension(R.dimen.UNSELECTED_PADDING)).toInt()
            val paddingLeft = 0
            val paddingRight = 0
            val paddingBottom = paddingTop
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalWeight = 1.0f
            view.requestLayout()
        }
    }
    
    /**
     * Labels on both axes share one font and the yAxisLabelColor; both axis lines share the
     * divider colour.
     */
    fun styleBarChartAxes(barChartView: LillyBarChartView, yAxisLabelColor: ColorSheet, labelsFontWeight: Weight,
                         labelsFontTypography: Typography, yAxisDividerColor: ColorSheet) {
        // Font for the axis labels
        val font = configManager.getFont(labelsFontWeight, labelsFontTypography)

        // Set axis label styles
        val typeFace = barChartView.context.getTypeface(font)
        // If the typeface cannot be loaded, label styling is skipped entirely, but the line
        // colours below are still set.
        typeFace?.let {
            barChartView.styleLeftAxis(it, fontSize(font), parseColorSafe(configManager.getColor(yAxisLabelColor)))
            barChartView.styleXAxis(it, fontSize(font), parseColorSafe(configManager.getColor(yAxisLabelColor)))
        }

        // Set axis line colors
        barChartView.setYAxisLineColor(parseColorSafe(configManager.getColor(yAxisDividerColor)))
        barChartView.setXAxisLineColor(parseColorSafe(configManager.getColor(yAxisDividerColor)))
    }

    /**
     * The symptom-list rows' name for [styleSymptomLevel]; a row whose record has no levels yet
     * shows nothing.
     */
    fun bindLevel(view: TextView, type: String?, symptomLevel: String?, levelList: List<SymptomLevelData>?) {
        // Skips when the level is null, the list is null or no entry has that id, which also keeps
        // first in styleSymptomLevel from throwing. A skipped view keeps its earlier text and
        // styling.
        if (symptomLevel != null && levelList?.any { it.id == symptomLevel } == true) {
            styleSymptomLevel(view, type, symptomLevel, levelList)
        }
    }
}
