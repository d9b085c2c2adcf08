/*
 * Drives the Amazon observer that the activity registers, through PurchasingManager's static
 * observer field, first with a failed response and then with a paid one for gems pack 2. After
 * each response it checks the stored gems balance and the ad logger's purchase reports.
 */
package com.cyrevik.goldendragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HanaAmazonIAPObserverTest {

	@Test
	public void onlySuccessfulAmazonPurchaseCreditsItsPackAndReachesAdLogger() {
		ActivityController<SlotsAndroid> controller = Robolectric.buildActivity(SlotsAndroid.class).setup();
		SlotsAndroid activity = controller.get();

		PurchasingManager.observer.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED, null));
		assertEquals(0, activity.getPreferences(Activity.MODE_PRIVATE).getInt(HanaGameAssets.GEMS_CURRENCY_ITEM_ID, 0));
		// Any report ends in "USD", so this proves that no purchase was reported at all.
		assertFalse(HanaGoogleStoreTest.adLogged("USD"));

		PurchasingManager.observer.onPurchaseResponse(new PurchaseResponse(
				PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL, HanaGameAssets.GEMS_PACK_2_PRODUCT_ID));
		// 33 is gems pack 2's amount added to an empty balance.
		assertEquals(33, activity.getPreferences(Activity.MODE_PRIVATE).getInt(HanaGameAssets.GEMS_CURRENCY_ITEM_ID, 0));
		assertTrue(HanaGoogleStoreTest.adLogged("2.99 USD"));
		controller.destroy();
	}
}
