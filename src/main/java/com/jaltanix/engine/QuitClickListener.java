/*
 * Handles "Yes" in the quit dialog shown by Screen.showQuitDialog.
 */
package com.jaltanix.engine;

import android.content.DialogInterface;

import com.jaltanix.SixerCricketHero.GameState;

final class QuitClickListener implements DialogInterface.OnClickListener
{
        QuitClickListener(Screen screen)
        {
                super();
                this.screen = screen;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
                // The flag is set before finish(). GameActivity.onCreate stores the activity in
                // GameState.activity, so this call reaches GameActivity.finish, which ends the
                // process when the flag is true.
                GameState.exitRequested = true;
                GameState.activity.finish();
               
        }
        
        final Screen screen;
}
