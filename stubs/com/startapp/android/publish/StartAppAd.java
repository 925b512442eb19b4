// Stand-in for the StartApp ad SDK, which can't be had here: shows no ad, reaches no network and
// logs each call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void onResume() {
		Log.i("StartAppAd", "onResume");
	}

	public void onBackPressed() {
		Log.i("StartAppAd", "onBackPressed");
	}

	public void showAd() {
		Log.i("StartAppAd", "showAd");
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd");
	}
}
