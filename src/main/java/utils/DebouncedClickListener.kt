/*
 * Every listener goes through Debouncer's single shared instance, so a click on one view can drop
 * a quick click on another.
 */
package utils

import android.view.View
import com.priveren.vc.common.enums.DebouncingFrequency
import debounce.Debouncer

/**
 * Click listener that drops clicks coming sooner than [debouncingInterval] after the last accepted
 * click of the app.
 */
class DebouncedClickListener(
    private val debouncingInterval: DebouncingFrequency,
    private val executeOnClick: (view: View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        Debouncer.getInstance().debounceClick(debouncingInterval) { executeOnClick(view) }
    }
}
