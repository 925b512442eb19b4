/*
 * Checks that isConnected follows the plug extra of the latest sticky battery broadcast: true for
 * charger (1) and USB (2), false when none was sent or for unplugged (0).
 */
package com.privadex.free.prank.faster.battery.charger;

import static com.privadex.free.prank.faster.battery.charger.Faster_Start.battery;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Faster_PowerUtilTest {

	@Test
	public void connectedOnChargerOrUsbOnly() {
		Context context = RuntimeEnvironment.getApplication();
		// A fresh test has no sticky battery broadcast yet, so the lookup finds nothing.
		assertFalse(Faster_PowerUtil.isConnected(context));
		battery(context, 50, 1);
		assertTrue(Faster_PowerUtil.isConnected(context));
		battery(context, 50, 2);
		assertTrue(Faster_PowerUtil.isConnected(context));
		battery(context, 50, 0);
		assertFalse(Faster_PowerUtil.isConnected(context));
	}
}
