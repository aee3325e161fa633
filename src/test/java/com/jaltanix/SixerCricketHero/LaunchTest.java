/*
 * Runs the real launch path through Robolectric's activity lifecycle, waits for the render loop to
 * finish its target count-up, and then checks the shown pixels. All Assets fields, the
 * PlusOneButton and the absence of an ad view are checked first.
 */
package com.jaltanix.SixerCricketHero;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.plus.PlusOneButton;
import com.jaltanix.engine.android.DisplayShadow;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does and writes what the display shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
        @Test
        public void theLauncherLoadsEverythingAndItsRenderLoopShowsTheTargetCountUp() throws Exception
        {
                ActivityController<SixerCricketHeroActivity> controller = Robolectric.buildActivity(SixerCricketHeroActivity.class).setup();
                // Every public field of Assets must be non-null after setup; the field name is the
                // failure message.
                for(Field field : Assets.class.getFields())
                        assertNotNull(field.getName(), field.get(null));
                View root = controller.get().getWindow().getDecorView();
                assertNotNull(Play.find(root, view -> view instanceof PlusOneButton));
                assertNull("no ad on the first run", Play.find(root, view -> view instanceof com.google.android.gms.ads.e));

                CricketGameScreen screen = (CricketGameScreen)controller.get().getScreen();
                long end = System.currentTimeMillis() + 20000;
                // Polls for up to 20 seconds, then waits a little longer so the loop can show the
                // final frame; the count must stop at targetRuns - 1.
                while(screen.countUpValue < screen.targetRuns - 1 && System.currentTimeMillis() < end)
                        Thread.sleep(50);
                Thread.sleep(300);
                controller.pause();
                assertEquals(screen.targetRuns - 1, screen.countUpValue);

                Bitmap display = DisplayShadow.display;
                // The display bitmap must be as wide as the window.
                assertEquals(controller.get().getWindow().getDecorView().getWidth(), display.getWidth());
                // Samples the middle column at 330/800 of the height and compares each channel
                // with a tolerance of 8.
                int panel = display.getPixel(display.getWidth() / 2, display.getHeight() * 330 / 800);
                assertEquals(0x37, panel >> 16 & 0xff, 8);
                assertEquals(0x47, panel >> 8 & 0xff, 8);
                assertEquals(0x4f, panel & 0xff, 8);
                new File("target").mkdirs();
                try(FileOutputStream out = new FileOutputStream("target/screen.png"))
                {
                        display.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
        }
}
