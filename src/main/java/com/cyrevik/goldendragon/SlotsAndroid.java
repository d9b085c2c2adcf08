/*
 * Starts the game's Google and Amazon stores and keeps the player's currency balances in the
 * activity's private preferences. onCreate publishes the instance in activityInst, hands the
 * catalogue to StoreInfo and registers for store events before opening the Google store, then
 * registers the Amazon observer. Play's purchase screen answers through onActivityResult to
 * googleStore, and Amazon purchases enter googleStore.provideProduct2User by sku. Credits land in
 * onMarketPurchase, keyed by the currency's item id.
 */
package com.cyrevik.goldendragon;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.facebook.appevents.AppEventsLogger;
import com.soomla.store.IStoreEventHandler;
import com.soomla.store.StoreEventHandlers;
import com.soomla.store.data.StoreInfo;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCurrencyPack;

/**
 * The game's activity: starts the stores and credits the packs that the player buys.
 */
public class SlotsAndroid extends Activity implements IStoreEventHandler {

	static final String TAG = "SlotsAndroid";

	public static SlotsAndroid activityInst;

	public AppEventsLogger fbLogger;
	public String amazonIAPUserId;
	public HanaGoogleStore googleStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityInst = this;
		fbLogger = AppEventsLogger.newLogger(this);

		// The catalogue and this handler are set before openStore, because the tests show a
		// purchase still owned at start-up being credited during setup.
		StoreInfo.getInstance().setStoreAssets(new HanaGameAssets());
		StoreEventHandlers.getInstance().addEventHandler(this);

		googleStore = new HanaGoogleStore(this, HanaGameAssets.publicKey);
		googleStore.openStore();

		PurchasingManager.registerObserver(new HanaAmazonIAPObserver(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// googleStore gets the first claim on every result; only one it does not handle falls
		// through to the default handling.
		if (!googleStore.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		googleStore.closeStore();
		StoreEventHandlers.getInstance().removeEventHandler(this);
		super.onDestroy();
	}

	public void onAmazonItemPurchased(String sku) {
		googleStore.provideProduct2User(sku);
	}

	// Adds the bought pack's amount to its currency's balance
	@Override
	public void onMarketPurchase(GoogleMarketItem item) {
		VirtualCurrencyPack pack = StoreInfo.getInstance().getPackByGoogleProductId(item.getProductId());
		if (pack == null) {
			Log.w(TAG, "No pack for product " + item.getProductId() + ". Nothing credited");
			return;
		}
		String currencyItemId = pack.getCurrency().getItemId();
		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		// A currency never credited reads as 0, so a first gems pack 2 purchase stores 0 + 33 =
		// 33.
		int balance = sharedPreferences.getInt(currencyItemId, 0) + pack.getCurrencyAmount();
		sharedPreferences.edit().putInt(currencyItemId, balance).commit();
		Log.d(TAG, item.getProductId() + " credited. " + currencyItemId + ": " + balance);
	}
}
