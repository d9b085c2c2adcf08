/*
 * Runs the Google store through the full activity: a purchase is answered as Play's screen would
 * through onActivityResult, or is placed in IabHelper.ownedPurchases to stand as owned at start or
 * at buy time. Each test checks the balances in the activity's preferences, the dialogs and toasts
 * shown, which purchases are still owned after consumption, and the ad logger's reports.
 */
package com.cyrevik.goldendragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HanaGoogleStoreTest {

	/**
	 * The payload a purchase must carry to be credited; one with another payload credits nothing.
	 */
	static final String PAYLOAD = "iwantbillions888";

	private ActivityController<SlotsAndroid> controller;
	private SlotsAndroid activity;

	@After
	public void tearDown() {
		controller.destroy();
		// ownedPurchases is static and outlives each helper, so without this a purchase would leak
		// into the next test.
		IabHelper.ownedPurchases.clear();
	}

	@Test
	public void boughtPackIsCreditedOnceThenConsumed() throws Exception {
		start();
		activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_2_PRODUCT_ID);
		answerPlay(Activity.RESULT_OK, "GPA.100", HanaGameAssets.COINS_PACK_2_PRODUCT_ID, PAYLOAD);

		// Coins pack 2 is credited (7200) as soon as Play answers, before consumption.
		assertEquals(7200, balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID));
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Purchase succeeded", shadowOf(thanks).getTitle());
		assertEquals("Thank you!", shadowOf(thanks).getMessage());

		// Confirming the thanks dialog starts consumption, and idling the main looper runs
		// whatever it posted.
		thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		assertEquals("Processing order", shadowOf(wait).getTitle());
		assertFalse(wait.isShowing());
		assertTrue(IabHelper.ownedPurchases.isEmpty());
		assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
		// The balance is unchanged after consuming, so the pack is credited once.
		assertEquals(7200, balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID));
		assertTrue(adLogged("4.99 USD"));
	}

	@Test
	public void undeliveredPurchaseIsCreditedAtStartAndConsumed() {
		// Owned before the activity starts, as if the game died before delivering it.
		IabHelper.ownedPurchases.put(HanaGameAssets.GEMS_PACK_1_PRODUCT_ID,
				new Purchase("GPA.200", HanaGameAssets.GEMS_PACK_1_PRODUCT_ID, PAYLOAD));
		start();

		assertEquals(10, balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID));
		assertEquals("Purchase succeeded", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(IabHelper.ownedPurchases.isEmpty());
	}

	@Test
	public void unpaidOrUnverifiedPurchasesCreditNothing() throws Exception {
		start();
		activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_1_PRODUCT_ID);
		answerPlay(Activity.RESULT_OK, "GPA.300", HanaGameAssets.COINS_PACK_1_PRODUCT_ID, "someone else's");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_3_PRODUCT_ID);
		answerPlay(Activity.RESULT_CANCELED, null, null, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID));
	}

	@Test
	public void sameOrderDeliveredAgainAfterRestartIsNotCreditedTwice() throws Exception {
		start();
		activity.googleStore.buyConsumableItem(HanaGameAssets.GEMS_PACK_2_PRODUCT_ID);
		answerPlay(Activity.RESULT_OK, "GPA.400", HanaGameAssets.GEMS_PACK_2_PRODUCT_ID, PAYLOAD);
		// Destroyed before the thanks dialog is confirmed, so the purchase is still owned at the
		// next start.
		controller.destroy();

		start();
		// 33 rather than 66: the same order delivered again at restart is not credited twice.
		assertEquals(33, balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID));
		assertTrue(IabHelper.ownedPurchases.isEmpty());
		assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyingAnOwnedSkuDeliversItFromTheInventoryAndConsumesIt() {
		start();
		// Placed after start, so the start-up inventory query did not see it; buying it then meets
		// an already-owned answer.
		IabHelper.ownedPurchases.put(HanaGameAssets.GEMS_PACK_3_PRODUCT_ID,
				new Purchase("GPA.500", HanaGameAssets.GEMS_PACK_3_PRODUCT_ID, PAYLOAD));
		activity.googleStore.buyConsumableItem(HanaGameAssets.GEMS_PACK_3_PRODUCT_ID);

		// Gems pack 3 gives 84 gems from an empty balance.
		assertEquals(84, balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID));
		assertEquals("Purchase succeeded", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(IabHelper.ownedPurchases.isEmpty());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog) assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void grantOfAnUnknownProductCreditsNothingAndReportsOneDollar() {
		start();
		// A product missing from the catalogue still reaches the ad logger, reported as 1.0 USD.
		activity.googleStore.provideProduct2User(HanaGameAssets.prefix + ".unknown");

		assertEquals(0, balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID));
		assertEquals(0, balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID));
		assertTrue(adLogged("1.0 USD"));
	}

	private void start() {
		controller = Robolectric.buildActivity(SlotsAndroid.class).setup();
		activity = controller.get();
	}

	// Play's purchase screen answers through the activity
	private void answerPlay(int resultCode, String orderId, String productId, String payload) throws Exception {
		Intent data = new Intent();
		// With no order id the intent carries no purchase data, which is answered as canceled or
		// as an error, depending on the result code.
		if (orderId != null) {
			data.putExtra("INAPP_PURCHASE_DATA", new JSONObject().put("orderId", orderId).put("productId", productId)
					.put("developerPayload", payload).toString());
		}
		// The billing helper only answers when this matches the request code of the purchase flow
		// it launched.
		activity.onActivityResult(HanaGoogleStore.RC_REQUEST, resultCode, data);
	}

	private int balance(String currencyItemId) {
		return activity.getPreferences(Activity.MODE_PRIVATE).getInt(currencyItemId, 0);
	}

	/**
	 * Scans the messages logged under the ad logger's tag; it is static so the Amazon test can
	 * reuse it.
	 */
	static boolean adLogged(String report) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
			if (item.msg.endsWith(report)) return true;
		}
		return false;
	}
}
