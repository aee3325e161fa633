/*
 * Handles the "No, thanks" button of the InterstitialAd dialog: it sets and saves
 * dontShowRatingAgain, then closes the dialog.
 */
package com.jaltanix.SixerCricketHero.support;

import android.app.Dialog;
import android.view.View;

import com.jaltanix.SixerCricketHero.GameState;

final class NoThanksListener implements View.OnClickListener
{
        NoThanksListener(InterstitialAd prompt, Dialog dialog)
        {
                super();
                this.prompt = prompt;
                this.dialog = dialog;
        }

        @Override
        public final void onClick(View view)
        {
                // Saved at once so the opt-out carries across launches.
                GameState.dontShowRatingAgain = true;
                GameState.savePreferences();
                this.dialog.dismiss();
        }

        // Members
        final InterstitialAd prompt;
        private final Dialog dialog;
}
