/*
 * Stands in for an image span and draws whatever drawable it currently wraps, or nothing when that
 * is null. The wrapped drawable paints at its own bounds.
 */
package com.solmevel.android.tsdxb.html;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ProxyDrawable extends BitmapDrawable {

    protected Drawable drawable;

    @Override
    public final void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
