package com.jaltanix.engine;

/**
 * Sound effect created by AndroidAudio on its shared SoundPool.
 */
public abstract interface Sound
{
        public abstract void play();

        public abstract void dispose();
}
