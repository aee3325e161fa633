/*
 * Handles "Yes" in the leaderboard dialog.
 */
package com.jaltanix.engine.android;

import android.content.DialogInterface;

import com.jaltanix.SixerCricketHero.GameState;

final class SubmitScoreListener implements DialogInterface.OnClickListener
{
        SubmitScoreListener(LeaderboardPrompt prompt)
        {
                super();
                this.prompt = prompt;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
                // Submission is turned on and asking turned off, and both are saved before the
                // call below.
                GameState.submitScoreToLeaderBoard = true;
                GameState.askLeaderboardSubmit = false;
                GameState.savePreferences();
        	    // Calls a() on the activity's client through prompt.game, which is why plusClient
        	    // is protected rather than private.
        	    this.prompt.game.plusClient.a();
        }

        //
        // Members:
        //
        
        final LeaderboardPrompt prompt;
}
