/*
 * Shows a signing page in a WebView and turns its navigation into a result for the caller.
 * createIntent nests the URL in a bundle, and onCreate reads it back and loads it. The
 * WebViewClient sorts each navigation into one of three paths: links opened in another app,
 * cancel-like events that raise a dialog, and completion, which ends the screen. Dialog buttons,
 * back navigation and loading errors all lead to finishSigning. File uploads pass through one
 * shared pending callback, which the chooser launcher must answer once and then clear.
 */
package com.priveren.vc.ui.onboarding.hipaa

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM
import app.databinding.HipaaSigningBinding
import logging.Logger
import androidx.activity.result.contract.ActivityResultContracts

class HipaaSigningActivity : HipaaSigningBaseActivity<HipaaSigningBinding, HipaaSigningVM>() {

    private val signingViewModel: HipaaSigningVM by viewModels()

    companion object {
        // Because this lives in the companion, every instance shares it. It must be answered, with
        // URIs or with null, and then cleared, or the page's file input is left waiting.
        var pendingFilePathCallback: ValueCallback<Array<Uri>>? = null

        // The URL goes under "url" inside a "data_bundle" extra. onCreate reads the same two keys,
        // so they must change together.
        fun createIntent(context: Context, signingURL: String): Intent {
            val extras = Bundle().apply {
                putString("url", signingURL)
            }

            return Intent(context, HipaaSigningActivity::class.java)
                .putExtra("data_bundle", extras)
        }
    }

    private val fileChooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                pendingFilePathCallback?.onReceiveValue(null)
                pendingFilePathCallback = null
                return@registerForActivityResult
            } else {
                // parseResult turns the picker's returned intent into the URI array the page
                // expects.
                val resultUri = pendingFilePathCallback
                resultUri?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data),
                )
                pendingFilePathCallback = null
            }
        }

    // URLs that are opened outside of the WebView
    private fun checkRedirect(url: String): Boolean {
        // These checks match substrings. Only the zip check and the two exact addresses ignore
        // case: "download/zip" matches, but "signing/staticpage" in lower case does not.
        return url.contains("Signing/staticpage") ||
            url.contains("Download/Zip", true) ||
            url.contains("/company/privacy-policy") ||
            url.contains("/company/terms-and-conditions") ||
            url.contains("/company") ||
            url.equals("https://www.product-one.example/", true) ||
            url.equals("https://www.product-two.example/", true)
    }

    /**
     * The result code is RESULT_OK even when the user leaves without signing. The caller must read
     * "signing_status", which is false unless completion was seen.
     */
    private fun finishSigning(isSigningSuccess: Boolean = false) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("signing_status", isSigningSuccess)
            },
        )
        finish()
    }

    private fun observeErrorState() {
        // A pending dialog appears only once loading turns false. Its request code, 109, sends its
        // button to finishSigning through onButtonClicked.
        baseViewModel.loadingStatus.observe(this) { loading ->
            if (loading == false) {
                baseViewModel.currentDialog?.let { dialog ->
                    showEventDialog(
                        dialog,
                        isCancelable = false,
                        requestCode = 109,
                    )
                }
            }
        }
    }

    private fun getViewModel(): HipaaSigningVM {
        return signingViewModel
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A null request turns into the string "null". That matches no branch, so the page
                // loads normally.
                val url: String = request?.url.toString()
                // Branch order matters. A URL that fits both a redirect pattern and an event is
                // opened outside the app.
                return when {
                    checkRedirect(url) -> {
                        Logger.log("inside redirect: $url")
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }.also(this@HipaaSigningActivity::startActivity)
                        return true
                    }
                    // These events do not close the screen. They show signAction's dialog, and
                    // only its button (code 111) ends signing. If signAction is null, the
                    // navigation is still blocked and nothing else happens.
                    url.contains("event=cancel") ||
                        url.contains("event=decline") ||
                        url.contains("session_timeout") -> {
                        Logger.log("inside signing cancel, session out, decline: $url")
                        getViewModel().signAction?.let { dialog ->
                            showEventDialog(dialog, isCancelable = false, requestCode = 111)
                        }
                        return true
                    }
                    // Returning true here stops the WebView from loading the completion URL. The
                    // activity closes with signing_status true.
                    url.contains("signing_complete") -> {
                        Logger.log("inside signing complete: $url")
                        finishSigning(isSigningSuccess = true)
                        return true
                    }
                    else -> false
                }
            }
        }
    }

    private fun configureWebView() {
        binding.webView.webViewClient = createWebViewClient()
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.userAgentString = "Desktop"
    }

    private fun setupFileChooser() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // A new chooser request replaces any older one. The older callback is answered
                // with null first.
                if (pendingFilePathCallback != null) {
                    val callbackResult = pendingFilePathCallback
                    callbackResult?.onReceiveValue(null)
                    pendingFilePathCallback = null
                }
                pendingFilePathCallback = filePathCallback
                val intent = fileChooserParams!!.createIntent()
                // Returning true tells the WebView that fileChooserLauncher will answer the
                // callback later.
                return try {
                    fileChooserLauncher.launch(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    Logger.log("Cannot Open File Chooser")
                    false
                }
            }
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        // 109, 110 and 111 are the codes this activity gives its own dialogs. Each one ends
        // signing without success, and any other code goes to the base class.
        if (requestCode == 110 ||
            requestCode == 111 ||
            requestCode == 109
        ) {
            finishSigning()
        } else {
            super.onButtonClicked(requestCode)
        }
    }

    /**
     * Back does not close the screen directly. It asks for confirmation through secondaryAction's
     * dialog, and does nothing if that dialog is null.
     */
    override fun onBackNavigation() {
        getViewModel().secondaryAction?.let { dialog ->
            showEventDialog(dialog, isCancelable = false, requestCode = 110)
        }
    }

    /**
     * The base class gets the same viewModels() instance that the binding uses, so both see the
     * same state.
     */
    override fun createViewModel(): HipaaSigningVM {
        return getViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hipaa_signing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(getViewModel())
        configureWebView()
        observeErrorState()
        // Without the bundle, nothing loads and no file chooser is installed. A missing "url"
        // becomes an empty string.
        intent.getBundleExtra("data_bundle")?.let {
            val uri = it.getString("url", "")
            binding.webView.loadUrl(uri)
            binding.webView.settings.builtInZoomControls = true
            binding.webView.settings.displayZoomControls = false
            binding.webView.settings.allowFileAccess = true
            binding.webView.settings.allowContentAccess = true
            binding.webView.settings.domStorageEnabled = true
            setupFileChooser()
        }
    }

    override fun onDestroy() {
        // This frees the WebView's resources, and the WebView must not be used after this call.
        binding.webView.destroy()
        super.onDestroy()
    }
}
