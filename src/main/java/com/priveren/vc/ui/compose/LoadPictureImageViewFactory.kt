/*
 * Creates the ImageView for a picture slot and sets only its scale type and content description;
 * the image itself is not set here.
 */
package com.priveren.vc.ui.compose

import android.content.Context
import android.widget.ImageView
import java.util.concurrent.atomic.AtomicReference

/**
 * The ImageView is built from the captured context instead of the one passed in. The scale type is
 * read from the AtomicReference when the view is created.
 */
internal class LoadPictureImageViewFactory(
    private val context: Context,
    private val scaleType: AtomicReference<ImageView.ScaleType?>,
    private val contentDescription: String,
) : (Context) -> ImageView {
    override fun invoke(viewContext: Context): ImageView {
        return ImageView(context).apply {
            // The reference is read only when the view is created, so later changes to it do not
            // reach a view that already exists.
            this.scaleType = this@LoadPictureImageViewFactory.scaleType.get()
            this.contentDescription = this@LoadPictureImageViewFactory.contentDescription
        }
    }
}
