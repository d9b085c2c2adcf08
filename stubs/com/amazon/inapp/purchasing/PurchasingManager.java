/*
 * Stand-in for Amazon Appstore's in-app purchasing: it keeps the registered observer and answers it
 * on the calling thread, in sandbox mode. The user id is what a test sets in userId; while none is set,
 * the user id request fails.
 */
package com.amazon.inapp.purchasing;

import java.util.UUID;

public class PurchasingManager {

	/** The Appstore user that answers; null while no one is signed in. */
	public static String userId;

	/** The observer that the Appstore's answers reach. */
	public static BasePurchasingObserver observer;

	public static void registerObserver(BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
		observer.onSdkAvailable(true);
	}

	public static String initiateGetUserIdRequest() {
		String requestId = UUID.randomUUID().toString();
		observer.onGetUserIdResponse(userId == null
				? new GetUserIdResponse(requestId, GetUserIdResponse.GetUserIdRequestStatus.FAILED, null)
				: new GetUserIdResponse(requestId, GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, userId));
		return requestId;
	}
}
