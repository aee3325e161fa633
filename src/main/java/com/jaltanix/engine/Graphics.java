package com.jaltanix.engine;

import android.net.Uri;

/**
 * Drawing operations on the game frame. getScreenshotUri supplies the image that
 * GameActivity.share attaches.
 */
public abstract interface Graphics
{
        public abstract Pixmap newPixmap(String fileName, PixelFormat format);

        public abstract void drawPixmap(Pixmap pixmap, int x, int y);

        public abstract void drawPixmapRegion(Pixmap pixmap, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight);
        
        public abstract void drawPixmapCentered(Pixmap pixmap, int x, int y);

        public abstract void clear(int color);
		
		public abstract Uri getScreenshotUri();
	}
