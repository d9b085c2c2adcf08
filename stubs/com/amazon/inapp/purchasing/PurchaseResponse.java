/* Stand-in for Amazon Appstore's in-app purchasing: the answer to a purchase; only a test builds a paid one. */
package com.amazon.inapp.purchasing;

public class PurchaseResponse {

	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED }

	/** What was bought. */
	public static class Receipt {

		private final String mSku;

		Receipt(String sku) {
			mSku = sku;
		}

		public String getSku() {
			return mSku;
		}
	}

	private final PurchaseRequestStatus mStatus;
	private final Receipt mReceipt;

	/** A successful purchase of the sku; a failed one has no receipt. */
	public PurchaseResponse(PurchaseRequestStatus status, String sku) {
		mStatus = status;
		mReceipt = status == PurchaseRequestStatus.SUCCESSFUL ? new Receipt(sku) : null;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return mStatus;
	}

	public Receipt getReceipt() {
		return mReceipt;
	}
}
