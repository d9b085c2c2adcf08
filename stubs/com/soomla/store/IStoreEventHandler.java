/* Stand-in for the SOOMLA store library: what hears of the store's purchases. */
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;

public interface IStoreEventHandler {

	void onMarketPurchase(GoogleMarketItem item);
}
