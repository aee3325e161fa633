/*
 * Implements the engine's drawing calls on one Canvas bound to a fixed frame bitmap, so every draw
 * lands in that bitmap and nothing here touches the display directly. newPixmap decodes images
 * from the app's assets into the requested pixel layout and wraps them in AndroidPixmap. The draw
 * methods unwrap that bitmap with a cast, so only AndroidPixmap instances can be drawn.
 * getScreenshotUri saves this same frame bitmap as a PNG file.
 */
package com.jaltanix.engine.android;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;

import com.jaltanix.engine.Graphics;
import com.jaltanix.engine.PixelFormat;
import com.jaltanix.engine.Pixmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the frame bitmap that RenderView shows. Coordinates are frame pixels.
 */
public final class AndroidGraphics implements Graphics
{

        public AndroidGraphics(AssetManager assets, Bitmap frame)
        {
                this.assets = assets;
                this.frame = frame;
                this.canvas = new Canvas(frame);
        }

        @Override
        public final Pixmap newPixmap(String fileName, PixelFormat format)
        {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // Any format other than the two named ones falls back to full 8-bit ARGB.
                if(format == PixelFormat.RGB565)
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                else if(format == PixelFormat.ARGB4444)
                        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                else
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                Bitmap bitmap = null;
                // An IOException from open is dropped with bitmap still null, and decodeStream
                // also returns null for data it can't decode, so both cases end in the single
                // exception below.
                try
                {
                        final InputStream in = assets.open(fileName);
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                        in.close();
                }
                catch (IOException e)
                {
                }
                // Wrapped unchecked like AndroidAudio, so a missing image names the file.
                if(bitmap == null)
                        throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");

                return new AndroidPixmap(bitmap);
        }

        @Override
        public final void clear(int color)
        {
                // Only the low 24 bits are used and alpha is ignored; for example, 0x37474F splits
                // into 0x37, 0x47 and 0x4F.
                canvas.drawRGB((color & 0xff0000) >> 16, (color & 0xff00) >> 8, color & 0xff);
        }

        @Override
        public final void drawPixmap(Pixmap pixmap, int x, int y)
        {
                canvas.drawBitmap(((AndroidPixmap)pixmap).bitmap, x, y, null);
        }

        @Override
        public final void drawPixmapRegion(Pixmap pixmap, int x, int y, int imageX, int imageY, int imageWidth, int imageHeight)
        {
                // Source and destination have the same width and height, so the region is copied
                // without scaling; both Rect fields are overwritten on every call.
                srcRect.set(imageX, imageY, imageX + imageWidth, imageY + imageHeight);
                dstRect.set(x, y, x + imageWidth, y + imageHeight);
                canvas.drawBitmap(((AndroidPixmap)pixmap).bitmap, srcRect, dstRect, null);
        }

        @Override
        public final void drawPixmapCentered(Pixmap pixmap, int x, int y)
        {
                // Integer division rounds the offset down, so an odd size sits half a pixel to the
                // left or up: a 31-wide pixmap centred at x 100 starts at 85.
                drawPixmap(pixmap, x - pixmap.getWidth() / 2, y - pixmap.getHeight() / 2);
        }

        /**
         * Writes the frame as a PNG to shared storage, where the app the share goes to can read it.
         */
        @Override
        public final Uri getScreenshotUri()
        {
                // The same fixed path is used every time, so each call overwrites the previous
                // screenshot.
                final File file = new File(Environment.getExternalStorageDirectory(), "SixerCricketHero.png");
                try
                {
                        final FileOutputStream out = new FileOutputStream(file);
                        frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                }
                catch (IOException e)
                {
                        throw new RuntimeException("Couldn't write screenshot '" + file + "'");
                }
                return Uri.fromFile(file);
        }

        final AssetManager assets;
        final Bitmap frame;
        final Canvas canvas;
        final Rect srcRect = new Rect();
        final Rect dstRect = new Rect();
}
