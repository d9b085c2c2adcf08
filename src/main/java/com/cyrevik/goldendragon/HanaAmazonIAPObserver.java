/*
 * Handles Amazon in-app purchasing callbacks for the SlotsAndroid activity. When the SDK reports
 * it is available, the observer requests the user id and stores the returned id on the activity.
 * For each purchase response whose status is SUCCESSFUL, it passes the purchased SKU to the
 * activity. Item data responses are ignored.
 */
package com.cyrevik.goldendragon;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;

public class HanaAmazonIAPObserver extends BasePurchasingObserver {

	private static final String TAG = "Amazon-IAP";
	private final SlotsAndroid baseActivity;

	public HanaAmazonIAPObserver(SlotsAndroid activity) {
		super(activity);
		baseActivity = activity;
	}

	@Override
	public void onSdkAvailable(boolean isSandboxMode) {
		Log.v(TAG, "onSdkAvailable recieved: Response -" + isSandboxMode);
		// The user id reply arrives later through onGetUserIdResponse, so amazonIAPUserId stays
		// unset until that callback runs.
		PurchasingManager.initiateGetUserIdRequest();
	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
		Log.v(TAG, "onGetUserIdResponse recieved: Response -" + getUserIdResponse);
		Log.v(TAG, "UserId:" + getUserIdResponse.getUserId());
		Log.v(TAG, "RequestId:" + getUserIdResponse.getRequestId());
		Log.v(TAG, "IdRequestStatus:" + getUserIdResponse.getUserIdRequestStatus());

		// Each response overwrites the activity's stored id, including with whatever a failed
		// request returns.
		baseActivity.amazonIAPUserId = getUserIdResponse.getUserId();
	}

	@Override
	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		Log.v(TAG, "onPurchaseResponse recieved");
		Log.v(TAG, "PurchaseRequestStatus:" + purchaseResponse.getPurchaseRequestStatus());
		// Only SUCCESSFUL grants anything; every other status is just logged, and its receipt is
		// never read.
		if (purchaseResponse.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {
			String sku = purchaseResponse.getReceipt().getSku();
			Log.v(TAG, "Successfuly purchased " + sku);
			// The activity performs the actual grant for this SKU.
			baseActivity.onAmazonItemPurchased(sku);
		}
	}
}
