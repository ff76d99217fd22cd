/*
 * Draws text through its own StaticLayout instead of the TextView layout. onMeasure builds that
 * layout from the current paint, colour, size, typeface, line spacing and max lines, at the
 * offered width minus padding, and sizes the view from it. onDraw draws it shifted by the padding.
 * setText clears the layout and asks for a new layout pass, and until measuring rebuilds it,
 * onDraw falls back to normal TextView drawing.
 */
package com.ts.trinax.base.ui

import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class NoWordBreakTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var layout: StaticLayout? = null

    override fun onDraw(canvas: Canvas) {
        val drawLayout = layout
        if (drawLayout != null) {
            canvas.save()
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            drawLayout.draw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textPaint = TextPaint(this.paint)
        textPaint.color = this.currentTextColor
        textPaint.textSize = this.textSize
        textPaint.typeface = this.typeface
        textPaint.isAntiAlias = true
        val desireWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // Keeps the width at 0 rather than negative when the padding is larger than the offered
        // size.
        val width = (desireWidth - paddingLeft - paddingRight).coerceAtLeast(0)
        val text = text.toString()
        layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
           .setIncludePad(false)
           .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
           .setEllipsizedWidth(width)
           .setEllipsize(if (this.maxLines > 0 && this.maxLines < Int.MAX_VALUE) TextUtils.TruncateAt.END else null)
           .setMaxLines(maxLines)
           .build()

        // The layout width equals the width passed in, so the wanted width is the whole offered
        // size. Under EXACTLY the spec size is used; under AT_MOST it is the smaller of the two.
        val wResolveSize: Int = View.resolveSizeAndState(
            layout!!.width + paddingLeft + paddingRight,
            widthMeasureSpec,
            0
        )
        val hResolveSize: Int = View.resolveSizeAndState(
            layout!!.getHeight() + paddingTop + paddingBottom,
            heightMeasureSpec,
            0
        )
        setMeasuredDimension(wResolveSize, hResolveSize)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        layout = null
        requestLayout()
        invalidate()
    }
}
