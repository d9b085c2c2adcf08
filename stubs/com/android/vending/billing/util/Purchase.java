/* Stand-in for Google Play's in-app billing: a purchase as Play reports it. */
package com.android.vending.billing.util;

public class Purchase {

	private final String mOrderId;
	private final String mSku;
	private final String mDeveloperPayload;

	/**
	 * Built from its fields here; Play's class parses purchase JSON and a signature.
	 */
	public Purchase(String orderId, String sku, String developerPayload) {
		mOrderId = orderId;
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	@Override
	public String toString() {
		return "Purchase(order " + mOrderId + ", sku " + mSku + ")";
	}
}
