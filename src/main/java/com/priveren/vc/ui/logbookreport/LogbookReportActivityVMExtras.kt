/*
 * A function object returning CreationExtras, resolved each time it is invoked rather than
 * captured once.
 */
package com.priveren.vc.ui.logbookreport

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A given extras producer wins; with none, the activity's default creation extras are used.
 */
class LogbookReportActivityVMExtras(val extrasProducer: (() -> CreationExtras)?, val activity : ComponentActivity):Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // When a producer is present, its result is used as returned; only a null producer falls
        // back to the defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
