/*
 * Handles the "OK" button of the RatingPrompt dialog.
 */
package com.jaltanix.SixerCricketHero.support;

import android.app.Dialog;
import android.view.View;

final class GPlusOkListener implements View.OnClickListener
{
        GPlusOkListener(RatingPrompt prompt, Dialog dialog)
        {
                super();
                this.prompt = prompt;
                this.dialog = dialog;
        }

        @Override
        public final void onClick(View view)
        {
                // Only closes the dialog and changes no saved state, unlike GPlusNoThanksListener,
                // so no opt-out is recorded.
                this.dialog.dismiss();
        }

        // Members
        final RatingPrompt prompt;
        private final Dialog dialog;
}
