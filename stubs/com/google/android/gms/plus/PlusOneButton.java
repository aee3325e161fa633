// Stand-in for Google Play services' +1 button: a plain, empty view.
// No +1 service is rebuilt here.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

public class PlusOneButton extends View
{
        public PlusOneButton(Context context)
        {
                super(context);
        }

        public void a()
        {
        }

        public void a(String url)
        {
        }
}
