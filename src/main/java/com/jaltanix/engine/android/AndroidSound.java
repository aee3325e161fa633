/*
 * Plays one sample from a SoundPool that is passed in, addressed by its id; dispose unloads only
 * that id and leaves the pool itself open.
 */
package com.jaltanix.engine.android;

import android.media.SoundPool;

import com.jaltanix.engine.Sound;

public final class AndroidSound implements Sound
{

        AndroidSound(SoundPool soundPool, int soundId)
        {
                this.soundPool = soundPool;
                this.soundId = soundId;
        }

        @Override
        public final void play()
        {
                // Full volume on both channels, normal priority and rate, no loop.
                soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        @Override
        public final void dispose()
        {
                soundPool.unload(soundId);
        }

        final SoundPool soundPool;
        final int soundId;
}
