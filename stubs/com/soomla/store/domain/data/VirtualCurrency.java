/* Stand-in for the SOOMLA store library: a currency of the game, such as coins or gems; it keeps what is read. */
package com.soomla.store.domain.data;

public class VirtualCurrency {

	private final String mItemId;

	public VirtualCurrency(String name, String description, String itemId) {
		mItemId = itemId;
	}

	public String getItemId() {
		return mItemId;
	}
}
