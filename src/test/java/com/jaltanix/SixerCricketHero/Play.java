package com.jaltanix.SixerCricketHero;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaltanix.engine.Sound;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the launcher activity as Android does and plays it the way RenderView and the player
 * would: frames run the screen's logic then its drawing, touches go to the render view.
 */
final class Play
{
        /**
         * These must match the values CricketGameScreen keeps in its private state field, which
         * state() reads.
         */
        static final int READY = 0, FLYING_BALL = 2, SHOT = 3, REPLAY = 4, COUNT_UP = 6, WON = 7,
                        OVER_DONE = 8, LOST = 9, MISSED = 10, SUMMARY = 11;

        final ActivityController<SixerCricketHeroActivity> controller;
        final SixerCricketHeroActivity activity;
        final CricketGameScreen screen;
        final List<String> played = new ArrayList<String>();
        private int framesRun = 0;

        /** Starts the app, whose preferences hold the given key and value pairs. */
        Play(Object... saved)
        {
                // GameState is static and outlives an earlier Play, so the exit flag is cleared
                // first.
                GameState.exitRequested = false;
                SharedPreferences.Editor editor = preferences().edit();
                // Key and value pairs; a value that is not a Boolean must be an Integer, or the
                // cast throws.
                for(int i = 0; i < saved.length; i += 2)
                {
                        if(saved[i + 1] instanceof Boolean)
                                editor.putBoolean((String)saved[i], (Boolean)saved[i + 1]);
                        else
                                editor.putInt((String)saved[i], (Integer)saved[i + 1]);
                }
                editor.commit();
                // Created and started but not resumed; tests that need a resumed activity call
                // controller.resume() themselves.
                controller = Robolectric.buildActivity(SixerCricketHeroActivity.class).create().start();
                activity = controller.get();
                screen = (CricketGameScreen)activity.getScreen();
                try
                {
                        // Replaces the sounds loaded during create with recorders, so played lists
                        // each public static Sound field by name, in play order.
                        for(final Field field : Assets.class.getFields())
                        {
                                if(field.getType() == Sound.class)
                                        field.set(null, new Sound()
                                        {
                                                public void play() { played.add(field.getName()); }
                                                public void dispose() { }
                                        });
                        }
                }
                catch (IllegalAccessException e)
                {
                        throw new AssertionError(e);
                }
        }

        static SharedPreferences preferences()
        {
                return RuntimeEnvironment.getApplication().getSharedPreferences("SixerCricketHero", Context.MODE_PRIVATE);
        }

        int state() throws Exception
        {
                Field state = CricketGameScreen.class.getDeclaredField("state");
                state.setAccessible(true);
                return state.getInt(screen);
        }

        /** Runs frames as RenderView does. */
        void frames(int count)
        {
                for(int i = 0; i < count; i++)
                {
                        // A cap of 5000 frames per Play turns a wait for a state that never comes
                        // into a failure instead of a hang.
                        if(++framesRun > 5000)
                                throw new AssertionError("the game is stuck");
                        // Each frame passes a delta of exactly 1, so timing does not depend on the
                        // clock.
                        screen.update(1.0f);
                }
        }

        /** Touches the render view at frame coordinates, then runs a frame. */
        void touch(int x, int y, int... actions)
        {
                final Display display = activity.getWindowManager().getDefaultDisplay();
                final View renderView = ((ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
                for(int action : actions)
                        renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * display.getWidth() / 1280f, y * display.getHeight() / 800f, 0));
                frames(1);
        }

        void tap(int x, int y)
        {
                touch(x, y, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        }

        /** Lets the target count up, then taps to start the first over. */
        void start()
        {
                frames(110);
                tap(640, 600);
        }

        /** Waits for the power meter to show the given value, then taps to bowl. */
        void bowl(int meter)
        {
                // Needs the meter to reach this exact value; if that value is skipped, the wait
                // ends at the frame cap.
                while(screen.meterValue != meter)
                        frames(1);
                tap(640, 600);
        }

        /** Touches down as the ball comes to the middle of the hit window, then lets the shot land. */
        void hit() throws Exception
        {
                while(screen.ballInFlight || ((Point)screen.deliveryPath.get(screen.pathIndex)).x > 290)
                        frames(1);
                touch(640, 600, MotionEvent.ACTION_DOWN);
                while(state() == SHOT)
                        frames(1);
        }

        /** Lets the ball pass the bat. */
        void miss() throws Exception
        {
                while(state() == FLYING_BALL)
                        frames(1);
        }

        /** Clicks the button with the given text in a dialog's layout. */
        static void click(Dialog dialog, String text)
        {
                // Throws NullPointerException when no button has that text.
                find(dialog.getWindow().getDecorView(), view -> view instanceof Button && text.equals(((Button)view).getText().toString())).performClick();
        }

        /** The first view in the tree under view that matches, or null. */
        static View find(View view, Predicate<View> match)
        {
                if(match.test(view))
                        return view;
                // Depth-first, with a parent before its children, so the first match in that order
                // wins.
                for(int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++)
                {
                        View found = find(((ViewGroup)view).getChildAt(i), match);
                        if(found != null)
                                return found;
                }
                return null;
        }
}
