/* Stand-in for the SOOMLA store library: a category of the store's goods; nothing reads its name or id. */
package com.soomla.store.domain.data;

public class VirtualCategory {

	public VirtualCategory(String name, int id) {
	}
}
