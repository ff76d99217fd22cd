/* Stand-in for the RealtimeBlurView library (not served by any Maven registry): without RenderScript it
 * cannot blur what lies behind it, so it only fills its bounds with a translucent overlay colour. */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float blurRadius;
    private float downsampleFactor = 4f;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int overlay = 0xAAFFFFFF;
        // Layout attributes are read by name (app:realtimeOverlayColor), without a styleable.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("realtimeOverlayColor".equals(attrs.getAttributeName(i))) overlay = readColor(context, attrs, i, overlay);
        }
        paint.setColor(overlay);
    }

    private static int readColor(Context context, AttributeSet attrs, int index, int fallback) {
        try {
            int res = attrs.getAttributeResourceValue(index, 0);
            if (res != 0) return context.getColor(res);
            String raw = attrs.getAttributeValue(index);
            if (raw != null && raw.startsWith("#")) return Color.parseColor(raw);
            return attrs.getAttributeIntValue(index, fallback);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public void setDownsampleFactor(float factor) {
        if (factor <= 0) throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        downsampleFactor = factor;
    }

    public float getDownsampleFactor() {
        return downsampleFactor;
    }

    public void setOverlayColor(int color) {
        if (paint.getColor() != color) {
            paint.setColor(color);
            invalidate();
        }
    }

    public int getOverlayColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
