package com.priveren.vc.common.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.drawable.toBitmap
import com.caverock.androidsvg.SVG
import java.io.File
import java.io.InputStream

/**
 * Keeps the icons and images that the content sync downloads (SyncResourcesWorker) in the app's
 * files folder and turns the names that the remote configuration gives into drawables. A name is
 * looked up as a stored file (as given, or with the ".svg" / ".png" extension the sync adds), then
 * as a drawable resource of the app (its '-' read as '_').
 */
class ImageAssetManager(private val context: Context) {

    private val folder: File
        get() = File(context.filesDir, FOLDER).apply { mkdirs() }

    /**
     * Stores the stream under the given file name, replacing an older copy. The stream is read to
     * its end but not closed.
     */
    fun saveImage(name: String, input: InputStream) {
        val target = File(folder, name)
        val temp = File(folder, "$name.part")
        temp.outputStream().use { output -> input.copyTo(output) }
        if (!temp.renameTo(target)) {
            temp.copyTo(target, overwrite = true)
            temp.delete()
        }
    }

    /**
     * The drawable for the name; an image that is neither stored nor bundled yields a transparent
     * pixel (it has a size, as the screens turn it into a bitmap) so that a missing download leaves
     * the place blank.
     */
    fun getDrawable(identifier: String?): Drawable {
        if (!identifier.isNullOrEmpty()) {
            loadBitmap(identifier)?.let { return BitmapDrawable(context.resources, it) }
            bundled(identifier)?.let { return it }
        }
        return BitmapDrawable(context.resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    }

    /** The image as a bitmap, stored or else bundled; null when it is neither. */
    fun getImageBitmap(imageName: String): ImageBitmap? = (loadBitmap(imageName) ?: bundled(imageName)?.toBitmap())?.asImageBitmap()

    private fun bundled(identifier: String): Drawable? {
        // A resource name has no '-', which asset names have ("nav-close" is bundled as nav_close).
        val resId = context.resources.getIdentifier(identifier.substringBeforeLast('.').replace('-', '_'), "drawable", context.packageName)
        return if (resId != 0) ContextCompat.getDrawable(context, resId) else null
    }

    private fun loadBitmap(identifier: String): Bitmap? {
        val file = sequenceOf(identifier, "$identifier.svg", "$identifier.png")
            .map { File(folder, it) }
            .firstOrNull { it.isFile } ?: return null
        // BitmapFactory reads no SVG, which the sync stores icons as; an unreadable file yields null as it does.
        if (file.extension == "svg") return runCatching {
            file.inputStream().use { SVG.getFromInputStream(it) }.renderToPicture()
                .let { picture -> Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888).applyCanvas { drawPicture(picture) } }
        }.getOrNull()
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    companion object {
        private const val FOLDER = "imageAssets"
    }

    operator fun get(identifier: String?): Drawable = getDrawable(identifier)
}
