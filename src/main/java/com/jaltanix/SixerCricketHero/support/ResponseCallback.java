package com.jaltanix.SixerCricketHero.support;

/**
 * Receives an asynchronous result. UserRegistrationTask passes its response body, possibly empty.
 */
public abstract interface ResponseCallback
{
        public abstract void onResult(Object result);
}
