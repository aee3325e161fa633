// Stand-in for Google Play services' +1 sign-in client (obfuscated name kept). There is no
// sign-in service here: connecting always fails without a resolution, and it is never connected.
package com.google.android.gms.plus;

public final class a_2
{
        a_2(com.google.android.gms.common.c failureListener)
        {
                this.failureListener = failureListener;
        }

        public void a()
        {
                failureListener.a(new com.google.android.gms.common.a());
        }

        public boolean b()
        {
                return false;
        }

        private final com.google.android.gms.common.c failureListener;
}
