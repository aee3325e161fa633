/*
 * Plays whole games through the Play helper and checks the screen's state machine, the scoring
 * rules and the values saved to preferences. Each test calls start() and then moves between states
 * with bowl, hit and miss. A tap at (640, 600) is used to leave each result screen.
 */
package com.jaltanix.SixerCricketHero;

import static com.jaltanix.SixerCricketHero.Play.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest
{
        @Test
        public void aGameOfSixesIsWonThenSummedUpThenStartedAgain() throws Exception
        {
                Play play = new Play();
                CricketGameScreen screen = play.screen;
                // The random target always lies in [300, 550).
                assertTrue(screen.targetRuns >= 300 && screen.targetRuns < 550);
                play.start();
                assertEquals(READY, play.state());
                int over = 0;
                while(play.state() != WON)
                {
                        assertEquals(READY, play.state());
                        play.bowl(100);
                        assertFalse(screen.deliveryPath.isEmpty());
                        play.hit();
                        // 79 is the lowest score a hit counts for; the six-over test checks that a
                        // weaker shot gives 0.
                        assertTrue(screen.overScores[over] >= 79);
                        assertEquals(screen.runsScored, screen.overScores[over++]);
                        // An over that doesn't end the game waits on OVER_DONE until it is tapped.
                        if(play.state() == OVER_DONE)
                                play.tap(640, 600);
                }
                // Overs not played stay 0, so the sum of the positive entries is the total.
                assertEquals(Arrays.stream(screen.overScores).filter(runs -> runs > 0).sum(), screen.totalRuns);
                assertTrue(screen.totalRuns >= screen.targetRuns);
                // The winning total is stored as the over record.
                assertEquals(screen.totalRuns, Play.preferences().getInt("userMaxDistanceForOver", 0));
                assertTrue(play.played.contains("winSound"));
                play.tap(640, 600);
                assertEquals(SUMMARY, play.state());
                // A tap on the summary starts a new game, which resets totalRuns and begins the
                // target count-up.
                play.tap(640, 600);
                assertEquals(COUNT_UP, play.state());
                assertEquals(0, screen.totalRuns);
        }

        @Test
        public void theReplayButtonReplaysTheScoringShot() throws Exception
        {
                Play play = new Play();
                play.start();
                play.bowl(100);
                play.hit();
                // The replay must reuse this same path object, not a copy.
                Object shot = play.screen.deliveryPath;
                play.tap(700, 384);
                assertEquals(REPLAY, play.state());
                play.frames(3);
                assertSame(shot, play.screen.deliveryPath);
                // After three frames the ball is on path point 2, so the replay advances one point
                // per frame starting from point 0.
                assertEquals(play.screen.deliveryPath.get(2), play.screen.ballPos);
                play.tap(640, 600);
                assertEquals(OVER_DONE, play.state());
        }

        @Test
        public void aMissEndsOnTheMissedScreenWithItsLivesFrameCappedAtFour() throws Exception
        {
                Play play = new Play();
                play.start();
                play.bowl(50);
                play.touch(640, 600, MotionEvent.ACTION_DOWN);
                // A touch before the ball reaches the hit window doesn't hit, and the ball keeps
                // flying.
                assertEquals("a swing before the hit window is no hit", FLYING_BALL, play.state());
                // Set to the cap, so the check below shows that a miss doesn't raise the count
                // past 4.
                play.screen.missCount = 4;
                play.miss();
                assertEquals(MISSED, play.state());
                assertEquals(4, play.screen.missCount);
                assertTrue(play.played.containsAll(Arrays.asList("missSound", "wicketSound")));
                play.tap(640, 600);
                assertEquals(SUMMARY, play.state());
        }

        @Test
        public void sixOversShortOfTheTargetLoseAndAShotUnder79ScoresNothing() throws Exception
        {
                Play play = new Play();
                play.start();
                // Six overs with bowl(0) all score 0, and the sixth one ends the game as LOST.
                for(int over = 0; over < 6; over++)
                {
                        if(over > 0)
                                play.tap(640, 600);
                        play.bowl(0);
                        play.hit();
                        assertEquals(0, play.screen.overScores[over]);
                }
                assertEquals(LOST, play.state());
                assertEquals(0, play.screen.totalRuns);
        }

        @Test
        public void longestAndTotalSixesAreKeptOverARestartAndShownOnTheSummary() throws Exception
        {
                Play play = new Play();
                play.start();
                play.bowl(100);
                play.hit();
                int six = play.screen.runsScored;
                assertTrue(six >= 79);
                play.tap(640, 600);
                play.bowl(100);
                play.miss();
                play.tap(640, 600);
                assertEquals(SUMMARY, play.state());
                assertEquals(six, GameState.userLongestSix);
                assertEquals(six, GameState.userTotalSixDistance);
                // Clearing the statics and building a new Play shows that both values were saved
                // and are read back.
                GameState.userLongestSix = GameState.userTotalSixDistance = 0;

                new Play();
                assertEquals(six, GameState.userLongestSix);
                assertEquals(six, GameState.userTotalSixDistance);
        }

        @Test
        public void theSoundButtonSwitchesSoundAndOnlyAStrictlyInsideTouchCounts() throws Exception
        {
                Play play = new Play();
                play.start();
                play.bowl(50);
                // The button's corners (40, 125) and (116, 201) count as outside; (41, 126), one
                // pixel inside, switches the sound.
                play.touch(40, 125, MotionEvent.ACTION_UP);
                play.touch(116, 201, MotionEvent.ACTION_UP);
                assertTrue(GameState.soundEnabled);
                play.touch(41, 126, MotionEvent.ACTION_UP);
                assertFalse(GameState.soundEnabled);
                assertFalse(Play.preferences().getBoolean("soundEnabled", true));
                play.miss();
                // With sound off, the miss plays nothing at all.
                assertEquals(Arrays.asList(), play.played);
                play.tap(78, 163);
                assertTrue(Play.preferences().getBoolean("soundEnabled", false));
                // The switch plays a click only when it turns sound on.
                assertEquals(Arrays.asList("clickSound"), play.played);
        }
}
