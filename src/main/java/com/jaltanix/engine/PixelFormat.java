/*
 * Pixel layouts a caller can request from Graphics.newPixmap.
 */
package com.jaltanix.engine;

public enum PixelFormat
{
        ARGB8888,
        ARGB4444,
        RGB565
}
