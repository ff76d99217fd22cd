/* Stand-in for the RealtimeBlurView library (not the library's code): it blurs nothing, it draws a translucent white overlay. */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No blur here: the library blurs what lies behind it, then tints it.
        canvas.drawColor(0xAAFFFFFF);
    }
}
