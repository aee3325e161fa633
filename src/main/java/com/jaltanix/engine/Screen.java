/*
 * Base class for game screens. Subclasses implement update, pause and resume, which RenderView and
 * GameActivity call, and they reach host services through the game field.
 */
package com.jaltanix.engine;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jaltanix.SixerCricketHero.GameState;

public abstract class Screen
{
        public Screen(GameHost game)
        {
                super();
                this.game = game;
        }

        public abstract void update(float deltaTime);

        public abstract void pause();

        public abstract void resume();
        
        public final void showQuitDialog()
        {
                // The dialog is built on GameState.activity; "No" has no listener, so that button
                // only closes the dialog.
                final DialogInterface.OnClickListener okListener = new QuitClickListener(this);
                
                new AlertDialog.Builder(GameState.activity)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Quit")
                    .setMessage("Do you really want to quit?")
                    .setPositiveButton("Yes", okListener)
                    .setNegativeButton("No", null)
                    .show();

        }
        

        /**
         * The host passed to the constructor, set once.
         */
        public final GameHost game;
}
