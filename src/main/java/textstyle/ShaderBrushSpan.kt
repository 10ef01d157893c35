package textstyle

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.graphics.f1_2
import androidx.compose.ui.text.platform.g_2

import geometry.Dimensions

internal class ShaderBrushSpan(
    private val shaderBrush: f1_2,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private var size: Dimensions = Dimensions.Unspecified

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.run {
            g_2.a(this, this@ShaderBrushSpan.alpha)
            // Until setSize is called, only alpha is applied, because the shader needs a size.
            if (size == Dimensions.Unspecified) return

            val cachedShader = cachedShader
            // The last shader is reused while the size is unchanged; a new size builds a fresh
            // one.
            val shader = if (cachedShader != null && cachedShader.first == size) {
                cachedShader.second
            } else {
                shaderBrush.b(size)
            }
            this.shader = shader
            this@ShaderBrushSpan.cachedShader = size to shader
        }
    }

    private var cachedShader: Pair<Dimensions, Shader>? = null

    fun setSize(size: Dimensions) {
        this.size = size
    }
}
