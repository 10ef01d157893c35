/*
 * Hosts an enrollment web page in a Compose WebView and turns its navigation, script calls and
 * back presses into activity results and exit dialogs. onCreate registers the back callback and
 * reads the URL extra before setContent, so webUrl is set when LoadWebView first composes. The web
 * client checks each request's host against the view model's allowed host names, and navigations
 * to hosts outside that list go to openUrl instead of the WebView. Pages can call close() or
 * success() through the "Mobile" JavaScript bridge, while back presses and the close button go
 * through finishWithResult, whose dialogs come back through onButtonClicked.
 */
package com.priveren.vc.ui.onboarding.webenrollment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.isHostAuthorized
import com.priveren.vc.common.extensions.openUrl
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.enums.WebEnrollmentFlowType
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM
import logging.Logger
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height

class WebEnrollmentActivity : WebEnrollmentActivityBase<WebEnrollmentVM>() {

    private lateinit var webUrl: String
    /**
     * Only the back callback reads this here; while it is true, back presses are consumed and do
     * nothing.
     */
    internal var successPageShown = false

    private val webEnrollmentViewModel: WebEnrollmentVM by viewModels()

    /**
     * Enabled from construction and registered in onCreate with this activity as lifecycle owner,
     * so it is removed when the activity is destroyed.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!successPageShown) {
                    trackEvent(ScreenType.WEB_ENROLLMENT, EventType.TAP_BACK)
                    finishWithResult()
                }
            }
        }

    /**
     * Returns the same instance that createViewModel gives the base class, so both paths share one
     * view model.
     */
    val viewModel: WebEnrollmentVM
        get() = webEnrollmentViewModel

    override fun createViewModel(): WebEnrollmentVM = webEnrollmentViewModel

    fun getBackPressCallback(): OnBackPressedCallback = backPressCallback

    override fun getTitleResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // captureBackPresses is false on the WebView, so back presses reach this callback instead
        // of stepping through WebView history.
        onBackPressedDispatcher.addCallback(this, getBackPressCallback())
        // Must run before setContent because LoadWebView reads the lateinit webUrl, which would
        // throw if it were still unset.
        readUrlFromIntent()

        setContent {
            DefaultTheme(content = { WebEnrollmentContent(this@WebEnrollmentActivity).invoke() })
        }
    }

    @Composable
    internal fun HeaderView(isSuccessPage: Boolean) {
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
            content = {
                if (!isSuccessPage) {
                    // Tapping logs TAP_CLOSE and takes the same finishWithResult path as back, so
                    // the user gets the cancel or unsaved-edits dialog instead of an immediate
                    // finish.
                    Button(
                        onClick = {
                            trackEvent(ScreenType.WEB_ENROLLMENT, EventType.TAP_CLOSE)
                            finishWithResult()
                        },
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = ComposeSpacing.buttonElevation,
                            pressedElevation = ComposeSpacing.buttonElevation
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(LocalContext.current.getColor(R.color.transparent))
                        ),
                        modifier = Modifier
                            .padding(
                                horizontal = CoreUITheme.spacing.horizontalPadding,
                            )
                            .height(CoreUITheme.spacing.iconButtonSize)
                            .width(CoreUITheme.spacing.iconButtonSize)
                            .clip(RoundedCornerShape(CoreUITheme.spacing.cornerRadius))
                            .align(Alignment.TopEnd),
                        content = {
                            composeBinding.getIconBitmap(
                                iconId = stringResource(R.string.nav_close),
                                moduleId = stringResource(id = R.string.module_global),
                            )?.let { image ->
                                Icon(
                                    image,
                                    contentDescription = stringResource(id = R.string.accessibility_close)
                                )
                            }
                        }
                    )
                }
            })
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    internal fun LoadWebView(modifier: Modifier, onSuccessPageEvent: () -> Unit) {
        // The first URL loaded is whatever filterAllowedUrl returns for the intent URL, and
        // rememberWebViewState keeps it across recompositions.
        val state = rememberWebViewState(url = baseViewModel.filterAllowedUrl(webUrl))
        // remember keeps one client instance across recompositions, so the WebView is not given a
        // new client on each one.
        val webClient = remember {
            object : AccompanistWebViewClient() {

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    Logger.log("Page event::: $url >>> onPageStarted")

                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    // Reports page completion to the AppDynamics agent before logging and handing
                    // off to the Accompanist client.
                    InstrumentationCallbacks.webViewPageFinished(this, view, url)
                    Logger.log("Page event::: $url >>> onPageFinished")
                    super.onPageFinished(view, url)
                }

                /**
                 * WebView calls this for every resource, including subresources, on a background
                 * thread. A null request or host becomes an empty host string and goes through the
                 * same allowed-hosts check.
                 */
                override fun shouldInterceptRequest(
                    view: WebView?, request: WebResourceRequest?
                ): WebResourceResponse? {
                    val isHostAuthorized =
                        request?.url?.host.orEmpty().isHostAuthorized(baseViewModel.getAllowedHostNames())
                    return if (!isHostAuthorized) {
                        Logger.log("Unauthorized host ${request?.url?.host.orEmpty()}")
                        // A non-null response stops WebView from fetching the resource, so the
                        // page receives this zero-length stream in its place.
                        WebResourceResponse(
                            "",
                            "",
                            ByteArrayInputStream("".toByteArray(Charset.defaultCharset()))
                        )
                    } else {
                        // Authorized hosts get the default handling, so the resource loads
                        // normally.
                        super.shouldInterceptRequest(view, request)
                    }
                }

                /**
                 * Returning true cancels the load inside the WebView. For example, a link to a
                 * host not in the allowed list is opened through openUrl, and the WebView stays on
                 * its current page.
                 */
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    val isHostAuthorized =
                        request?.url?.host.orEmpty().isHostAuthorized(baseViewModel.getAllowedHostNames())
                    return if (!isHostAuthorized) {
                        openUrl(request?.url.toString())
                        true
                    } else {
                        false
                    }
                }
            }
        }

        //Handle window close event
        val chromeClient = remember {
            // Runs when page script calls window.close() and finishes with the same result as the
            // bridge's close(), set before finish so the caller receives it.
            object : AccompanistWebChromeClient() {
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    Logger.log("Page event - onCloseWindow")
                    setResult(1001)
                    finish()
                }
            }
        }

        // Back handling is left to backPressCallback, and both clients are the remembered
        // instances above.
        WebView(
            state = state, modifier = modifier,
            captureBackPresses = false,
            onCreated = { webView ->
                webView.settings.apply {
                    javaScriptEnabled = true
                    // Exposes JsBridge to page scripts as window.Mobile, so they can call
                    // Mobile.close() or Mobile.success(). It is added in onCreated, before the
                    // first URL loads, so the object exists on the first page.
                    webView.addJavascriptInterface(
                        JsBridge(
                            closeCallBack = {
                                setResult(1001)
                                finish()
                            }, onSuccessPageEvent
                        ),
                        "Mobile"
                    )
                    domStorageEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    // With multiple windows off, window.open loads in this same WebView instead of
                    // asking the chrome client for a new one.
                    setSupportMultipleWindows(false)
                    // The page is laid out at its viewport width and zoomed out to fit. Pinch zoom
                    // works, but the on-screen zoom buttons are hidden.
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    setSupportZoom(true)
                }
            },
            client = webClient,
            chromeClient = chromeClient,
        )

    }

    /**
     * Only page JavaScript calls these methods, through the "Mobile" interface. WebView runs them
     * on its own background thread, not the main thread.
     */
    @Suppress("Unused")
    private inner class JsBridge(
        private val closeCallBack: () -> Unit,
        private val successPageEvent: () -> Unit
    ) {

        @JavascriptInterface
        fun close() {
            Logger.log("Page event - onCloseWindow")
            closeCallBack.invoke()
        }

        @JavascriptInterface
        fun success() {
            Logger.log("Page event - onSuccessPage")
            successPageEvent.invoke()
        }
    }

    private fun readUrlFromIntent() {
        // A missing extra becomes an empty URL instead of null, so webUrl is always initialized
        // once this returns.
        val urlValue = intent.getStringExtra("webEnrollmentUrl")
        webUrl = urlValue ?: ""
    }

    internal fun finishWithResult() {
        // A missing flow type extra is null and counts as not registration, so it shows the
        // unsaved-edits dialog.
        val isFromRegistration =
            intent.getStringExtra("webEnrollmentFlowType") == WebEnrollmentFlowType.REGISTRATION.type
        if (isFromRegistration) {
            // If the view model returns no dialog, nothing is shown and the activity stays open.
            webEnrollmentViewModel.getRegistrationCancelAlert()?.let {
                showEventDialog(
                    eventDialog = it, requestCode = 1001
                )
            }
        } else {
            webEnrollmentViewModel.getEditsNotSavedAlert()?.let {
                showEventDialog(
                    eventDialog = it, requestCode = 1002
                )
            }
        }
    }

    /**
     * Answers from either exit dialog end up here. For example, the registration cancel dialog
     * shown with 1001 finishes the activity without setting a result, and any other code goes to
     * the base class.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            1001, 1002 -> {
                finish()
            }

            else -> {
                super.onButtonClicked(requestCode)
            }
        }
    }

    private companion object
}
