/*
 * Builds a rating dialog in code on GameState.activity and shows it: a line of text and three
 * buttons, each with its own listener. All three listeners get the same Dialog, so any button can
 * close it. Rate opens the store page, Remind only closes the dialog, and No thanks also saves an
 * opt-out flag.
 */
package com.jaltanix.SixerCricketHero.support;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanix.SixerCricketHero.GameState;

public final class InterstitialAd
{
        public final void show()
        {
                // Any exception while the dialog is built or shown is swallowed, so a failure just
                // means no dialog appears and the caller carries on.
                try
                {
                        final Activity activity = GameState.activity;
                        final Dialog dialog = new Dialog(activity);
                        dialog.setTitle("Rate Sixer Cricket Hero");

                        LinearLayout layout = new LinearLayout(activity);
                        layout.setOrientation(LinearLayout.VERTICAL);

                        TextView textView1 = new TextView(activity);
                        textView1.setText("If you like playing Sixer Cricket Hero, please take a moment to rate it. Thanks for your support!");
                        // The width is in pixels, so the text wraps at 240 px whatever the screen
                        // density.
                        textView1.setWidth(240);
                        textView1.setPadding(4,   0,  4,  10);
                        layout.addView(textView1);

                        Button button1 = new Button(activity);
                        button1.setText("Rate Sixer Cricket Hero");
                        // The activity is passed as the Context that RateListener starts the store
                        // intent from.
                        button1.setOnClickListener(new RateListener(this, activity, dialog));
                        layout.addView(button1);

                        Button button2 = new Button(activity);
                        button2.setText("Remind me later");
                        button2.setOnClickListener(new RemindListener(this, dialog));
                        layout.addView(button2);

                        Button button3 = new Button(activity);
                        button3.setText("No, thanks");
                        button3.setOnClickListener(new NoThanksListener(this, dialog));
                        layout.addView(button3);

                        // The layout must be set before show(), because the dialog has no other
                        // content.
                        dialog.setContentView(layout);


                        dialog.show();
                }
                catch (Exception e)
                {
                }
        }

}
