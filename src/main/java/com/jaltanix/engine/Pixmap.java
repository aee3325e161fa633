/*
 * Image handle returned by Graphics.newPixmap, with its size and a dispose call.
 */
package com.jaltanix.engine;

public interface Pixmap
{
        int getWidth();

        int getHeight();

        void dispose();

}
