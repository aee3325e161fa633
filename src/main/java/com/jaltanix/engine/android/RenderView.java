/*
 * Draws the game on a SurfaceView from its own thread. Each loop measures the elapsed time, sleeps
 * if the frame came early, calls update on the activity's current screen, then stretches the
 * shared frame bitmap onto the surface. resume starts the thread and pause stops it and waits for
 * it, so the two calls must alternate, with resume first.
 */
package com.jaltanix.engine.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class RenderView extends SurfaceView implements Runnable
{
        public RenderView(GameActivity game, Bitmap frame)
        {
                super(game);
                this.game = game;
                this.frame = frame;
                holder = getHolder();
                this.setLongClickable(true);
        }

        
        public final void resume()
        {
                // running is volatile, so the loop sees it when pause() clears it.
                running = true;
                renderThread = new Thread(this);
                renderThread.start();
        }

        
        /**
         * Needs an earlier resume(), because renderThread starts as null.
         */
        public final void pause()
        {
                running = false;
                // Retries the join after an interrupt, so pause never returns while the thread can
                // still use the surface or the screen.
                while(true)
                {
                        try
                        {
                                renderThread.join();
                                return;
                        }
                        catch (InterruptedException e)
                        {
                        }
                }
        }

        @Override
        public final void run()
        {
                Rect dstRect = new Rect();
                long startTime = System.nanoTime();
                while(running)
                {
                        // Without a valid surface the frame is skipped and the check repeats at
                        // once, with no sleep.
                        if(!holder.getSurface().isValid())
                                continue;

                        // Elapsed time in units of 20 ms; for example, 100 ms elapsed gives
                        // 100,000,000 / 20,000,000 = 5.0.
                        float deltaTime = (System.nanoTime() - startTime) / 20000000.000f;

                        // yield...
                        if(deltaTime < 15.0f)
                        {
                                try
                                {
                                        // Sleeps 15 minus that value in milliseconds, truncated;
                                        // with 5.0 it sleeps 10 ms.
                                        Thread.sleep((long)(15.0f - deltaTime));
                                }
                                catch (InterruptedException e)
                                {
                                        e.printStackTrace();
                                }
                        }

                        // update...
                        startTime = System.nanoTime();
                        // startTime is reset after the sleep, so the next delta covers update,
                        // rendering and the loop back.
                        game.getScreen().update(deltaTime);

                        // render...
                        final Canvas canvas = holder.lockCanvas();
                        // The clip bounds cover the whole canvas, so the fixed-size frame is
                        // stretched to fill the surface whatever its aspect ratio.
                        canvas.getClipBounds(dstRect);
                        // The canvas is cleared to black first and the frame is drawn over it.
                        canvas.drawColor(Color.parseColor("#000000"));
                        canvas.drawBitmap(frame, null, dstRect, null);
                        // Posting also releases the canvas lock for the next frame.
                        holder.unlockCanvasAndPost(canvas);
                }
        }

        final GameActivity game;
        Bitmap frame;
        final SurfaceHolder holder;
        volatile boolean running = false;
        Thread renderThread = null;
}
