// Stand-in for the StartApp ad SDK, which can't be had here: sets nothing up, reaches no network
// and logs the call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId,
			boolean returnAds) {
		Log.i("StartAppSDK", "init");
	}
}
