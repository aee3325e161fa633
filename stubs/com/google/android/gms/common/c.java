// Stand-in for Google Play services' connection-failed listener (obfuscated name kept).
package com.google.android.gms.common;

public interface c
{
        void a(a result);
}
