/*
 * A RealtimeBlurView that, once the parent constructor has run, clips itself to an outline sized
 * from DensityUtils.toPixels(8).
 */
package com.ts.trinax.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mmin18.widget.RealtimeBlurView;

import app.ui.DensityUtils;
import utils.OutlineHelper;

public final class CustomShapeBlurView extends RealtimeBlurView {
    public CustomShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        OutlineHelper.INSTANCE.clipToOutline(this, DensityUtils.toPixels(8));
    }
}
