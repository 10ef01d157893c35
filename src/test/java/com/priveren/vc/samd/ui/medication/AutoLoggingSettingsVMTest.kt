/*
 * Runs AutoLoggingSettingsVM over a config manager with an empty in-memory store and replaces its
 * medication repository with a recording proxy. The proxy notes, at each send, which log type had
 * already been published, so the order of send and publish shows up in one list. After the main
 * looper is idled the test checks one send with nothing published yet, one published value, and
 * loading cleared.
 */
package com.priveren.vc.samd.ui.medication

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.medication.DosageRepository
import com.priveren.vc.networking.utils.Either
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.db.AppDatabase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Switching the treatment-logging type: the type is sent first, and only then published as the selection (the
 * screen starts or stops the injector scanner on it) and the spinner cleared.
 */
@RunWith(RobolectricTestRunner::class)
class AutoLoggingSettingsVMTest {

    @Test
    fun aLogTypeIsPublishedOnlyAfterItIsSent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        val vm = AutoLoggingSettingsVM(AutoLoggingSettingsConfigurator(configManager), FeatureAvailabilityChecker(configManager),
            Dispatchers.Unconfined)
        vm.dispatcher = Dispatchers.Unconfined
        // Sending the log type is the medication repository's job: record what it was sent and what the screen
        // had been told by then.
        val sent = mutableListOf<Pair<LC3DosageLogType, LC3DosageLogType?>>()
        // Any call but sendDosageLog throws; the send is answered with Either.Right(true), a
        // success.
        vm.medicationRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DosageRepository::class.java)) { _, m, args ->
            if (m.name != "sendDosageLog") throw UnsupportedOperationException(m.name)
            sent.add(args[0] as LC3DosageLogType to vm.getSelectedDosageLogType().value)
            Either.Right(true)
        } as DosageRepository
        val selected = mutableListOf<LC3DosageLogType>()
        // observeForever needs no lifecycle and records every value the model publishes, in order.
        vm.getSelectedDosageLogType().observeForever { selected.add(it) }

        vm.updateDosageLogType(LC3DosageLogType.AUTO_INJECTOR)
        // Runs anything the model posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The null half of the pair means the selection had not been published when the send
        // happened.
        assertEquals(listOf<Pair<LC3DosageLogType, LC3DosageLogType?>>(LC3DosageLogType.AUTO_INJECTOR to null), sent)
        assertEquals(listOf(LC3DosageLogType.AUTO_INJECTOR), selected)
        assertFalse(vm.loading.get())
        db.close()
    }
}
