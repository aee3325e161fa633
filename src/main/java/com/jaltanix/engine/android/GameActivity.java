/*
 * Base activity that hosts the game. onCreate sets up a full-screen RenderView, a fixed-size frame
 * bitmap shared by rendering and graphics, audio, input, the first Screen, an ad view and a +1
 * button, and the class implements GameHost so screens can reach these services. The lifecycle
 * methods start and stop the render thread and the wake lock, and both finish and onPause can end
 * the process. setScreen switches screens, while RenderView calls getScreen from its own thread on
 * every frame. Flags in GameState decide which overlays appear and whether onStart posts the
 * leaderboard prompt.
 */
package com.jaltanix.engine.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.plus.PlusOneButton;
import com.jaltanix.SixerCricketHero.GameState;
import com.jaltanix.SixerCricketHero.support.ExitHelper;
import com.jaltanix.engine.EventSource;
import com.jaltanix.engine.GameHost;
import com.jaltanix.engine.Graphics;
import com.jaltanix.engine.Screen;
import com.jaltanix.engine.SoundLoader;

public abstract class GameActivity extends Activity implements
		com.google.android.gms.common.api.c, com.google.android.gms.common.c, GameHost {
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Handles only request code 9998 with RESULT_OK: it saves the social flag and drops the
		// stored connection result, then calls a() on the client unless b() returns true.
		if (requestCode == 9998) {
			if (resultCode == Activity.RESULT_OK) {
				GameState.isSocial = true;
				GameState.savePreferences();
				connectionResult = null;
				if (!plusClient.b()) {
					plusClient.a();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Request a full screen window
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Stored so that code without a reference to this activity can reach it, such as the
		// dialogs built on GameState.activity and QuitClickListener.
		GameState.activity = this;

		// determine device orientation
		final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// Set game resolution independent of device screen resolution
		final int frameBufferWidth = isLandscape ? 1280 : 800;
		// The buffer is 1280 by 800 in landscape and 800 by 1280 in portrait, whatever the
		// device's resolution.
		final int frameBufferHeight = isLandscape ? 800 : 1280;
		final Bitmap frame = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Bitmap.Config.RGB_565);

		// Ratio of frame-buffer pixels to display pixels; for example, a landscape display 1920
		// pixels wide gives 1280 / 1920 = 0.667.
		final float scaleX = (float) frameBufferWidth
				/ getWindowManager().getDefaultDisplay().getWidth();
		final float scaleY = (float) frameBufferHeight
				/ getWindowManager().getDefaultDisplay().getHeight();

		// The same bitmap goes to RenderView, which stretches it onto the surface, and to
		// AndroidGraphics.
		renderView = new RenderView(this, frame);

		graphics = new AndroidGraphics(getAssets(), frame);
		audio = new AndroidAudio(this);
		// The input source receives the view and both ratios.
		eventSource = new AndroidInput(this, renderView, scaleX, scaleY);

		screen = createInitialScreen();

		progressDialog = new ProgressDialog(this);
		try {

			adView = new com.google.android.gms.ads.e(this);
			adView.a("YOUR_AD_UNIT_ID");
			adView.a(d_2.a);

			// On a first-time load no ad request is made, and the ad view is not added to the
			// layout.
			if (!GameState.firstTimeLoading) {
				c_2 request = new c_2()
						.a();
				adView.a(request);
			}

			final LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.alignWithParent = true;
			adView.setLayoutParams(params);

			final LayoutParams fillParams = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			final RelativeLayout layout = new RelativeLayout(this);
			// The +1 button container sits at the bottom right, 10 pixels in from the right edge
			// and 50 up from the bottom.
			layout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			layout.setLayoutParams(fillParams);
			layout.setPadding(0, 0, 10, 50);

			final RelativeLayout layoutRoot = new RelativeLayout(this);

			// create the client to make requests.
			plusClient = new com.google.android.gms.plus.b(getApplicationContext(), this,
					this).a();

			plusOneButton = new PlusOneButton(this);
			plusOneButton.a();

			// Add game view
			layoutRoot.addView(renderView);
			// Children added later draw on top, so the +1 container and then the ad container sit
			// over the game view.
			layoutRoot.addView(layout);

			final RelativeLayout adLayout = new RelativeLayout(this);
			adLayout.setGravity(Gravity.TOP);
			adLayout.setLayoutParams(fillParams);
			adLayout.setPadding(0, 0, 0, 0);

			// The +1 button is added only while the player is not social.
			if (!GameState.isSocial) {
				layout.addView(plusOneButton);
			}
			if (!GameState.firstTimeLoading) {
				adLayout.addView(adView);
				layoutRoot.addView(adLayout);
			}

			setContentView(layoutRoot);

			if (!GameState.firstTimeLoading) {
				adView.setBackgroundColor(getResources().getColor(
						android.R.color.transparent));
			}

			// The wake lock is acquired in onResume and released in onPause; the tag is only a
			// label.
			final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(
					PowerManager.FULL_WAKE_LOCK, "GLGame");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called with a connection result. It clears and saves ratingShown, and while the progress
	 * dialog is showing and result.a() returns true it calls result.a(this). The result is then
	 * kept in connectionResult.
	 */
	@Override
	public final void a(com.google.android.gms.common.a result) {
		GameState.ratingShown = false;
		GameState.savePreferences();

		if (progressDialog.isShowing()) {
			// Start to resolve the connection error.
			if (result.a()) {
				try {
					result.a(this);
				} catch (IntentSender.SendIntentException e) {
					// Try connecting again.
					plusClient.a();
				}
			}
		}
		// Save a connectionResult
		connectionResult = result;
	}

	/**
	 * Subclasses override this to supply the first screen; it must not return null, because
	 * setScreen and onPause call pause on the current screen.
	 */
	public Screen createInitialScreen() {
		return null;
	}

	@Override
	public final EventSource getEventSource() {
		return eventSource;
	}

	@Override
	public final Graphics getGraphics() {
		return graphics;
	}

	@Override
	public final SoundLoader getAudio() {
		return audio;
	}

	@Override
	public void finish() {
		// Every finish, including the quit-dialog path, clears the first-time flag, which controls
		// the ad view in onCreate and the leaderboard prompt in onStart.
		GameState.firstTimeLoading = false;
		GameState.savePreferences();
		super.finish();

		// QuitClickListener sets exitRequested, so a quit from the dialog ends the process once
		// finishing is done.
		if (GameState.exitRequested) {
			ExitHelper.exitApp();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// This release pairs with the acquire in onResume.
		wakeLock.release();
		// The render thread is joined first, so no update() call is still running when the screen
		// is paused.
		renderView.pause();
		screen.pause();

		// If the activity is finishing, the process is ended here too.
		if (isFinishing()) {
			ExitHelper.exitApp();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		wakeLock.acquire();
		// Starts a new render thread; the pause() before it joined the previous one.
		renderView.resume();

		if (!GameState.isSocial) {
			// Refresh the state of the +1 button each time the activity
			// receives focus.
			plusOneButton
					.a("https://market.android.com/details?id=com.jaltanix.SixerCricketHero");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A player who is not social gets a() called on the client at every start; a social player
		// may be asked about leaderboard submission instead.
		if (!GameState.isSocial) {
			plusClient.a();
		} 
		else
		{
			// Asks only while askLeaderboardSubmit is true and this is not a first-time load;
			// NotNowListener keeps that flag true and the other two answers clear it.
			// runOnUiThread puts the dialog on the UI thread.
			if (GameState.askLeaderboardSubmit && !GameState.firstTimeLoading)
			{
	            runOnUiThread(new LeaderboardPrompt(this));
			}
		}

		// The first onStart in the process sets ExitHelper.firstLaunch to true; every later start,
		// such as coming back from the background, sets it to false.
		ExitHelper.checkFirstLaunch();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * This callback and b() below do nothing.
	 */
	@Override
	public final void a_() {
	}

	@Override
	public final void b() {
	}

	@Override
	public final void share() {
		// The screenshot URI comes from the graphics object and is attached as the stream.
		final Uri screenshot = graphics.getScreenshotUri();

		final Intent sendIntent = new Intent(Intent.ACTION_SEND);
		// A wildcard type is used because the intent carries both text and a stream.
		sendIntent.setType("*/*");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "SixerCricketHero");
		sendIntent.putExtra(Intent.EXTRA_TEXT,
				"I've hit "
						+ GameState.userLongestSix
						+ " meter six in \'Sixer Cricket Hero\'. Check out \'https://play.google.com/store/apps/details?id=com.jaltanix.SixerCricketHero\' and see whether you can beat me ;-)");
		sendIntent.putExtra(Intent.EXTRA_STREAM, screenshot);
		// The chooser lets the player pick the target app each time.
		startActivity(Intent.createChooser(sendIntent, "Share Score"));
	}

	@Override
	public final void setScreen(Screen newScreen) {
		if (newScreen == null) {
			throw new IllegalArgumentException("Screen must not be null");
		}

		// The old screen is paused before the new one resumes, and the field changes last;
		// RenderView reads it through getScreen on the render thread, so its next frame updates
		// the new screen.
		getScreen().pause();
		newScreen.resume();

		screen = newScreen;
	}

	final public Screen getScreen() {
		return screen;
	}

	/** The Android Plus client. */
	protected com.google.android.gms.plus.a_2 plusClient;
	private ProgressDialog progressDialog;

	private PlusOneButton plusOneButton;

	protected Screen screen;
	WakeLock wakeLock;
	RenderView renderView;
	Graphics graphics;
	SoundLoader audio;
	EventSource eventSource;
	private com.google.android.gms.ads.e adView;
	/**
	 * The last result from the connection callback; it is cleared when request 9998 returns OK.
	 */
	private com.google.android.gms.common.a connectionResult;
}
