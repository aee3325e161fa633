/*
 * Wraps a decoded Bitmap as an engine Pixmap; width and height are read from the bitmap on each
 * call, and once dispose has recycled it the pixmap must not be drawn again.
 */
package com.jaltanix.engine.android;

import android.graphics.Bitmap;

import com.jaltanix.engine.Pixmap;

public final class AndroidPixmap implements Pixmap
{

        AndroidPixmap(Bitmap bitmap)
        {
                this.bitmap = bitmap;
        }

        @Override
        public final int getWidth()
        {
                return bitmap.getWidth();
        }

        @Override
        public final int getHeight()
        {
                return bitmap.getHeight();
        }

        @Override
        public final void dispose()
        {
                bitmap.recycle();
        }

        final Bitmap bitmap;
}
