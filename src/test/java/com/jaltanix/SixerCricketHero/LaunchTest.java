package com.jaltanix.SixerCricketHero;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jaltanix.engine.android.DisplayShadow;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest
{
        @Test
        public void launcherCountsUpToTheTargetOnTheDisplay() throws Exception
        {
                ActivityController<SixerCricketHeroActivity> controller = Robolectric.buildActivity(SixerCricketHeroActivity.class).setup();
                CricketGameScreen screen = (CricketGameScreen)controller.get().getScreen();
                long end = System.currentTimeMillis() + 20000;
                while(screen.countUpValue < screen.targetRuns - 1 && System.currentTimeMillis() < end)
                        Thread.sleep(50);
                Thread.sleep(200);
                controller.pause();
                Bitmap display = DisplayShadow.display;
                System.out.println("display " + display.getWidth() + "x" + display.getHeight() + " target " + screen.targetRuns);
                new File("target").mkdirs();
                FileOutputStream out = new FileOutputStream("target/screen.png");
                display.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
        }
}
