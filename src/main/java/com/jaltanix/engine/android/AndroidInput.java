/*
 * Turns Android touch callbacks into pooled TouchEvent objects and hands them to the game in
 * batches. onTouch appends to a pending buffer, and getEvents moves that buffer into the list it
 * returns after giving the previous batch's events back to the pool. Both lock the same object, so
 * no event is added while a batch is being moved.
 */
package com.jaltanix.engine.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.jaltanix.engine.EventSource;
import com.jaltanix.engine.ObjectPool;
import com.jaltanix.engine.PoolObjectFactory;
import com.jaltanix.engine.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches as TouchEvents in frame coordinates. getEvents hands out the ones
 * since the last call and recycles those it handed out before.
 */
public final class AndroidInput implements EventSource, View.OnTouchListener
{

        public AndroidInput(Context context, View view, float scaleX, float scaleY)
        {
                this.scaleX = scaleX;
                this.scaleY = scaleY;
                accelerometer = new Accelerometer(context);
                touchEventPool = new ObjectPool(new PoolObjectFactory()
                {
                        @Override
                        public Object createObject()
                        {
                                return new TouchEvent();
                        }
                });
                view.setOnTouchListener(this);
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event)
        {
                synchronized(this)
                {
                        // Only the pointer named by the action index is recorded; for a move that
                        // index is 0, so moves of other fingers in the same event are not
                        // reported.
                        final int index = event.getActionIndex();
                        final TouchEvent touchEvent = (TouchEvent)touchEventPool.obtain();
                        switch(event.getActionMasked())
                        {
                                case MotionEvent.ACTION_DOWN:
                                case MotionEvent.ACTION_POINTER_DOWN:
                                        // Types are 0 for down, 1 for up and cancel alike, and 2
                                        // for any other action, such as a move.
                                        touchEvent.type = 0;
                                        break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_POINTER_UP:
                                case MotionEvent.ACTION_CANCEL:
                                        touchEvent.type = 1;
                                        break;
                                default:
                                        touchEvent.type = 2;
                        }
                        touchEvent.pointer = event.getPointerId(index);
                        // View pixels are scaled to frame pixels and truncated: with scaleX 2.0, a
                        // touch at 100.7 gives 201.
                        touchEvent.x = (int)(event.getX(index) * scaleX);
                        touchEvent.y = (int)(event.getY(index) * scaleY);
                        touchEventsBuffer.add(touchEvent);
                }
                return true;
        }

        @Override
        public final synchronized List getEvents()
        {
                // The returned list and its events are reused, so a caller must be done with them
                // before the next call, which frees those events.
                for(int i = 0; i < touchEvents.size(); i++)
                        touchEventPool.free(touchEvents.get(i));
                touchEvents.clear();
                touchEvents.addAll(touchEventsBuffer);
                touchEventsBuffer.clear();
                return touchEvents;
        }

        final float scaleX;
        final float scaleY;
        final Accelerometer accelerometer;
        final ObjectPool touchEventPool;
        final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
        final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
}
