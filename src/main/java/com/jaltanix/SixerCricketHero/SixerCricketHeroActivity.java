/*
 * Launches the game on the engine's activity and turns the hardware back key into the screen's
 * quit prompt.
 */
package com.jaltanix.SixerCricketHero;

import android.view.KeyEvent;

import com.jaltanix.engine.Screen;
import com.jaltanix.engine.android.GameActivity;

/**
 * The launcher activity: loads the assets and starts on the cricket game screen.
 */
public final class SixerCricketHeroActivity extends GameActivity
{
        @Override
        public Screen createInitialScreen()
        {
                // Runs before the screen is built, so the Assets fields are already filled when
                // the screen first uses them.
                Assets.load(this);
                return new CricketGameScreen(this);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event)
        {
                if(keyCode == KeyEvent.KEYCODE_BACK)
                {
                        getScreen().showQuitDialog();
                        // Consumed here, so the activity finishes only if the dialog ends it.
                        return true;
                }
                return super.onKeyDown(keyCode, event);
        }
}
