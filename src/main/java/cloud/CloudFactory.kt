/*
 * Singleton entry point that builds a LillyCloud client typed for Observation,
 * SupportingInformation and AppConfiguration.
 */
package cloud

import android.content.Context

import app.cloud.setup.CloudClientFactory

import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation

object CloudFactory {
     fun createCloud(context: Context, appName: String, appVersion: String): LillyCloud<Observation, SupportingInformation, AppConfiguration, Any> {
        // A new CloudClientFactory is made on every call and nothing is cached here, so each call
        // returns whatever that factory creates.
        return CloudClientFactory().createCloud(context, appName, appVersion)
    }
}
