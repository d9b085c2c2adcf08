/* Stand-in for the SOOMLA store library: an item as Google Play sells it. */
package com.soomla.store.domain.data;

public class GoogleMarketItem {

	private final String mProductId;

	/** The second argument, how Play manages the item, is left unset (null) by this game. */
	public GoogleMarketItem(String productId, Object managed) {
		mProductId = productId;
	}

	public String getProductId() {
		return mProductId;
	}
}
