package com.priveren.vc.ui.dashboard.injectionsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.design.ViewStyler
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.base.BaseFragment
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import com.priveren.vc.ui.setupplan.ScreenParts
import com.priveren.vc.ui.setupplan.ScreenTestApp
import com.priveren.vc.ui.setupplan.repositoryAnswering
import com.priveren.vc.ui.setupplan.settle
import od.EnrollmentAndSymptomStyler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Injection support for a user not enrolled: the support screen opens on the not-enrolled page, whose request
 * button sends the user on to confirm the phone number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class InjectionSupportActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()

    private val config = """{"phone":{"module":{"global":{"icon":{"navBack":{"lightIcon":"ic_close_blue"}}},
        "support":{"component":{"supportServicesInfo":{"other":{"injectionSupport":{"text":{"lblTitle":"Injection support"},
            "other":{"notEnrolled":{"text":{"lblHeader":"Not enrolled","lblDescription":"Get help with your injections.",
                "btnRequestSupport":"Request support"}}}}}}}}}}}"""

    private val parts = ScreenParts(app, config, repositoryAnswering(emptyMap()))

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun requestingSupportGoesOnToConfirmThePhoneNumber() {
        // The binding component that the application sets at its start.
        DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
            override fun getViewStyler() = ViewStyler(parts.configManager, ImageAssetManager(app),
                ExternalLinkHandler(ExternalLinkConfigurator(parts.configManager)))
            override fun getEnrollmentAndSymptomStyler() = EnrollmentAndSymptomStyler(parts.configManager)
        })
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })

        val configurator = InjectionSupportConfigurator(parts.configManager)
        val supportVm = InjectionSupportVM(ImageAssetManager(app), configurator)
        val notEnrolledVm = InjectionSupportNotEnrolledVM(ImageAssetManager(app), configurator)
        app.injector = { target ->
            when (target) {
                is BaseActivity<*> -> {
                    parts.inject(target, notEnrolledVm)
                    parts.inject(target, supportVm)
                }
                is BaseFragment -> target.baseUtilityProvider = parts.utilityProvider
            }
        }
        val intent = InjectionSupportActivity.createIntent(app, "show_injection_not_enrolled_screen")
        val activity = Robolectric.buildActivity(InjectionSupportActivity::class.java, intent).setup().get()
        activity.settle()

        val page = activity.findViewById<Button>(R.id.injection_support_request_button).rootView
        val texts = generateSequence(listOf(page)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.containsAll(listOf("Not enrolled", "Get help with your injections.", "Request support")))

        activity.findViewById<Button>(R.id.injection_support_request_button).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserInformationUpdateActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }
}
