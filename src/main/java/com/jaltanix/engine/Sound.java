/*
 * A loaded sound effect that can be played and then released.
 */
package com.jaltanix.engine;

public interface Sound
{
        void play();

        void dispose();
}
