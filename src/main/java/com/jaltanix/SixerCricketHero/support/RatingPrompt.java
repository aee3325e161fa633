/*
 * Builds and shows a two-button dialog on GameState.activity that tells the player about a +1
 * reward. Both listeners get the same Dialog, so either one can close it, and only "No, thanks"
 * saves an opt-out. Unlike InterstitialAd, nothing is caught here, so an exception while building
 * or showing the dialog reaches the caller.
 */
package com.jaltanix.SixerCricketHero.support;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanix.SixerCricketHero.GameState;

public final class RatingPrompt
{
        public final void show()
        {
                final Activity activity = GameState.activity;
                final Dialog dialog = new Dialog(activity);
                dialog.setTitle("G+1 Sixer Cricket Hero");

                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView textView1 = new TextView(activity);
                textView1.setText("G+1 will get you a power bat which adds 10% more power for each stroke. To get the power bat click on the g+1 icon available on the bottom right corner. Thanks for your support!");
                // The width is in pixels, the same as the text in InterstitialAd.
                textView1.setWidth(240);
                textView1.setPadding(4, 0, 4, 10);
                layout.addView(textView1);

                Button button1 = new Button(activity);
                button1.setText("OK");
                // OK only closes the dialog; the opt-out flag is written only by the second
                // button.
                button1.setOnClickListener(new GPlusOkListener(this, dialog));
                layout.addView(button1);

                Button button3 = new Button(activity);
                button3.setText("No, thanks");
                button3.setOnClickListener(new GPlusNoThanksListener(this, dialog));
                layout.addView(button3);

                dialog.setContentView(layout);
                dialog.show();
        }
}
