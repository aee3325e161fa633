/*
 * Shows the interstitial ad held in GameState when run on the UI thread.
 */
package com.jaltanix.SixerCricketHero;

final class RunOnUiAction implements Runnable {

	RunOnUiAction(CricketGameScreen screen) 
	{
	}

    @Override
    public final void run()
    {
    	GameState.interstitialAd.show();
    }

}
