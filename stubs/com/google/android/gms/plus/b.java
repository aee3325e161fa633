// Stand-in for Google Play services' +1 client builder (obfuscated name kept).
package com.google.android.gms.plus;

import android.content.Context;

public final class b
{
        /**
         * callbacks is ignored here, whereas the real builder hands it to the client.
         */
        public b(Context context, com.google.android.gms.common.api.c callbacks,
                        com.google.android.gms.common.c failureListener)
        {
                this.failureListener = failureListener;
        }

        public a_2 a()
        {
                return new a_2(failureListener);
        }

        private final com.google.android.gms.common.c failureListener;
}
