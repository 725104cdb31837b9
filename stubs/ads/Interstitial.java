/*
 * Stand-in for an interstitial ad network. No ad network is rebuilt or called: show() only puts up
 * a short visible placeholder, a toast reading "Anzeige", where the ad would appear.
 */
package ads;

import android.content.Context;
import android.widget.Toast;

public class Interstitial {

	private final Context context;

	public Interstitial(Context context) {
		this.context = context;
	}

	/**
	 * Must run on the UI thread.
	 */
	public void show() {
		Toast.makeText(context, "Anzeige", Toast.LENGTH_SHORT).show();
	}
}
