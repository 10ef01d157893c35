package com.priveren.vc.ui.common

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.databinding.AgeResidencyBinding
import app.databinding2.LogbookBinding
import app.design.ViewStyler
import com.google.gson.Gson
import com.priveren.lillytogether.R
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator
import com.priveren.vc.db.AppDatabase
import od.EnrollmentAndSymptomStyler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.AbstractLoggingDisabledBinding

/**
 * The app's binding layouts inflate through DataBindingUtil, which finds each module's binding through the
 * app's merged mapper: the simple dialog (common module) as a screen shows it, and a screen of each other module.
 */
// The manifest's Application class (VCApplication) is not in the build yet: the test sets the default binding
// component as its onCreate does.
@RunWith(RobolectricTestRunner::class)
class SimpleDialogFragmentTest {

    /** A screen that shows the dialog and takes its button presses, as the app's base screens do. */
    class HostActivity : AppCompatActivity(), SimpleDialogFragment.ButtonListener {
        val clicked = mutableListOf<Int?>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun onButtonClicked(requestCode: Int?) {
            clicked += requestCode
        }

        override fun onNegativeClicked(requestCode: Int?) = Unit

        override fun onBackPressed(requestCode: Int?) = Unit
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        val styler = ViewStyler(configManager, ImageAssetManager(context),
            ExternalLinkHandler(ExternalLinkConfigurator(configManager)))
        val symptomStyler = EnrollmentAndSymptomStyler(configManager)
        DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
            override fun getViewStyler() = styler
            override fun getEnrollmentAndSymptomStyler() = symptomStyler
        })
    }

    @After
    fun tearDown() {
        DataBindingUtil.setDefaultComponent(null)
        db.close()
    }

    @Test
    fun theDialogShowsItsTextsAndReportsThePositiveButton() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = SimpleDialogFragment.newInstance(title = "Session ended", message = "Sign in again",
            positiveButtonLabel = "OK", requestCode = 7)
        dialog.show(activity.supportFragmentManager, "7")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("Session ended", root.findViewById<TextView>(R.id.footerText).text.toString())
        assertEquals("Sign in again", root.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.negativeButton).visibility)
        val positive = root.findViewById<Button>(R.id.positiveButton)
        assertEquals("OK", positive.text.toString())

        positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Int?>(7), activity.clicked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aScreenOfEachOtherModuleInflatesToItsBinding() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(HostActivity::class.java).setup().get())
        fun inflate(layout: Int): ViewDataBinding = DataBindingUtil.inflate(inflater, layout, null, false)

        // app module: the logbook tab
        assertTrue(inflate(R.layout.fragment_logbook) is LogbookBinding)
        // nonsamd module: the onboarding's age attestation
        assertTrue(inflate(R.layout.fragment_age_residency_attestation) is AgeResidencyBinding)
        // samd module: automatic logging turned off
        assertTrue(inflate(R.layout.fragment_logging_disabled) is AbstractLoggingDisabledBinding)
    }
}
