// Stand-in for Google Play services' ad banner view (obfuscated name kept). No ad service is
// rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class e extends View
{
        public e(Context context)
        {
                super(context);
        }

        public void a(String adUnitId)
        {
        }

        public void a(d_2 size)
        {
        }

        public void a(c_2 request)
        {
        }
}
