/*
 * Tests, through the Play helper under Robolectric, how the activity reacts to leaving and
 * returning, to Google sign-in, and to the leaderboard question. Pausing releases the wake lock,
 * stops the loop thread and writes GameState to preferences, and resuming takes the lock and
 * restarts the loop. A failed connection clears ratingShown, and a sign-in result sets isSocial.
 * Each test seeds preferences through Play's constructor, and those preferences stay shared by
 * every Play made in the same test.
 */
package com.jaltanix.SixerCricketHero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest
{
        @Test
        public void leavingReleasesTheWakeLockStopsTheLoopAndSavesAndComingBackStartsThem() throws Exception
        {
                // Play only creates and starts the activity, so the loop thread begins at
                // resume().
                Play play = new Play();
                play.controller.resume();
                PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
                assertTrue(wakeLock.isHeld());
                // The loop runs on its own thread, so the test polls countUpValue every 10 ms for
                // up to about 10 s until a frame has run.
                for(int i = 0; i < 1000 && play.screen.countUpValue == 0; i++)
                        Thread.sleep(10);
                GameState.userLongestSix = 123;
                // Waits for one more frame after the new value, so frames have certainly run while
                // userLongestSix was 123.
                for(int counting = play.screen.countUpValue, i = 0; i < 1000 && play.screen.countUpValue == counting; i++)
                        Thread.sleep(10);
                // Frames alone leave preferences untouched, so the 123 read after pause() can only
                // come from pausing.
                assertEquals("frames do not pause the screen", 0, Play.preferences().getInt("userLongestSix", 0));
                play.controller.pause();
                assertFalse(wakeLock.isHeld());
                assertEquals(123, Play.preferences().getInt("userLongestSix", 0));
                int counted = play.screen.countUpValue;
                // If countUpValue stays the same for 200 ms, the loop thread has stopped.
                Thread.sleep(200);
                assertEquals("the loop stopped", counted, play.screen.countUpValue);

                play.controller.resume();
                assertTrue(wakeLock.isHeld());
                for(int i = 0; i < 1000 && play.screen.countUpValue == counted; i++)
                        Thread.sleep(10);
                // Pausing before the assert stops the thread so it does not outlive the test.
                play.controller.pause();
                assertNotEquals("the loop runs again", counted, play.screen.countUpValue);
        }

        @Test
        public void signInFailsThroughTheStandInAndASignInResultMakesTheUserSocial() throws Exception
        {
                // ratingShown is seeded true, so reading false later shows that the
                // connection-failure path reached the activity.
                Play play = new Play("ratingShown", true);
                assertFalse("the failure reached the activity", Play.preferences().getBoolean("ratingShown", true));
                assertNotNull(Play.find(play.activity.getWindow().getDecorView(), view -> view instanceof PlusOneButton));
                // A result with request code 9998 and RESULT_OK is what marks the user social.
                shadowOf(play.activity).callOnActivityResult(9998, Activity.RESULT_OK, null);
                assertTrue(Play.preferences().getBoolean("isSocial", false));

                // isSocial from the step above is still saved, so this second launch starts as a
                // social user.
                Play social = new Play("firstTimeLoading", false);
                View root = social.activity.getWindow().getDecorView();
                assertNull(Play.find(root, view -> view instanceof PlusOneButton));
                assertNotNull(Play.find(root, view -> view instanceof com.google.android.gms.ads.e));
                // For this user the target falls between 350 and 599.
                assertTrue(social.screen.targetRuns >= 350 && social.screen.targetRuns < 600);
                social.start();
                social.bowl(100);
                social.hit();
                assertEquals(1.1f, social.screen.powerScale, 0f);
        }

        @Test
        public void aSocialUserIsAskedAboutTheLeaderboardAndEachAnswerIsSaved()
        {
                // The three arrays are read together: Yes submits and stops asking, No does
                // neither, and the neutral button keeps asking.
                int[] answers = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
                boolean[] submit = {true, false, false};
                boolean[] askAgain = {false, false, true};
                for(int i = 0; i < answers.length; i++)
                {
                        // Every round seeds the same values again, so one answer never carries
                        // over into the next round.
                        new Play("isSocial", true, "firstTimeLoading", false, "askLeaderboardSubmit", true, "ratingShown", true);
                        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                        assertEquals("Do you like to submit your scores to the leaderboard?", shadowOf(dialog).getMessage());
                        dialog.getButton(answers[i]).performClick();
                        // Runs the work that the click posted to the main looper before
                        // preferences are read.
                        shadowOf(Looper.getMainLooper()).idle();
                        // Each default is the opposite of the expected value, so a key that was
                        // never written fails.
                        assertEquals(submit[i], Play.preferences().getBoolean("submitScoreToLeaderBoard", !submit[i]));
                        assertEquals(askAgain[i], Play.preferences().getBoolean("askLeaderboardSubmit", !askAgain[i]));
                        // Only Yes connects the client, and its failure clears ratingShown as in
                        // the test above, so the other answers leave it true.
                        assertEquals("only Yes connects the client", i != 0, Play.preferences().getBoolean("ratingShown", false));
                }
        }
}
