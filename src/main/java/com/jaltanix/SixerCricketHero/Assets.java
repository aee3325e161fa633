/*
 * Holds every image and sound of the game in static fields that stay null until load runs, so load
 * must finish before any screen draws or plays them. load gets the Graphics and SoundLoader from
 * the host and fills each field from the asset whose name matches it, so a wrong file name shows
 * up at startup and not in the middle of a game. LaunchTest reads every public field of this class
 * by reflection and fails on any null one, so a new field has to be assigned in load as well.
 */
package com.jaltanix.SixerCricketHero;

import com.jaltanix.engine.GameHost;
import com.jaltanix.engine.Graphics;
import com.jaltanix.engine.PixelFormat;
import com.jaltanix.engine.Pixmap;
import com.jaltanix.engine.Sound;
import com.jaltanix.engine.SoundLoader;

/**
 * The images and sounds CricketGameScreen draws and plays. Each is the asset file named after its
 * field, a .png or a .wav.
 */
public final class Assets
{
        /**
         * Images, one per asset file; every one of them is decoded with an alpha format except
         * stadium. The fields are public and mutable, so any code can replace one, and load never
         * frees the objects it replaces.
         */
        public static Pixmap adButton;
        public static Pixmap ball;
        public static Pixmap batsman;
        public static Pixmap bowler;
        public static Pixmap continuePrompt;
        public static Pixmap dialogPanel;
        public static Pixmap directionLabels;
        public static Pixmap directionMarker;
        public static Pixmap directionScale;
        public static Pixmap emptyOverSlot;
        public static Pixmap filledOverSlot;
        public static Pixmap instructions;
        public static Pixmap kilometresLabel;
        public static Pixmap largeDigits;
        public static Pixmap lives;
        public static Pixmap lostTitle;
        public static Pixmap metresLabel;
        public static Pixmap missedTitle;
        public static Pixmap noRunsTitle;
        public static Pixmap oversPanel;
        public static Pixmap powerMeter;
        public static Pixmap promoImage;
        public static Pixmap readyBall;
        public static Pixmap remainingPanel;
        public static Pixmap replayButton;
        public static Pixmap retryPrompt;
        public static Pixmap runsPanel;
        public static Pixmap scoresButton;
        public static Pixmap sixTitle;
        public static Pixmap smallDigits;
        public static Pixmap socialBadge;
        public static Pixmap soundOffButton;
        public static Pixmap soundOnButton;
        public static Pixmap stadium;
        public static Pixmap summaryPanel;
        public static Pixmap swingEffect;
        public static Pixmap swingHint;
        public static Pixmap targetLabel;
        public static Pixmap targetPanel;
        public static Pixmap targetTitle;
        public static Pixmap trailDot;
        public static Pixmap winTitle;

        /**
         * Sounds are loaded after every image in the same call, so an image that fails to load
         * leaves all of these unset.
         */
        public static Sound batHitSound;
        public static Sound cheerSound;
        public static Sound clickSound;
        public static Sound hitSound;
        public static Sound loseSound;
        public static Sound missSound;
        public static Sound wicketSound;
        public static Sound winSound;

        /**
         * Loads every field through the host. The opaque stadium is kept in RGB565, the sprites
         * in ARGB4444.
         */
        public static void load(GameHost game)
        {
                // Each is fetched once; the same Graphics then decodes every image, so the only
                // thing that differs between the image loads below is the pixel format asked for.
                final Graphics g = game.getGraphics();
                final SoundLoader audio = game.getAudio();
                // Fields are assigned one at a time in name order, so an exception on any file
                // stops the method there, and every field after it keeps its previous value, which
                // is null on the first load.
                adButton = g.newPixmap("adButton.png", PixelFormat.ARGB4444);
                ball = g.newPixmap("ball.png", PixelFormat.ARGB4444);
                batsman = g.newPixmap("batsman.png", PixelFormat.ARGB4444);
                bowler = g.newPixmap("bowler.png", PixelFormat.ARGB4444);
                continuePrompt = g.newPixmap("continuePrompt.png", PixelFormat.ARGB4444);
                dialogPanel = g.newPixmap("dialogPanel.png", PixelFormat.ARGB4444);
                directionLabels = g.newPixmap("directionLabels.png", PixelFormat.ARGB4444);
                directionMarker = g.newPixmap("directionMarker.png", PixelFormat.ARGB4444);
                directionScale = g.newPixmap("directionScale.png", PixelFormat.ARGB4444);
                emptyOverSlot = g.newPixmap("emptyOverSlot.png", PixelFormat.ARGB4444);
                filledOverSlot = g.newPixmap("filledOverSlot.png", PixelFormat.ARGB4444);
                instructions = g.newPixmap("instructions.png", PixelFormat.ARGB4444);
                kilometresLabel = g.newPixmap("kilometresLabel.png", PixelFormat.ARGB4444);
                largeDigits = g.newPixmap("largeDigits.png", PixelFormat.ARGB4444);
                lives = g.newPixmap("lives.png", PixelFormat.ARGB4444);
                lostTitle = g.newPixmap("lostTitle.png", PixelFormat.ARGB4444);
                metresLabel = g.newPixmap("metresLabel.png", PixelFormat.ARGB4444);
                missedTitle = g.newPixmap("missedTitle.png", PixelFormat.ARGB4444);
                noRunsTitle = g.newPixmap("noRunsTitle.png", PixelFormat.ARGB4444);
                oversPanel = g.newPixmap("oversPanel.png", PixelFormat.ARGB4444);
                powerMeter = g.newPixmap("powerMeter.png", PixelFormat.ARGB4444);
                promoImage = g.newPixmap("promoImage.png", PixelFormat.ARGB4444);
                readyBall = g.newPixmap("readyBall.png", PixelFormat.ARGB4444);
                remainingPanel = g.newPixmap("remainingPanel.png", PixelFormat.ARGB4444);
                replayButton = g.newPixmap("replayButton.png", PixelFormat.ARGB4444);
                retryPrompt = g.newPixmap("retryPrompt.png", PixelFormat.ARGB4444);
                runsPanel = g.newPixmap("runsPanel.png", PixelFormat.ARGB4444);
                scoresButton = g.newPixmap("scoresButton.png", PixelFormat.ARGB4444);
                sixTitle = g.newPixmap("sixTitle.png", PixelFormat.ARGB4444);
                smallDigits = g.newPixmap("smallDigits.png", PixelFormat.ARGB4444);
                socialBadge = g.newPixmap("socialBadge.png", PixelFormat.ARGB4444);
                soundOffButton = g.newPixmap("soundOffButton.png", PixelFormat.ARGB4444);
                soundOnButton = g.newPixmap("soundOnButton.png", PixelFormat.ARGB4444);
                // The only RGB565 request: that layout has no alpha channel, so any transparency
                // in the file is lost. It takes the same 16 bits per pixel as ARGB4444 but spends
                // them all on colour, 5, 6 and 5 bits against 4, 4 and 4.
                stadium = g.newPixmap("stadium.png", PixelFormat.RGB565);
                summaryPanel = g.newPixmap("summaryPanel.png", PixelFormat.ARGB4444);
                swingEffect = g.newPixmap("swingEffect.png", PixelFormat.ARGB4444);
                swingHint = g.newPixmap("swingHint.png", PixelFormat.ARGB4444);
                targetLabel = g.newPixmap("targetLabel.png", PixelFormat.ARGB4444);
                targetPanel = g.newPixmap("targetPanel.png", PixelFormat.ARGB4444);
                targetTitle = g.newPixmap("targetTitle.png", PixelFormat.ARGB4444);
                trailDot = g.newPixmap("trailDot.png", PixelFormat.ARGB4444);
                winTitle = g.newPixmap("winTitle.png", PixelFormat.ARGB4444);

                // Sound file names follow the same field-name rule, with .wav in place of .png.
                batHitSound = audio.loadSound("batHitSound.wav");
                cheerSound = audio.loadSound("cheerSound.wav");
                clickSound = audio.loadSound("clickSound.wav");
                hitSound = audio.loadSound("hitSound.wav");
                loseSound = audio.loadSound("loseSound.wav");
                missSound = audio.loadSound("missSound.wav");
                wicketSound = audio.loadSound("wicketSound.wav");
                winSound = audio.loadSound("winSound.wav");
        }
}
