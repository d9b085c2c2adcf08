/*
 * Stand-in for Google Play's in-app billing: it answers as Play would, from the purchases that Play holds
 * as owned. It answers unpaid: nothing is owned and no purchase goes through until a test hands it Play's
 * answer, as purchase data through handleActivityResult or as a purchase put in ownedPurchases.
 * Its asynchronous calls answer on the calling thread.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

	/** The purchases that Play holds as owned, by sku; they outlive the helper, as Play's do. */
	public static final Map<String, Purchase> ownedPurchases = new LinkedHashMap<String, Purchase>();

	private boolean mDisposed = false;
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	/**
	 * The context and key are ignored, so no purchase signature is checked, unlike the real
	 * IabHelper, which verifies purchases against this key.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		checkNotDisposed();
		// Always succeeds without binding to Play's billing service; the real helper reports
		// failure when billing is unavailable.
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		checkNotDisposed();
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory(ownedPurchases));
	}

	/** Play's purchase screen answers through the activity's onActivityResult, handed to handleActivityResult. */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String developerPayload) {
		checkNotDisposed();
		if (ownedPurchases.containsKey(sku)) {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED,
					"Item already owned: " + sku), null);
			return;
		}
		mRequestCode = requestCode;
		mPurchaseListener = listener;
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		checkNotDisposed();
		if (requestCode != mRequestCode || mPurchaseListener == null) return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;

		// The signature extra is never read here; the real helper rejects purchase data whose
		// signature fails to verify.
		String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		if (resultCode != Activity.RESULT_OK || purchaseData == null) {
			boolean canceled = resultCode == Activity.RESULT_CANCELED;
			listener.onIabPurchaseFinished(new IabResult(
					canceled ? BILLING_RESPONSE_RESULT_USER_CANCELED : BILLING_RESPONSE_RESULT_ERROR,
					canceled ? "User canceled." : "No purchase data."), null);
			return true;
		}
		try {
			JSONObject json = new JSONObject(purchaseData);
			Purchase purchase = new Purchase(json.getString("orderId"), json.getString("productId"),
					json.optString("developerPayload", null));
			ownedPurchases.put(purchase.getSku(), purchase);
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
		}
		catch (JSONException e) {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR,
					"Bad purchase data: " + e.getMessage()), null);
		}
		return true;
	}

	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		checkNotDisposed();
		List<IabResult> results = new ArrayList<IabResult>();
		for (Purchase purchase : purchases) {
			if (ownedPurchases.remove(purchase.getSku()) != null) {
				results.add(new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
			}
			else {
				results.add(new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
			}
		}
		listener.onConsumeMultiFinished(purchases, results);
	}

	public void dispose() {
		mDisposed = true;
	}

	private void checkNotDisposed() {
		if (mDisposed) throw new IllegalStateException("IabHelper was disposed of.");
	}
}
