/*
 * Handles the "No, thanks" button of the RatingPrompt dialog by recording an opt-out and then
 * closing the dialog.
 */
package com.jaltanix.SixerCricketHero.support;

import android.app.Dialog;
import android.view.View;

import com.jaltanix.SixerCricketHero.GameState;

final class GPlusNoThanksListener implements View.OnClickListener
{
        GPlusNoThanksListener(RatingPrompt prompt, Dialog dialog)
        {
                super();
                this.prompt = prompt;
                this.dialog = dialog;
        }

        @Override
        public final void onClick(View view)
        {
                // The flag is saved right away, before the dialog closes, so the choice carries
                // across launches.
                GameState.dontShowGPlusRatingAgain = true;
                GameState.savePreferences();
                this.dialog.dismiss();
        }

        // Members
        final RatingPrompt prompt;
        private final Dialog dialog;
}
