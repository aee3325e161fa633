// Stand-in for Google Play services' connection result (obfuscated name kept): the failure the
// sign-in stand-in reports, which has no resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public final class a
{
        public boolean a()
        {
                return false;
        }

        public void a(Activity activity) throws IntentSender.SendIntentException
        {
                throw new IntentSender.SendIntentException("no sign-in service");
        }
}
