/*
 * Keeps the player's settings and records in static fields, so every screen reads and writes the
 * same values without passing them around. loadPreferences copies the stored values in, and
 * savePreferences writes all of them back in one commit; both go through the activity field, which
 * must be set first. The default given to each getter equals that field's initializer, so a first
 * run behaves the same as a run in which nothing has been loaded yet.
 */
package com.jaltanix.SixerCricketHero;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.jaltanix.SixerCricketHero.support.InterstitialAd;

/**
 * State shared across the game, kept in the activity's SharedPreferences. exitRequested lives
 * only for the running process.
 */
public final class GameState
{
        /**
         * Must be assigned before loadPreferences or savePreferences, since preferences() calls a
         * method on it and a null here throws NullPointerException.
         */
        public static Activity activity;
        public static boolean exitRequested = false;
        public static boolean ratingShown = false;
        public static boolean isSocial = false;
        public static boolean firstTimeLoading = true;
        public static boolean askLeaderboardSubmit = true;
        public static boolean submitScoreToLeaderBoard = false;
        public static boolean dontShowRatingAgain = false;
        public static boolean dontShowGPlusRatingAgain = false;
        public static boolean soundEnabled = true;
        public static int userLongestSix = 0;
        public static int userTotalSixDistance = 0;
        public static int userMaxDistanceForOver = 0;
        /**
         * Built when the class is first initialized, which is before activity can be assigned.
         */
        public static InterstitialAd interstitialAd = new InterstitialAd();

        public static void loadPreferences()
        {
                final SharedPreferences prefs = preferences();
                ratingShown = prefs.getBoolean("ratingShown", false);
                isSocial = prefs.getBoolean("isSocial", false);
                firstTimeLoading = prefs.getBoolean("firstTimeLoading", true);
                askLeaderboardSubmit = prefs.getBoolean("askLeaderboardSubmit", true);
                submitScoreToLeaderBoard = prefs.getBoolean("submitScoreToLeaderBoard", false);
                dontShowRatingAgain = prefs.getBoolean("dontShowRatingAgain", false);
                dontShowGPlusRatingAgain = prefs.getBoolean("dontShowGPlusRatingAgain", false);
                soundEnabled = prefs.getBoolean("soundEnabled", true);
                userLongestSix = prefs.getInt("userLongestSix", 0);
                userTotalSixDistance = prefs.getInt("userTotalSixDistance", 0);
                userMaxDistanceForOver = prefs.getInt("userMaxDistanceForOver", 0);
        }

        public static void savePreferences()
        {
                // Every key is written on each save, not only the changed ones, and commit writes
                // synchronously, so a read of the store right after a save sees the new values.
                preferences().edit()
                        .putBoolean("ratingShown", ratingShown)
                        .putBoolean("isSocial", isSocial)
                        .putBoolean("firstTimeLoading", firstTimeLoading)
                        .putBoolean("askLeaderboardSubmit", askLeaderboardSubmit)
                        .putBoolean("submitScoreToLeaderBoard", submitScoreToLeaderBoard)
                        .putBoolean("dontShowRatingAgain", dontShowRatingAgain)
                        .putBoolean("dontShowGPlusRatingAgain", dontShowGPlusRatingAgain)
                        .putBoolean("soundEnabled", soundEnabled)
                        .putInt("userLongestSix", userLongestSix)
                        .putInt("userTotalSixDistance", userTotalSixDistance)
                        .putInt("userMaxDistanceForOver", userMaxDistanceForOver)
                        .commit();
        }

        private static SharedPreferences preferences()
        {
                // The file name and private mode are fixed, so load and save always use the same
                // store for this app.
                return activity.getSharedPreferences("SixerCricketHero", Context.MODE_PRIVATE);
        }
}
