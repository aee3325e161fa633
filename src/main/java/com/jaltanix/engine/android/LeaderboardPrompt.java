/*
 * A Runnable that GameActivity.onStart posts with runOnUiThread to ask whether scores should go to
 * the leaderboard. Each of the three buttons has a listener that updates and saves GameState
 * flags, and SubmitScoreListener reaches the activity through the game field.
 */
package com.jaltanix.engine.android;

import android.app.AlertDialog;
import android.util.Log;

import com.jaltanix.SixerCricketHero.GameState;

final class LeaderboardPrompt implements Runnable
{
        LeaderboardPrompt(GameActivity game)
        {
                super();
                this.game = game;
        }

        @Override
        public final void run()
        {
                // Both Error and Exception are caught and logged, so a failure to show the dialog
                // does not stop the app.
                try
                {
                        new AlertDialog.Builder(GameState.activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Leaderboard")
                        .setMessage("Do you like to submit your scores to the leaderboard?")
                        .setPositiveButton("Yes", new SubmitScoreListener(this))
                        .setNegativeButton("No", new NoLeaderboardListener(this))
                        .setNeutralButton("Not Now", new NotNowListener(this))
                        .show();
                }
                catch (Error e)
                {
                        Log.e("SizerCricket:", e.getMessage());
                }
                catch (Exception e)
                {
                        Log.e("SizerCricket:", e.getMessage());
                }
        }
        
        //
        // Members:
        //
        
        final GameActivity game;
}
