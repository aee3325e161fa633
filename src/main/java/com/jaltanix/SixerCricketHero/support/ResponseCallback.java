/*
 * Receives the result of a UserRegistrationTask; its onPostExecute calls this on the UI thread.
 */
package com.jaltanix.SixerCricketHero.support;

public interface ResponseCallback
{
        void onResult(Object result);
}
