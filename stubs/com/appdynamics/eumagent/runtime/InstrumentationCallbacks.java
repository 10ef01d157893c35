/*
 * Stand-in for AppDynamics' InstrumentationCallbacks (com.appdynamics:appdynamics-runtime is not served here).
 * The app calls it where the framework call stood: setOnClickListenerCalled sets the listener, so clicks work;
 * webViewPageFinished and the lifecycle hooks only report to the monitoring agent, which is not here, and do nothing.
 */
package com.appdynamics.eumagent.runtime;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void webViewPageFinished(WebViewClient client, WebView view, String url) {
    }

    public static void onStartCalled(Object component) {
    }

    public static void onStopCalled(Object component) {
    }

    public static void onResumeCalled(Object component) {
    }

    public static void onPauseCalled(Object component) {
    }
}
