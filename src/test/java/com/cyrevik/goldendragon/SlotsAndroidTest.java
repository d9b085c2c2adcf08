/*
 * Checks that the app's launcher resolves to exactly SlotsAndroid, then starts it from that intent
 * with an Amazon user signed in. The test checks that setup publishes the instance in activityInst
 * and stores the Amazon user id that the user id request answered with.
 */
package com.cyrevik.goldendragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.amazon.inapp.purchasing.PurchasingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlotsAndroidTest {

	@After
	public void tearDown() {
		// userId is static; clearing it keeps later tests from seeing a signed-in Amazon user.
		PurchasingManager.userId = null;
	}

	@Test
	public void launcherStartsSlotsAndroidWithItsStores() {
		Application app = RuntimeEnvironment.getApplication();
		// Limited to this app's package, so launchers of other installed activities are not
		// counted.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
		assertEquals(1, launchers.size());
		ActivityInfo info = launchers.get(0).activityInfo;
		assertEquals(SlotsAndroid.class.getName(), info.name);

		// Set before setup so that the user id request made during start-up answers with a
		// successful response.
		PurchasingManager.userId = "amazon-player-1";
		ActivityController<SlotsAndroid> controller =
				Robolectric.buildActivity(SlotsAndroid.class, launch.setClassName(info.packageName, info.name)).setup();
		SlotsAndroid activity = controller.get();
		assertSame(activity, SlotsAndroid.activityInst);
		// Filled during setup from the successful user id response.
		assertEquals("amazon-player-1", activity.amazonIAPUserId);
		controller.destroy();
	}
}
