/*
 * Services that a Screen reaches through its game field: switching screens, input, graphics, audio
 * and sharing; GameActivity implements it.
 */
package com.jaltanix.engine;

public interface GameHost
{
        void setScreen(Screen newScreen);

        EventSource getEventSource();

        Graphics getGraphics();

        SoundLoader getAudio();
        
        void share();
}
