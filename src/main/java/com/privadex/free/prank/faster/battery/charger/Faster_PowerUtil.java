/*
 * Answers whether AC or USB power is attached by reading the plug extra of the last sticky
 * battery-changed broadcast.
 */
package com.privadex.free.prank.faster.battery.charger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class Faster_PowerUtil {
	// true while plugged into a charger or USB
	public static boolean isConnected(Context context) {
		// A null receiver only fetches the current sticky intent and subscribes to nothing.
		Intent intent = context.registerReceiver(null, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		if (intent == null) {
			return false;
		}
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		// Zero means on battery, and any other plug type, such as wireless, counts as not
		// connected.
		return plugged == BatteryManager.BATTERY_PLUGGED_AC
				|| plugged == BatteryManager.BATTERY_PLUGGED_USB;
	}
}
