package com.priveren.vc.ui.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.priveren.vc.ui.splash.SplashActivity

class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when this Activity is the task root is the intent forwarded to the splash screen.
        if (isTaskRoot) {
            // App not yet running: forward the deep link intent to the splash screen

            intent.apply {
                // The same intent is reused, so its data and extras reach SplashActivity
                // unchanged.
                setClass(this@DeepLinkActivity, SplashActivity::class.java)
                startActivity(this@apply)
            }
            finish()
        } else {
            // Another task of the app is already running, just close this Activity
            finish()
        }
    }
}
