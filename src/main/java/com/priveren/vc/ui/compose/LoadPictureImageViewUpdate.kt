/*
 * Fills an ImageView either from a held drawable or by loading a URL with Glide, choosing by
 * whether a URL was given.
 */
package com.priveren.vc.ui.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.util.concurrent.atomic.AtomicReference

internal class LoadPictureImageViewUpdate(
    private val url: String?,
    private val drawable: AtomicReference<Drawable?>,
    private val context: Context,
) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        // With no URL, the drawable held at call time is shown; otherwise Glide loads the URL into
        // the view using the given context.
        if (url == null) {
            imageView.setImageDrawable(drawable.get())
        } else {
            // The held drawable is not used in this branch, so nothing is set here while the load
            // runs.
            Glide.with(context).load(url).into(imageView)
        }
    }
}
