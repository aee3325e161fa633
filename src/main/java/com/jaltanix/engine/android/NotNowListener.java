/*
 * Handles "Not Now" in the leaderboard dialog.
 */
package com.jaltanix.engine.android;

import android.content.DialogInterface;

import com.jaltanix.SixerCricketHero.GameState;

final class NotNowListener implements DialogInterface.OnClickListener
{
        NotNowListener(LeaderboardPrompt prompt)
        {
                super();
                this.prompt = prompt;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
                // Submission stays off but asking stays on, so the next onStart for a social
                // player on a load that is not the first time asks again.
                GameState.askLeaderboardSubmit = true;
                GameState.submitScoreToLeaderBoard = false;
                GameState.savePreferences();            
        }
        
        //
        // Members:
        //

        final LeaderboardPrompt prompt;
}
