// Test-side stand-in for the device's display (not rebuilt here): a Robolectric shadow of
// SurfaceView whose holder has a valid Surface and hands out a Canvas over a bitmap the size of
// the view, so that the real RenderView loop runs. `display` holds what the display shows.
package com.jaltanix.engine.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class DisplayShadow extends ShadowSurfaceView
{
        /**
         * Written by the render loop thread and read by tests, hence volatile.
         */
        public static volatile Bitmap display;

        @RealObject
        SurfaceView view;

        private final SurfaceHolder holder = new FakeSurfaceHolder()
        {
                private final Surface surface = new Surface()
                {
                        @Override
                        public boolean isValid()
                        {
                                return true;
                        }
                };

                @Override
                public Surface getSurface()
                {
                        return surface;
                }

                @Override
                public Canvas lockCanvas()
                {
                        // Reused while the view size holds; the minimum of 1 keeps createBitmap
                        // from rejecting a zero size before layout.
                        if(display == null || display.getWidth() != view.getWidth() || display.getHeight() != view.getHeight())
                                display = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                        // Every frame draws into the same bitmap, over the previous one.
                        return new Canvas(display);
                }
        };

        /**
         * Every call returns the one holder for this view.
         */
        @Implementation
        @Override
        protected SurfaceHolder getHolder()
        {
                return holder;
        }
}
