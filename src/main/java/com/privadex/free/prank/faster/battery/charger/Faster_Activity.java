package com.privadex.free.prank.faster.battery.charger;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Calendar;

public class Faster_Activity extends Activity implements View.OnTouchListener {
	TextView batteryInfo;
	ImageView imgViewBattery;
	int[] imgViewBatteryIds = { R.drawable.battery_1, R.drawable.battery_2,
			R.drawable.battery_3, R.drawable.battery_4, R.drawable.battery_5 };
	Calendar calendar;
	CountDownTimer countDownTimer;
	CountDownTimer levelTimer;
	RelativeLayout top;
	int timeHour, timeMinutes, timeSec, x, timeAmPm;
	Button start, quit;
	public static int level;
	TextView txtViewInfo;
	private StartAppAd startAppAd = new StartAppAd(this);
	int nextLevel;
	private InterstitialAd interstitial;
	SharedPreferences prefs;
	String plug;
	private boolean fullcharging = true;
	private boolean charging_100 = true;
	private boolean charg = true;
	private AnimationDrawable frameAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.activity_main);
		InterstitialAdmob();
		BannerAdmob();
		// declare ids
		batteryInfo = findViewById(R.id.textViewBatteryInfo);
		imgViewBattery = findViewById(R.id.ImageViewBattery);
		txtViewInfo = findViewById(R.id.TextViewInfo);
		top = findViewById(R.id.top);
		prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		start = findViewById(R.id.start);
		quit = findViewById(R.id.quit);
		start.setOnTouchListener(this);
		quit.setOnTouchListener(this);

		// Loads Animation Images
		imgViewBattery.setBackgroundResource(R.drawable.battery_anim);
		frameAnimation = (AnimationDrawable) imgViewBattery.getBackground();
		frameAnimation.stop();

		// Repeating one-second timer
		countDownTimer = new CountDownTimer(1000, 100) {
			@Override
			public void onTick(long millisUntilFinished) {
				calendar = Calendar.getInstance();
				formatDigits(calendar.get(Calendar.SECOND));

			}

			@Override
			public void onFinish() {
				start();

			}
		}.start();

		// calendar
		calendar = Calendar.getInstance();
		timeHour = calendar.get(Calendar.HOUR);
		timeMinutes = calendar.get(Calendar.MINUTE);
		timeSec = calendar.get(Calendar.SECOND);
		txtViewInfo.setTextSize(45);

		timeAmPm = calendar.get(Calendar.AM_PM);

		registerReceiver(this.batteryInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		// Shows the level and raises it by one every 20 seconds
		levelTimer = new CountDownTimer(20000, 1000) {

			public void onTick(long millisUntilFinished) {
				if (level < 100) {
					txtViewInfo.setText(level + "%");
				} else if (level >= 100) {
					txtViewInfo.setText("100%");
				}

			}

			public void onFinish() {
				nextLevel = level + 1;
				level = nextLevel;
				if (nextLevel == 100) {
					txtViewInfo.setText("100%");
					cancel();
				}

				start();
			}

		}.start();
	}

	// format seconds
	private String formatDigits(long num) {
		return (num < 10) ? "0" + num : Long.toString(num);
	}

	// Loads Banner
	public void BannerAdmob() {
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();

		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		countDownTimer.cancel();
		levelTimer.cancel();
		unregisterReceiver(batteryInfoReceiver);
		super.onDestroy();
	}

	// Broadcast receiver
	public BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {

			int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			boolean present = intent.getExtras().getBoolean(
					BatteryManager.EXTRA_PRESENT);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
			String technology = intent.getExtras().getString(
					BatteryManager.EXTRA_TECHNOLOGY);
			int temperature = intent.getIntExtra(
					BatteryManager.EXTRA_TEMPERATURE, 0);
			int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

			level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

			// check plugged type
			if (plugged == 0) {
				plug = "Not Plugged";
				frameAnimation.stop();

			} else if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
				plug = "Charger";
				frameAnimation.start();

			} else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
				plug = "USB";
				frameAnimation.start();
			}
			batteryInfo.setText(new StringBuilder().append("Health: ")
					.append(health).append("\n").append("Level: ")
					.append(level).append("\n").append("Plugged: ")
					.append(plug).append("\n").append("Present: ")
					.append(present).append("\n").append("Scale: ")
					.append(scale).append("\n").append("Status: ")
					.append(status).append("\n").append("Technology: ")
					.append(technology).append("\n").append("Temperature: ")
					.append(temperature).append("K").append("\n")
					.append("Voltage: ").append(voltage).append("mV")
					.append("\n").toString());
			int ivl = (level / 20);
			if (level > 0) {
				ivl = (level / 20);
			}

			if (Faster_PowerUtil.isConnected(context)) {
				if (level == 100) {
					imgViewBattery.setBackgroundResource(R.drawable.battery_5);
				} else {
					imgViewBattery.setBackground(frameAnimation);
					frameAnimation.start();
				}
			} else {
				if (ivl <= 1)
					imgViewBattery.setBackgroundResource(R.drawable.battery_1);
				else if (ivl == 2)
					imgViewBattery.setBackgroundResource(R.drawable.battery_2);
				else if (ivl == 3)
					imgViewBattery.setBackgroundResource(R.drawable.battery_3);
				else if (ivl == 4)
					imgViewBattery.setBackgroundResource(R.drawable.battery_4);
				else
					imgViewBattery.setBackgroundResource(R.drawable.battery_5);
				if (fullcharging) {
					int count = prefs.getInt("count_plug", 1);
					if (count == 3) {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt("count_plug", 1);
						editor.commit();
						fullcharging = false;

						finish();

						Intent i = new Intent(Faster_Activity.this,
								Faster_Activity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						overridePendingTransition(0, 0);
						startActivity(i);

					} else {
						int nextCount = prefs.getInt("count_plug", 1) + 1;

						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt("count_plug", nextCount);
						editor.commit();
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);

						alertDialogBuilder.setTitle("Plug In");

						alertDialogBuilder
								.setMessage("Please Plug in your Charger First")
								.setCancelable(false)
								.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												if (Faster_PowerUtil
														.isConnected(context)) {
													if (level == 100) {
														imgViewBattery
																.setBackgroundResource(R.drawable.battery_5);
													} else {
														imgViewBattery
																.setBackground(frameAnimation);
														frameAnimation.start();

													}
													// show the ad
													startAppAd.showAd();
													// load the next ad
													startAppAd.loadAd();

												}

												fullcharging = true;
												dialog.cancel();
											}
										});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
						fullcharging = false;
					}
				} 
				frameAnimation.stop();
			}

			if (level == 100) {
				imgViewBattery.setBackgroundResource(R.drawable.battery_5);
				if (charging_100) {
					int count = prefs.getInt("coun", 1);
					if (count == 3) {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt("coun", 1);
						editor.commit();
						charging_100 = false;

					} else {
						int nextCount = prefs.getInt("coun", 1) + 1;

						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt("coun", nextCount);
						editor.commit();
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);

						// set title
						alertDialogBuilder.setTitle("Charging level");

						// set dialog message
						alertDialogBuilder
								.setMessage("Full")
								.setCancelable(false)
								.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {

												dialog.cancel();
											}
										});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
						charg = true;

					}
				}
			}

		}

	};

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	public void InterstitialAdmob() {

		interstitial = new InterstitialAd(Faster_Activity.this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}

		});
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		switch (v.getId()) {

		case R.id.start:
			// show the ad
			startAppAd.showAd();
			// load the next ad
			startAppAd.loadAd();
			if (charg) {
				charg = false;
				final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);

				alertDialogBuilder.setTitle("Do you want to turn\nMobile Data Off!");

				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
										if (mBluetoothAdapter != null) {
											mBluetoothAdapter.disable();
										}
										Intent intent = new Intent(
												"android.location.GPS_ENABLED_CHANGE");
										intent.putExtra("enabled", false);
										try {
											sendBroadcast(intent);
										} catch (SecurityException e) {
											// protected on some versions
										}
										turnGPSOff();
										charg = true;

										dialog.cancel();
									}
								});

				alertDialogBuilder.setCancelable(false).setNegativeButton(
						"NO", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								charg = true;
								dialog.cancel();
							}
						});

				final AlertDialog alertDialog = alertDialogBuilder.create();

				alertDialog.show();

			}

			break;
		case R.id.quit:
			finish();
			InterstitialAdmob();
			break;

		}

		return false;
	}

	private void turnGPSOff() {
		String provider = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		if (provider != null && provider.contains("gps")) { // if gps is enabled
			final Intent poke = new Intent();
			poke.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}
	}
}
