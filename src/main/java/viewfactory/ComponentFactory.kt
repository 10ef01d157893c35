/*
 * Builds the view styler and the enrollment-and-symptom styler from shared managers, so callers
 * construct both in one place.
 */
package viewfactory

import app.design.ViewStyler
import od.EnrollmentAndSymptomStyler
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.ImageAssetManager

object ComponentFactory {

    fun createComponent(
        configManager: ConfigManager,
        imageAssetManager: ImageAssetManager,
        urlClickManager: ExternalLinkHandler,
    ): ViewStyler {
        return ViewStyler(configManager, imageAssetManager, urlClickManager)
    }

    /**
     * Unlike the view styler, this one needs only the config manager.
     */
    fun createConfigModel(configManager: ConfigManager): EnrollmentAndSymptomStyler {
        return EnrollmentAndSymptomStyler(configManager)
    }
}
