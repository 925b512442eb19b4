/*
 * Drives Faster_Activity under Robolectric with battery broadcasts and checks what it shows, which
 * dialogs it raises, the counters it keeps in its preferences and the ad calls it makes. Each test
 * launches the screen, sends a battery state through Faster_Start.battery, then reads views, the
 * latest alert dialog or the messages the ad classes log under their own tags. The helpers idle
 * the main looper after each action, so posted work and dialog handlers have run before anything
 * is asserted.
 */
package com.privadex.free.prank.faster.battery.charger;

import static com.privadex.free.prank.faster.battery.charger.Faster_Start.battery;
import static com.privadex.free.prank.faster.battery.charger.Faster_Start.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Faster_ActivityTest {

	// the ad calls logged under a stand-in's tag
	static String ads(String tag) {
		StringBuilder calls = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Each message gets a trailing space, so expected strings end in one, e.g. a load then
			// a show gives "loadAd show ".
			calls.append(item.msg).append(" ");
		}
		return calls.toString();
	}

	static void touch(View view) {
		// Only a down event is sent, with no up, so this reaches touch listeners but would not
		// complete a click.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ShadowLooper.idleMainLooper();
	}

	static AlertDialog dialog() {
		// The most recently built AlertDialog, which may already be dismissed, or null if none was
		// built in this test.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		// Runs what the button's handler posted before the caller asserts.
		ShadowLooper.idleMainLooper();
	}

	static void assertPicture(int id, Faster_Activity activity) {
		Drawable picture = activity.imgViewBattery.getBackground();
		// Checks which drawable resource the background was inflated from.
		assertEquals(id, shadowOf(picture).getCreatedFromResId());
		// The animation must be running for the charging picture and must not be for any other.
		assertEquals(id == R.drawable.battery_anim, picture instanceof AnimationDrawable
				&& ((AnimationDrawable) picture).isRunning());
	}

	@Test
	public void launchShowsTheScreenAndAsksForAds() {
		Faster_Activity activity = launch();
		battery(activity, 57, 1);
		assertEquals("57%", activity.txtViewInfo.getText().toString());
		assertEquals("Start", activity.start.getText().toString());
		assertEquals("Quit", activity.quit.getText().toString());
		assertTrue(activity.findViewById(R.id.adView).isShown());
		// Launch initialises the SDK once, loads the banner once, and loads the interstitial, then
		// shows it once its posted load completes.
		assertEquals("init ", ads("StartAppSDK"));
		assertEquals("loadAd ", ads("AdView"));
		assertEquals("loadAd show ", ads("InterstitialAd"));
	}

	@Test
	public void batteryDetailsNameThePlug() {
		Faster_Activity activity = launch();
		battery(activity, 57, 2);
		// Health 2 and status 2 are the platform's good and charging codes; temperature and
		// voltage are the raw extras with a unit appended.
		assertEquals("Health: 2\nLevel: 57\nPlugged: USB\nPresent: true\nScale: 100\n"
				+ "Status: 2\nTechnology: Li-ion\nTemperature: 250K\nVoltage: 4000mV\n",
				activity.batteryInfo.getText().toString());
		battery(activity, 57, 1);
		assertTrue(activity.batteryInfo.getText().toString().contains("Plugged: Charger\n"));
		battery(activity, 57, 0);
		assertTrue(activity.batteryInfo.getText().toString().contains("Plugged: Not Plugged\n"));
	}

	@Test
	public void batteryPictureFollowsLevelAndCharger() {
		Faster_Activity activity = launch();
		// Unplugged, 10% and 45% pick different still pictures, and the charger at 45% switches to
		// the running animation.
		battery(activity, 10, 0);
		assertPicture(R.drawable.battery_1, activity);
		battery(activity, 45, 0);
		assertPicture(R.drawable.battery_2, activity);
		battery(activity, 45, 1);
		assertPicture(R.drawable.battery_anim, activity);
		// At 100% on USB the full picture replaces the animation, and dropping to 99% brings the
		// animation back.
		battery(activity, 100, 2);
		assertPicture(R.drawable.battery_5, activity);
		battery(activity, 99, 2);
		assertPicture(R.drawable.battery_anim, activity);
	}

	@Test
	public void percentRisesEveryTwentySecondsUpTo100() {
		Faster_Activity activity = launch();
		battery(activity, 99, 1);
		assertEquals("99%", activity.txtViewInfo.getText().toString());
		// One 20-second tick adds a point, 99 to 100, and forty more seconds leave it capped at
		// 100.
		ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
		assertEquals("100%", activity.txtViewInfo.getText().toString());
		ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
		assertEquals("100%", activity.txtViewInfo.getText().toString());
	}

	@Test
	public void plugInReminderRestartsTheScreenAtTheThird() {
		Faster_Activity activity = launch();
		battery(activity, 45, 0);
		assertEquals("Plug In", shadowOf(dialog()).getTitle());
		assertEquals("Please Plug in your Charger First", shadowOf(dialog()).getMessage());
		// The first reminder leaves count_plug at 2.
		assertEquals(2, activity.prefs.getInt("count_plug", 0));
		// no second reminder while one is open
		battery(activity, 45, 0);
		assertEquals(2, activity.prefs.getInt("count_plug", 0));
		press(DialogInterface.BUTTON_POSITIVE);
		battery(activity, 45, 0);
		assertEquals(3, activity.prefs.getInt("count_plug", 0));
		press(DialogInterface.BUTTON_POSITIVE);
		// Third round: count_plug resets to 1, and the screen finishes and starts a new
		// Faster_Activity.
		battery(activity, 45, 0);
		assertEquals(1, activity.prefs.getInt("count_plug", 0));
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(Faster_Activity.class.getName(), restart.getComponent().getClassName());
	}

	@Test
	public void plugInOkWithTheChargerInStartsTheAnimationAndAnAd() {
		Faster_Activity activity = launch();
		battery(activity, 45, 0);
		// only the Ok may act on the charger
		activity.unregisterReceiver(activity.batteryInfoReceiver);
		battery(activity, 45, 1);
		// Ok with the charger in switches to the animation; the StartApp log shows onResume from
		// launch, then showAd and loadAd.
		press(DialogInterface.BUTTON_POSITIVE);
		assertPicture(R.drawable.battery_anim, activity);
		assertEquals("onResume showAd loadAd ", ads("StartAppAd"));
	}

	@Test
	public void fullNoticeStopsAtTheThird() {
		Faster_Activity activity = launch();
		battery(activity, 100, 1);
		AlertDialog full = dialog();
		assertEquals("Charging level", shadowOf(full).getTitle());
		assertEquals("Full", shadowOf(full).getMessage());
		battery(activity, 100, 1);
		full = dialog();
		// After the second Full notice coun is 3.
		assertEquals(3, activity.prefs.getInt("coun", 0));
		battery(activity, 100, 1);
		// The third broadcast resets coun to 1, and neither it nor the fourth creates a dialog, as
		// the same-instance check after the fourth shows.
		assertEquals(1, activity.prefs.getInt("coun", 0));
		battery(activity, 100, 1);
		assertSame(full, dialog());
		assertEquals(1, activity.prefs.getInt("coun", 0));
	}

	@Test
	public void startButtonAsksOnceThenTurnsRadiosOff() {
		Faster_Activity activity = launch();
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		// Bluetooth on and GPS allowed give the Yes answer something to turn off.
		bluetooth.enable();
		Settings.Secure.putString(activity.getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "gps");
		touch(activity.start);
		AlertDialog ask = dialog();
		assertEquals("Do you want to turn\nMobile Data Off!", shadowOf(ask).getTitle());
		// Asking also shows and reloads a StartApp ad.
		assertTrue(ads("StartAppAd").contains("showAd loadAd"));
		touch(activity.start);
		// A second touch while the question is open raises no second dialog.
		assertSame(ask, dialog());
		// No closes the dialog, leaves Bluetooth on and broadcasts nothing.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ask.isShowing());
		assertTrue(bluetooth.isEnabled());
		assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());

		touch(activity.start);
		// Yes turns Bluetooth off, then broadcasts a GPS-off change followed by an intent aimed at
		// the settings widget provider, in that order.
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(bluetooth.isEnabled());
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals("android.location.GPS_ENABLED_CHANGE", sent.get(0).getAction());
		assertFalse(sent.get(0).getBooleanExtra("enabled", true));
		assertEquals("com.android.settings.widget.SettingsAppWidgetProvider",
				sent.get(1).getComponent().getClassName());
	}

	@Test
	public void quitClosesTheScreenAndShowsAnInterstitial() {
		// Built without the launcher intent, unlike launch(), so the controller is kept for
		// destroy().
		ActivityController<Faster_Activity> screen = Robolectric.buildActivity(
				Faster_Activity.class).setup();
		Faster_Activity activity = screen.get();
		touch(activity.quit);
		assertTrue(activity.isFinishing());
		// Two load-and-show pairs: one from launch, one from Quit.
		assertEquals("loadAd show loadAd show ", ads("InterstitialAd"));
		// the closed screen's timers stop
		screen.destroy();
		// level is static, so it outlives the destroyed activity; an unchanged value after 20
		// seconds means no tick ran.
		int level = Faster_Activity.level;
		ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
		assertEquals(level, Faster_Activity.level);
	}

	@Test
	public void backAndResumeTellStartApp() {
		Faster_Activity activity = launch();
		activity.onBackPressed();
		// onResume comes from launch; Back then forwards to StartApp and finishes the screen.
		assertEquals("onResume onBackPressed ", ads("StartAppAd"));
		assertTrue(activity.isFinishing());
	}
}
