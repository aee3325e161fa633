package com.jaltanix.SixerCricketHero.support;

import android.app.Dialog;
import android.view.View;

final class RemindListener implements View.OnClickListener
{
        RemindListener(InterstitialAd prompt, Dialog dialog)
        {
                super();
                this.prompt = prompt;
                this.dialog = dialog;
        }

        @Override
        public final void onClick(View view)
        {
                // Only closes the dialog and saves no flag, unlike NoThanksListener, so no
                // preference changes.
                this.dialog.dismiss();
        }
        
        // Members
        final InterstitialAd prompt;
        private final Dialog dialog;
}
