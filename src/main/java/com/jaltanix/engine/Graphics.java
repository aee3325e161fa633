/*
 * Drawing interface for pixmaps; GameActivity backs it with an AndroidGraphics built on its frame
 * bitmap, and share() uses getScreenshotUri for the attached image.
 */
package com.jaltanix.engine;

import android.net.Uri;

public interface Graphics
{
        Pixmap newPixmap(String fileName, PixelFormat format);

        void drawPixmap(Pixmap pixmap, int x, int y);

        void drawPixmapRegion(Pixmap pixmap, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight);
        
        void drawPixmapCentered(Pixmap pixmap, int x, int y);

        void clear(int color);
		
		Uri getScreenshotUri();
	}
