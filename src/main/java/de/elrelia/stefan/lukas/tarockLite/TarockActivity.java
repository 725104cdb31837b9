package de.elrelia.stefan.lukas.tarockLite;

import android.app.Activity;
import android.os.Bundle;

import ads.Interstitial;
import de.elrelia.stefan.lukas.tarockLite.control.TarockControl;
import de.elrelia.stefan.lukas.tarockLite.data.Soundpool;
import de.elrelia.stefan.lukas.tarockLite.data.TarockData;
import de.elrelia.stefan.lukas.tarockLite.view.TarockView;

/**
 * Starts the game: creates data, control, sounds and the view, and shows the view full screen
 * (the theme in the manifest removes title and status bar).
 */
public class TarockActivity extends Activity {

	private TarockControl tarockControl;
	private TarockView tarockView;
	private Soundpool soundpool;
	private Interstitial interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TarockData tarockData = new TarockData();
		tarockControl = new TarockControl(tarockData);
		// The view registers itself with the control and starts the updater once its surface
		// exists.
		soundpool = new Soundpool(this);
		tarockView = new TarockView(this, this, tarockData, tarockControl, soundpool);
		setContentView(tarockView);
		interstitial = new Interstitial(this);
	}

	/**
	 * Opens the menu, which also frees a turn that waits for a tap, and stops the updater.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		tarockView.setMenue();
		tarockControl.shutDown();
	}

	/**
	 * Starts a fresh updater and lets frames through without a tap.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		tarockControl.newUpdater();
		tarockView.setImReturn();
	}

	/**
	 * Frees the sounds once the game is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundpool.release();
	}

	/**
	 * During a game the back key opens the menu; from the menu it leaves the game.
	 */
	@Override
	public void onBackPressed() {
		if (tarockView.getMenue()) {
			super.onBackPressed();
		} else {
			tarockView.setMenue();
		}
	}

	/**
	 * Called from the updater thread and from the UI thread; the ad is shown on the UI thread.
	 */
	public void showad() {
		runOnUiThread(new Runnable() {
			public void run() {
				interstitial.show();
			}
		});
	}
}
