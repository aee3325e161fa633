// Stand-in for Google Play services' connection callbacks (obfuscated name kept).
package com.google.android.gms.common.api;

public interface c
{
        void a_();

        void b();
}
