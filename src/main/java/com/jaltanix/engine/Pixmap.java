package com.jaltanix.engine;

/**
 * Image of fixed pixel size. Call dispose once it is no longer drawn.
 */
public abstract interface Pixmap
{
        public abstract int getWidth();

        public abstract int getHeight();

        public abstract void dispose();

}
