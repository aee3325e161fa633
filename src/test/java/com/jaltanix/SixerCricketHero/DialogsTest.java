/*
 * Drives the game's dialogs under Robolectric by tapping frame points and clicking dialog buttons,
 * then checks the intents started and the preferences saved. The rating and G+ prompts are opened
 * several times in a row, with one choice per opening. The quit test installs a SecurityManager so
 * that System.exit records its status instead of ending the JVM.
 */
package com.jaltanix.SixerCricketHero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.jaltanix.SixerCricketHero.support.RatingPrompt;

import java.io.FileInputStream;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest
{
        @Test
        public void theRateButtonShowsTheRatingDialog() throws Exception
        {
                Play play = new Play();
                play.start();
                // (178, 163) is where the rate button is tapped; each tap opens a new dialog, so
                // the dialog is fetched again every time.
                play.tap(178, 163);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                Play.click(dialog, "Rate Sixer Cricket Hero");
                assertFalse(dialog.isShowing());
                Intent store = shadowOf(play.activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=com.jaltanix.SixerCricketHero", store.getDataString());

                // With this on, Robolectric throws when no activity resolves a started intent, so
                // the next click checks that the dialog still closes when there is no store app.
                shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
                play.tap(178, 163);
                dialog = ShadowDialog.getLatestDialog();
                Play.click(dialog, "Rate Sixer Cricket Hero");
                assertFalse("no store app: the dialog closes", dialog.isShowing());

                play.tap(178, 163);
                dialog = ShadowDialog.getLatestDialog();
                Play.click(dialog, "Remind me later");
                assertFalse(dialog.isShowing());
                // Remind me later must leave the flag unset so the prompt can come back; only No,
                // thanks saves it.
                assertFalse(Play.preferences().getBoolean("dontShowRatingAgain", false));

                play.tap(178, 163);
                dialog = ShadowDialog.getLatestDialog();
                Play.click(dialog, "No, thanks");
                assertFalse(dialog.isShowing());
                assertTrue(Play.preferences().getBoolean("dontShowRatingAgain", false));
        }

        @Test
        public void theScoresButtonSharesTheScreenshotAndTheLongestSix() throws Exception
        {
                // Starts with 97 stored as the longest six, and the shared text must quote that
                // number.
                Play play = new Play("userLongestSix", 97);
                play.start();
                play.tap(278, 163);
                Intent chooser = shadowOf(play.activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I've hit 97 meter six"));
                Uri screenshot = send.getParcelableExtra(Intent.EXTRA_STREAM);
                // A PNG file begins with 0x89 and the letters P, N, G, so reading four bytes
                // proves the shared file is a PNG.
                byte[] header = new byte[4];
                try(FileInputStream in = new FileInputStream(screenshot.getPath()))
                {
                        in.read(header);
                }
                assertArrayEquals(new byte[] {(byte)0x89, 'P', 'N', 'G'}, header);
        }

        @Test
        public void theGPlusPromptClosesOnOkAndSavesNoThanks()
        {
                // The instance is not used again; it is created only for what its constructor sets
                // up before RatingPrompt is shown.
                new Play();
                new RatingPrompt().show();
                Dialog dialog = ShadowDialog.getLatestDialog();
                Play.click(dialog, "OK");
                assertFalse(dialog.isShowing());
                // OK closes the dialog without saving the opt-out; only No, thanks writes
                // dontShowGPlusRatingAgain.
                assertFalse(Play.preferences().getBoolean("dontShowGPlusRatingAgain", false));

                new RatingPrompt().show();
                dialog = ShadowDialog.getLatestDialog();
                Play.click(dialog, "No, thanks");
                assertFalse(dialog.isShowing());
                assertTrue(Play.preferences().getBoolean("dontShowGPlusRatingAgain", false));
        }

        /** Refuses to end the test JVM and keeps the status it was asked for. */
        static final class NoExit extends SecurityManager
        {
                int status = -1;

                @Override
                public void checkExit(int status)
                {
                        // Records the status before refusing, so the test can check the code the
                        // game exited with.
                        this.status = status;
                        throw new SecurityException("exit " + status);
                }

                /**
                 * Allows every other check, including setSecurityManager(null) in the finally
                 * block.
                 */
                @Override
                public void checkPermission(Permission permission)
                {
                }
        }

        @Test
        public void backAsksToQuitAndYesFinishesAndEndsTheProcess()
        {
                Play play = new Play();
                // Resumed so the activity and its screen are running before back is sent.
                play.controller.resume();
                play.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Do you really want to quit?", shadowOf(dialog).getMessage());
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                // Runs the work the click posted to the main looper, so its effects are visible
                // before the asserts.
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(dialog.isShowing());
                assertFalse(play.activity.isFinishing());

                play.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                NoExit noExit = new NoExit();
                System.setSecurityManager(noExit);
                try
                {
                        // Yes exits through System.exit while the looper runs, so the
                        // SecurityException from NoExit comes out of idle and is caught there.
                        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        try
                        {
                                shadowOf(Looper.getMainLooper()).idle();
                        }
                        catch (SecurityException e)
                        {
                        }
                        assertEquals(0, noExit.status);
                        assertTrue(play.activity.isFinishing());
                        assertFalse(Play.preferences().getBoolean("firstTimeLoading", true));
                        // Reset so the next assert shows that pause on its own also exits with
                        // status 0 once quitting was chosen.
                        noExit.status = -1;
                        try
                        {
                                play.controller.pause();
                        }
                        catch (SecurityException e)
                        {
                        }
                        assertEquals(0, noExit.status);
                }
                finally
                {
                        // Restores normal exit handling for later tests, even when an assert
                        // fails.
                        System.setSecurityManager(null);
                }
        }
}
