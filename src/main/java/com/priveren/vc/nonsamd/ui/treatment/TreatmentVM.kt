/*
 * Holds the treatment screen's state, taking the icon, title, items and symptom names once from
 * TreatmentConfigurator at construction and turning the icon name into a Drawable through
 * ImageAssetManager. Only the visible item list is worked out per call, filtered by feature flags,
 * so a flag change shows on the next call while the config data stays as first read.
 */
package com.priveren.vc.nonsamd.ui.treatment

import android.graphics.drawable.Drawable
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.nonsamd.enums.TreatmentItem
import model.TreatmentItems

class TreatmentVM(
    private val treatmentConfigurator: TreatmentConfigurator,
    private val featureFlagManager: FeatureAvailabilityChecker,
    imageAssetManager: ImageAssetManager
) : BaseViewModel() {
    private val navBackIcon: Drawable = imageAssetManager.getDrawable(treatmentConfigurator.getNavBackIcon())
    private val pageTitle: String? = treatmentConfigurator.getPageTitle()
    private var treatmentItems: List<TreatmentItems> = treatmentConfigurator.getTreatmentItems()
    private val symptomNames: String = treatmentConfigurator.joinSymptomNames()

    fun getNavBackIcon(): Drawable = navBackIcon
    fun getPageTitle(): String? = pageTitle
    fun getSymptomNames(): String = symptomNames

    fun getVisibleTreatmentItems(): List<TreatmentItems> {
        // All logging items come first, then all baseline items, each in config order, so a config
        // order of baseline, logging with both flags on gives logging, baseline; items of any
        // other type are never shown.
        return buildList {
            // With LorriDex disabled, logging items are left out even when they are present in
            // config.
            if (featureFlagManager.isFeatureEnabled(ProgramFeature.LorriDex)) {
                treatmentItems.forEach {
                    if (it.type.equals(TreatmentItem.KEY_LOGGING.type)) {
                        add(it)
                    }
                }
            }
            if (featureFlagManager.isFeatureEnabled(ConditionFeature.SYMPTOM_BASELINE)) {
                treatmentItems.forEach {
                    if (it.type.equals(TreatmentItem.KEY_SYMPTOM_BASELINE.type)) {
                        add(it)
                    }
                }
            }
        }
    }
}
