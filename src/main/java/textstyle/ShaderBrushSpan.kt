/*
 * Paints text with a ShaderBrush once a draw size is known. The file-level suppression allows
 * calling Compose's internal setAlpha extension on the paint. Alpha is applied on every draw, but
 * the shader is set only after setSize gives a real size. The shader is cached with its size and
 * rebuilt only when the size changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textstyle

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.setAlpha

import androidx.compose.ui.geometry.Size

internal class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private var size: Size = Size.Unspecified

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.run {
            setAlpha(this@ShaderBrushSpan.alpha)
            // Until setSize is called, only alpha is applied and the paint keeps whatever shader
            // it already had.
            if (size == Size.Unspecified) return

            val cachedShader = cachedShader
            // Reuses the cached shader when the size is unchanged. For example, repeated draws at
            // the same size create one shader, and a new size creates and caches another.
            val shader = if (cachedShader != null && cachedShader.first == size) {
                cachedShader.second
            } else {
                shaderBrush.createShader(size)
            }
            this.shader = shader
            this@ShaderBrushSpan.cachedShader = size to shader
        }
    }

    private var cachedShader: Pair<Size, Shader>? = null

    /**
     * Only stores the size, and the next updateDrawState picks it up.
     */
    fun setSize(size: Size) {
        this.size = size
    }
}
