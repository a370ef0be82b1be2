package com.solbeno.whatstory.internal.views.loader

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.solbeno.whatstory.R

/**
 * An ImageView that is filled with a grey block while it has no image, so a screen waiting for its
 * data shows where the image will go. Setting any image replaces the block.
 */
class LoaderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val placeholderColor = ContextCompat.getColor(context, R.color.colorAlto)

    override fun onDraw(canvas: Canvas) {
        if (drawable == null) canvas.drawColor(placeholderColor)
        else super.onDraw(canvas)
    }
}
