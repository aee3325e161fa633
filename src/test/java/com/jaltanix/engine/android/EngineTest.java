/*
 * Starts the real activity under Robolectric to test the engine layer. It checks that AndroidInput
 * turns touches into pooled TouchEvents scaled to a 1280-wide frame and that a missing sound fails
 * naming the file. It also checks that setScreen rejects null, pauses the old screen and resumes
 * the new one, and that the accelerometer listens only when a sensor exists.
 */
package com.jaltanix.engine.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.jaltanix.SixerCricketHero.GameState;
import com.jaltanix.SixerCricketHero.SixerCricketHeroActivity;
import com.jaltanix.engine.Screen;
import com.jaltanix.engine.TouchEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class EngineTest
{
        private static GameActivity start()
        {
                // These tests need only onCreate, so the activity is created but not started.
                return Robolectric.buildActivity(SixerCricketHeroActivity.class).create().get();
        }

        @Test
        public void touchesBecomeRecycledTouchEventsInFrameCoordinates()
        {
                GameActivity game = start();
                AndroidInput input = (AndroidInput)game.getEventSource();
                // scaleX maps display pixels to the 1280-wide frame, e.g. 1280/480 ≈ 2.667 on a
                // 480-pixel-wide display.
                assertEquals(1280f / game.getWindowManager().getDefaultDisplay().getWidth(), input.scaleX, 0f);
                int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
                for(int i = 0; i < actions.length; i++)
                        game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 30 + i, 60, 0));
                List<TouchEvent> events = new ArrayList<TouchEvent>(input.getEvents());
                assertEquals(3, events.size());
                for(int i = 0; i < actions.length; i++)
                {
                        // Down, move and up arrive as type codes 0, 2 and 1.
                        assertEquals(new int[] {0, 2, 1}[i], events.get(i).type);
                        // The product is truncated, e.g. 30 × 2.667 gives 80.
                        assertEquals((int)((30 + i) * input.scaleX), events.get(i).x);
                        assertEquals((int)(60 * input.scaleY), events.get(i).y);
                }
                game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                // getEvents returns the earlier batch to the pool before handing out the new one.
                // The pool is last in first out, so the next touch reuses the up event,
                // events.get(2).
                input.getEvents();
                game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                assertSame(events.get(2), input.getEvents().get(0));
        }

        @Test
        public void aMissingSoundFailsNamingTheFileAndSetScreenRefusesNullAndPausesTheOldScreen()
        {
                GameActivity game = start();
                try
                {
                        game.getAudio().loadSound("missing.wav");
                        fail();
                }
                catch (RuntimeException e)
                {
                        // The message quotes the file name, e.g. 'missing.wav'.
                        assertTrue(e.getMessage().contains("'missing.wav'"));
                }
                Screen screen = game.getScreen();
                try
                {
                        game.setScreen(null);
                        fail();
                }
                catch (IllegalArgumentException e)
                {
                        // A rejected null leaves the current screen in place.
                        assertSame(screen, game.getScreen());
                }
                final List<String> calls = new ArrayList<String>();
                // The screen only records which of its methods are called.
                Screen next = new Screen(game)
                {
                        public void update(float deltaTime) { calls.add("update"); }
                        public void pause() { calls.add("pause"); }
                        public void resume() { calls.add("resume"); }
                };
                GameState.userLongestSix = 77;
                game.setScreen(next);
                // The old screen is paused, which saves GameState, so the 77 set above shows up in
                // preferences.
                assertEquals("the old screen saved", 77, RuntimeEnvironment.getApplication().getSharedPreferences("SixerCricketHero", Context.MODE_PRIVATE).getInt("userLongestSix", 0));
                // The new screen is resumed but no update runs during the switch.
                assertEquals(Arrays.asList("resume"), calls);
                assertSame(next, game.getScreen());
        }

        @Test
        public void theAccelerometerRegistersOnlyWithOneAndKeepsTheLastReading()
        {
                SensorManager sensors = (SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
                Accelerometer without = ((AndroidInput)start().getEventSource()).accelerometer;
                // With no accelerometer sensor, none is registered as a listener.
                assertFalse(shadowOf(sensors).hasListener(without));

                // Adding the sensor makes the next activity register its accelerometer.
                Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
                shadowOf(sensors).addSensor(sensor);
                Accelerometer accelerometer = ((AndroidInput)start().getEventSource()).accelerometer;
                assertTrue(shadowOf(sensors).hasListener(accelerometer));
                // Values 1, 2 and 9.8 map in order to accelX, accelY and accelZ.
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {1f, 2f, 9.8f}).build());
                assertEquals(1f, accelerometer.accelX, 0f);
                assertEquals(2f, accelerometer.accelY, 0f);
                assertEquals(9.8f, accelerometer.accelZ, 0f);
        }
}
