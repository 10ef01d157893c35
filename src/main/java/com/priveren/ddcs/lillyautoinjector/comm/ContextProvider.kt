/*
 * Holds one shared ContextProvider that each init call sets or replaces; reading instance before
 * init throws UninitializedPropertyAccessException.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import android.annotation.SuppressLint
import android.content.Context

class ContextProvider(val context: Context) {
    companion object {
        fun init (context : Context) {
            instance = ContextProvider(context)
        }
        @SuppressLint("StaticFieldLeak")
        lateinit  var instance : ContextProvider
    }
}
