// Stand-in for Google Play services' ad request and its builder (obfuscated name kept): a()
// returns the built request, which asks for nothing.
package com.google.android.gms.ads;

public final class c_2
{
        public c_2 a()
        {
                return this;
        }
}
