/* Stand-in for Amazon Appstore's in-app purchasing: the answer to an item data request, which this game ignores. */
package com.amazon.inapp.purchasing;

public class ItemDataResponse {
}
