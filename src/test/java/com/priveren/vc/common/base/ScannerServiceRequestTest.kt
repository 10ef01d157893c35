package com.priveren.vc.common.base

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.medication.DosageRepository
import bus.LiveDataBus
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.enums.ScannerServiceState
import com.priveren.vc.common.manager.BluetoothPermissionHelper
import com.priveren.vc.common.manager.CAIManager
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.db.AppDatabase
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A screen's view model asks for the auto-injector scanner through the bus; a start request goes out only while the
 * auto-injector flow is active (feature on, last dose logged by the injector, Bluetooth permitted and on).
 */
// The manifest's Application class (VCApplication) is not in the build yet.
@RunWith(RobolectricTestRunner::class)
class ScannerServiceRequestTest {

    private class ScreenVM : BaseViewModel()

    private lateinit var db: AppDatabase
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        shadowOf(context as Application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    @After
    fun tearDown() = db.close()

    private fun viewModel(lorriDexFeature: Boolean, lastLog: LC3DosageLogType?): ScreenVM {
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "programs":[{"id":"p1","feature":{"lorriDex":$lorriDexFeature}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val dosages = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DosageRepository::class.java)) { _, m, _ ->
            if (m.name == "getLastDoseLogType") lastLog else throw UnsupportedOperationException(m.name)
        } as DosageRepository
        return ScreenVM().apply {
            caiManager = CAIManager(FeatureAvailabilityChecker(ConfigManager(Gson(), db.appSettingsDao(), preferences)),
                BluetoothPermissionHelper(context), dosages)
            liveDataBus = LiveDataBus()
            dispatcher = Dispatchers.Unconfined
        }
    }

    @Test
    fun startIsRequestedOnlyWhileTheInjectorFlowIsActive() {
        val active = viewModel(lorriDexFeature = true, lastLog = LC3DosageLogType.AUTO_INJECTOR)
        active.startOrStopScannerService(ScannerServiceState.START)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ScannerServiceState.START, active.liveDataBus.scannerServiceState.value)

        val manualLogger = viewModel(lorriDexFeature = true, lastLog = LC3DosageLogType.MANUAL)
        manualLogger.startOrStopScannerService(ScannerServiceState.START)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manualLogger.liveDataBus.scannerServiceState.value)
    }

    @Test
    fun stopIsAlwaysRequested() {
        val featureOff = viewModel(lorriDexFeature = false, lastLog = LC3DosageLogType.AUTO_INJECTOR)
        featureOff.startOrStopScannerService(ScannerServiceState.STOP)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ScannerServiceState.STOP, featureOff.liveDataBus.scannerServiceState.value)
    }
}
