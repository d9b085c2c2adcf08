/* Stand-in for the SOOMLA store library: hands each store purchase to the handlers registered with it. */
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;

import java.util.ArrayList;
import java.util.List;

public class StoreEventHandlers {

	private static final StoreEventHandlers sInstance = new StoreEventHandlers();

	private final List<IStoreEventHandler> mHandlers = new ArrayList<IStoreEventHandler>();

	public static StoreEventHandlers getInstance() {
		return sInstance;
	}

	public void addEventHandler(IStoreEventHandler handler) {
		mHandlers.add(handler);
	}

	public void removeEventHandler(IStoreEventHandler handler) {
		mHandlers.remove(handler);
	}

	public void onMarketPurchase(GoogleMarketItem item) {
		for (IStoreEventHandler handler : new ArrayList<IStoreEventHandler>(mHandlers)) {
			handler.onMarketPurchase(item);
		}
	}
}
