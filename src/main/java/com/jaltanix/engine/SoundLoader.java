/*
 * Loads a Sound by file name; AndroidAudio reads the file from the app's assets.
 */
package com.jaltanix.engine;

public interface SoundLoader
{
        Sound loadSound(String fileName);
}
