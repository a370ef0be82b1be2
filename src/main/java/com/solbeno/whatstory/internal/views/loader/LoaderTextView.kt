package com.solbeno.whatstory.internal.views.loader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.solbeno.whatstory.R

/**
 * A TextView that shows a grey block, one line high, while it has no text, so a screen waiting
 * for its data shows where the text will go. Setting any text replaces the block.
 */
class LoaderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAlto)
    }

    private val isLoading: Boolean get() = text.isNullOrEmpty()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // An empty wrap_content text would measure no wider than its padding, leaving no room for
        // the block.
        if (isLoading && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            val wanted = (textSize * PLACEHOLDER_EMS).toInt() + paddingLeft + paddingRight
            val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST)
                minOf(wanted, MeasureSpec.getSize(widthMeasureSpec)) else wanted
            setMeasuredDimension(maxOf(measuredWidth, width), measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!isLoading) {
            super.onDraw(canvas)
            return
        }
        val line = lineHeight.toFloat()
        val top = paddingTop + ((height - paddingTop - paddingBottom) - line).coerceAtLeast(0f) / 2
        val radius = line / 4
        canvas.drawRoundRect(
            paddingLeft.toFloat(), top,
            (width - paddingRight).toFloat(), top + line,
            radius, radius, placeholderPaint
        )
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Going from empty to filled (or back) changes the measured width.
        if (lengthBefore == 0 || lengthAfter == 0) requestLayout()
    }

    companion object {
        /**
         * Width of the block for an empty wrap_content view, in multiples of the text size.
         */
        private const val PLACEHOLDER_EMS = 5
    }
}
