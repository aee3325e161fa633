/*
 * Handles the rate button of the InterstitialAd dialog by opening the game's store page and then
 * closing the dialog.
 */
package com.jaltanix.SixerCricketHero.support;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateListener implements View.OnClickListener
{
        RateListener(InterstitialAd prompt, Context context, Dialog dialog)
        {
                super();
                this.prompt = prompt;
                this.context = context;
                this.dialog = dialog;
        }

        @Override
        public final void onClick(View view)
        {
                // The market scheme is resolved by an installed store app; if none is installed,
                // startActivity throws ActivityNotFoundException.
                final String uri = "market://details?id=com.jaltanix.SixerCricketHero";
                try
                {
                        // The context is the activity from InterstitialAd, so the new activity
                        // starts in that activity's task with no extra intent flags.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                }
                catch (ActivityNotFoundException e)
                {
                        // No app handles the store link; the dialog still closes.
                        e.printStackTrace();
                }
                this.dialog.dismiss();
        }

        // Members
        final InterstitialAd prompt;
        private final Context context;
        private final Dialog dialog;

}
