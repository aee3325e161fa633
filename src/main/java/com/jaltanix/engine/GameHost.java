package com.jaltanix.engine;

/**
 * Services a Screen receives from its host: switching, input, drawing, audio, sharing.
 */
public abstract interface GameHost
{
        public abstract void setScreen(Screen newScreen);

        public abstract EventSource getEventSource();

        public abstract Graphics getGraphics();

        public abstract SoundLoader getAudio();
        
        public abstract void share();
}
