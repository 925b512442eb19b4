/*
 * Holds the helpers the other tests import statically: launch builds the screen through its full
 * start-up, and battery sends one sticky battery-changed broadcast and runs the main looper. The
 * start test chains them with the level and plugged system properties and prints the percentage,
 * details, button labels and any open dialog.
 */
package com.privadex.free.prank.faster.battery.charger;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// The start: launches Faster_Activity under Robolectric, sends the battery state that the system
// would (-Dlevel=, -Dplugged= 0 unplugged, 1 charger, 2 USB) and prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class Faster_Start {

	// launches the screen as the launcher does
	static Faster_Activity launch() {
		// The package's own launch intent, taken from its launcher entry.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication()
						.getPackageName());
		// setup() runs create, start and resume and makes the window visible before the instance
		// is returned.
		return Robolectric.buildActivity(Faster_Activity.class,
				launcher).setup().get();
	}

	// sends the sticky battery state, then lets a second pass
	static void battery(Context context, int level, int plugged) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		intent.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
		intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
		intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
		intent.putExtra(BatteryManager.EXTRA_PRESENT, true);
		intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
		// Status follows the plug: 0 gives discharging, 1 or 2 gives charging.
		intent.putExtra(BatteryManager.EXTRA_STATUS, plugged == 0
				? BatteryManager.BATTERY_STATUS_DISCHARGING
				: BatteryManager.BATTERY_STATUS_CHARGING);
		intent.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
		// Sent as 250 and 4000; Faster_ActivityTest expects them back as 250K and 4000mV.
		intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, 250);
		intent.putExtra(BatteryManager.EXTRA_VOLTAGE, 4000);
		// Sticky, so registered receivers get it and a later registerReceiver(null, ...) returns
		// it, which Faster_PowerUtil reads.
		context.sendStickyBroadcast(intent);
		// Delivers the broadcast and runs anything due within that second.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void start() {
		Faster_Activity activity = launch();
		// Integer.getInteger reads the -D system properties; absent or unparsable values give 57%
		// on the charger.
		battery(activity, Integer.getInteger("level", 57),
				Integer.getInteger("plugged", 1));
		System.out.println(activity.txtViewInfo.getText());
		System.out.print(activity.batteryInfo.getText());
		System.out.println("[" + activity.start.getText() + "] [" + activity.quit.getText() + "]");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may be null or already dismissed, and only an open one is printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": "
					+ shadowOf(dialog).getMessage());
		}
	}
}
