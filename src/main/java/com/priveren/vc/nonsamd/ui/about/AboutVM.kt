/*
 * Serves the about screen: it copies fixed values from AboutConfigurator when created, and fills
 * observable program fields on the IO dispatcher when loadProgramInfo is called. appInfoValues
 * builds an ordered list of device and build values, and appInfoPairs matches it by position
 * against the configured info items. fetchRemoteLicense asks ContentfulRepository for the
 * acknowledgement link and downloads the document on success. In every case it then loads the
 * local license file into licenseFile, and getItemDescription looks up settings items by id.
 */
package com.priveren.vc.nonsamd.ui.about

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.support.AcknowledgementsFileManager
import contentful.ContentfulRepository
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AffiliateFeature
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.capitalizeFirstLetter
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.exception.AppException
import com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator
import java.io.File
import java.time.ZoneId
import buildinfo.AndroidBuildInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger
import app.menu.SettingMenuItem

class AboutVM(
    private val configurator: AboutConfigurator,
    private val settingsConfigurator: SettingsConfigurator,
    imageAssetManager: ImageAssetManager,
    private val documentAssetManager: AcknowledgementsFileManager,
    private val contentfulRepo: ContentfulRepository,
    private val androidBuildInfo: AndroidBuildInfo,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Empty until loadProgramInfo has run.
     */
    val programName = ObservableField<String>()
    val programDescription = ObservableField<String>()
    val copyright = ObservableField<String>()
    /**
     * Written with postValue because it is set from a background coroutine; it may hold null if
     * the manager returns no file.
     */
    val licenseFile = MutableLiveData<File?>()
    val messageEvent = SingleLiveEvent<String?>()

    /**
     * These values are fixed when the view model is created, while appInfoItems below rereads the
     * configuration on each access.
     */
    val appVersion : String = configurator.appVersion
    private val dateFormat : String = configurator.dateFormat
    private val manufacturerInfo : String = configurator.manufacturerInfo
    val title : String = configurator.title
    private val navIcon : Drawable = imageAssetManager.getDrawable(configurator.navIcon)
    val aboutItems : List<SettingMenuItem> = configurator.aboutItems

    val appInfoItems : List<SettingMenuItem>
        get() = configurator.appInfoItems
    /**
     * zip pairs by position and stops at the shorter list, so with nine configured items and the
     * UDI feature off (eight values) the last item is dropped.
     */
    val appInfoPairs : List<Pair<SettingMenuItem, String>>
        get() = appInfoItems.zip(appInfoValues)
    /**
     * The order here must match the order of the configured info items, since appInfoPairs pairs
     * them by index; each add goes to the current end, so the indexes only append.
     */
    val appInfoValues : List<String>
        get() {
            val about = mutableListOf<String>()
            about.add(index = 0, manufacturerInfo)
            about.add(index = 1, element = deviceName)
            about.add(index = 2, element = "${"android".capitalizeFirstLetter()} ${Build.VERSION.RELEASE}")
            // The stored build timestamp is formatted in the device's time zone using the
            // configured pattern.
            about.add(index = 3, element = DateUtils.formatMillisStringInZone(configurator.buildDate, ZoneId.systemDefault(), dateFormat))
            about.add(index = 4, element = "1300")
            about.add(index = 5, element = "15")
            about.add(index = 6, element = configurator.buildNumber)
            about.add(index = 7, element = configurator.buildInfo)
            // The ninth value exists only while the UDI feature is enabled.
            if (featureFlagManager.isFeatureEnabled(AffiliateFeature.UDI)) {
                about.add(index = 8, element = configurator.uniqueDeviceId)
            }
            return about
        }

    val deviceName: String
        get() {
            val model: String = androidBuildInfo.model
            val manufacturer: String = androidBuildInfo.manufacturer
            // Avoids repeating the maker: manufacturer "Maker" with model "Maker X1" gives "Maker
            // X1", and with model "X1" gives "Maker X1"; the check is case-sensitive.
            return if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

    fun loadLocalLicense() {
        try {
            // An AppException is only logged, so licenseFile keeps its previous value.
            licenseFile.postValue(documentAssetManager.getLicenseDocumentFile())
        } catch (ex: AppException) {
            Logger.error(ex, "Unable fetch local license content")
        }
    }

    fun fetchRemoteLicense() {
        // Runs on the injected IO dispatcher, and the loading flag brackets the whole request.
        viewModelScope.launch(ioDispatcher) {
            loading.set(true)
            try {
                val licenseResource = contentfulRepo
                    .getThirdPartyAcknowledgementUrl {
                        it?.let { addDisposable(it) }
                    }
                // Any status other than success loads the local copy at once, and the finally
                // block loads it again.
                when (licenseResource.status) {
                    Resource.Status.SUCCESS -> {
                        licenseResource.data?.let {
                            // Only a non-null link starts a download; a null one does nothing
                            // here.
                            documentAssetManager.downloadLicenseDocument(it)
                        }
                    }
                    else -> { loadLocalLicense() }
                }
            }
            catch (ex: AppException) {
                Logger.error(ex, "Unable fetch remote license content")
            }
            finally {
                // Runs after success, failure or a caught AppException, so the local file is
                // always the last value posted.
                loading.set(false)

                // Load local file regardless of whether there is a new copy
                loadLocalLicense()
            }
        }
    }

    fun loadProgramInfo() {
        // Done on the IO dispatcher because these getters reread the configuration and preferences
        // on every call.
        viewModelScope.launch(ioDispatcher) {
            programName.set(configurator.programName)
            programDescription.set(configurator.accountDescription)
            copyright.set(configurator.copyright)
        }
    }

    fun getItemDescription(id: String): String {
        // Returns "" when no settings account item has this id or its description is null.
        return settingsConfigurator.getAccountItems().find { it.id == id }?.description ?: ""
    }

    companion object
}
