/*
 * Implements SoundLoader with a single SoundPool: it loads sound files from the app's assets and
 * wraps each pool id in an AndroidSound.
 */
package com.jaltanix.engine.android;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.jaltanix.engine.Sound;
import com.jaltanix.engine.SoundLoader;

import java.io.IOException;

public final class AndroidAudio implements SoundLoader
{

        public AndroidAudio(Activity activity)
        {
                // While this activity is in front, the hardware volume keys adjust the music
                // stream, which is the stream the pool plays on.
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                assets = activity.getAssets();
        	// At most 20 streams play at the same time; the last argument is the sample-rate
        	// quality.
        	soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);        	
        }

        @Override
        public final Sound loadSound(String fileName)
        {
                try
                {
                	    AssetFileDescriptor assetDescriptor = assets.openFd(fileName);     
			        int soundId = soundPool.load(assetDescriptor, 0);
			        assetDescriptor.close();
			        return new AndroidSound(soundPool, soundId);					
                }
                catch (IOException e)
                {
                        // An IOException, such as a missing asset, becomes an unchecked exception
                        // whose message names the file, so callers need no try block.
                        throw new RuntimeException("Couldn't load sound '" + fileName + "'");
                }
        }

        AssetManager assets;
		SoundPool soundPool;
}
