/*
 * Handles "No" in the leaderboard dialog.
 */
package com.jaltanix.engine.android;

import android.content.DialogInterface;

import com.jaltanix.SixerCricketHero.GameState;

final class NoLeaderboardListener implements DialogInterface.OnClickListener
{
        NoLeaderboardListener(LeaderboardPrompt prompt)
        {
                super();
                this.prompt = prompt;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
                // Both flags are cleared and saved, so scores are not submitted and onStart no
                // longer asks.
                GameState.submitScoreToLeaderBoard = false;
                GameState.askLeaderboardSubmit = false;
                GameState.savePreferences();
        }

        //
        // Members:
        //
        
        final LeaderboardPrompt prompt;
}
