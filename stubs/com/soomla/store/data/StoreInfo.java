/* Stand-in for the SOOMLA store library: the catalogue that the game hands its store assets to. */
package com.soomla.store.data;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.VirtualCurrencyPack;

public class StoreInfo {

	private static final StoreInfo sInstance = new StoreInfo();

	private IStoreAssets mStoreAssets;

	public static StoreInfo getInstance() {
		return sInstance;
	}

	public void setStoreAssets(IStoreAssets storeAssets) {
		mStoreAssets = storeAssets;
	}

	/** The pack sold under this Google product id, or null when the catalogue has none. */
	public VirtualCurrencyPack getPackByGoogleProductId(String productId) {
		if (mStoreAssets == null) return null;
		for (VirtualCurrencyPack pack : mStoreAssets.getVirtualCurrencyPacks()) {
			if (pack.getProductId().equals(productId)) return pack;
		}
		return null;
	}
}
