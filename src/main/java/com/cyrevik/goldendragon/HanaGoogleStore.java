/*
 * Runs Google Play billing v3 for consumable packs. openStore builds the IabHelper and, once setup
 * succeeds, queries inventory. buyConsumableItem launches a purchase whose result reaches the
 * purchase listener through handleActivityResult. A purchase whose developer payload matches
 * mPayload is granted at most once per order id, with the order id recorded in activity
 * preferences, and is then consumed. The consume and inventory listeners try the grant again and
 * rely on that same record. mHelper and iapProgressDialog are shared by all the asynchronous
 * callbacks.
 */
package com.cyrevik.goldendragon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.soomla.store.StoreEventHandlers;
import com.soomla.store.data.StoreInfo;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCurrencyPack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Handles Google Play in-app billing v3 for consumable items.
 */
public class HanaGoogleStore {

	/**
	 * Null until openStore and again after closeStore; purchase, result handling and consumption
	 * all dereference it, so openStore must come first.
	 */
	private IabHelper mHelper;

	private Context mContext;
	private Activity mainActivity;
	private String mBase64PublicKey;

	// Debug tag, for logging
	static final String TAG = "HanaGoogleStore";

	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 12388;

	/**
	 * The one wait dialog shared by the recovery, consume and inventory paths; it is null whenever
	 * it is not showing.
	 */
	private ProgressDialog iapProgressDialog = null;

	/**
	 * Sent as the developer payload with every purchase; verifyDeveloperPayload accepts only an
	 * exact match.
	 */
	static final String mPayload = "iwantbillions888";

	public HanaGoogleStore(Activity theActivity, String base64PublicKey) {
		mainActivity = theActivity;
		mContext = mainActivity.getApplicationContext();
		mBase64PublicKey = base64PublicKey;
	}

	public void openStore() {

		
		// Each call replaces any earlier helper without disposing of it.
		mHelper = new IabHelper(mContext, mBase64PublicKey);
		mHelper.enableDebugLogging(false);
		
		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				// On a failed setup the inventory query is skipped, so earlier unconsumed
				// purchases are not recovered in this session.
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// IAB is fully set up. Now, let's get an inventory of stuff we
				// own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				// Exceptions are logged and swallowed, so owned items stay unconsumed until a
				// later inventory query.
				try {
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
				catch (IllegalStateException e) {
					e.printStackTrace();
					Log.w(TAG, "Hana Google Store onIabSetupFinished queryInventoryAsync warning: " + e.toString());
				}
				catch (Exception e) {
					e.printStackTrace();
					Log.w(TAG, "Hana Google Store onIabSetupFinished queryInventoryAsync warning: " + e.toString());
				}
			}
		});
		
	}

	public void buyConsumableItem(String productID) {
		Log.d(TAG, "Launching purchase flow for consumable item " + productID);
		// The activity must pass its onActivityResult data to handleActivityResult with
		// RC_REQUEST, or the purchase listener never fires.
		mHelper.launchPurchaseFlow(mainActivity, productID, RC_REQUEST, mConsumablePurchaseFinishedListener,
				mPayload);
	}

	// Handle the result of the Google Activity dialog window here
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns true only when the helper recognised and handled this request code.
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Guards against double grants, because the purchase, inventory and consume listeners can all
	 * reach the same order. The first call for an order id saves true before granting and returns
	 * true; later calls find the flag and return false. For example, the purchase listener grants
	 * order A, then the consume listener calls again for A and skips it.
	 */
	public boolean provideProduct2UserNoDuplicate(final String productId, final String orderID) {

		if (!GetBoolPreferences(orderID)) {
			SavePreferences(orderID, true);
			provideProduct2User(productId);
			Log.d(TAG, productId + " orderid: " + orderID + " is just provided");
			return true;
		}
		else{
			Log.d(TAG, productId + " orderid: " + orderID + " has been provided before. Skipped");
		}

		return false;
	}

	// Grants the product to the user and reports the purchase.
	public void provideProduct2User(final String productId) {

		try {

			// Wraps only the SKU; the second argument is null.
			GoogleMarketItem item = new GoogleMarketItem(productId, null);

			StoreEventHandlers.getInstance().onMarketPurchase(item);
			
			// Facebook purchase report
			String coreProductID = item.getProductId();
			// The price defaults to 1.00 when no pack matches the product id or the lookup throws;
			// for coins0 the catalogue price 1.99 is used.
			double goodPrice = 1.00;
			try {
				VirtualCurrencyPack theItem = StoreInfo.getInstance().getPackByGoogleProductId(coreProductID);
				if (theItem != null) goodPrice = theItem.getPrice();
			}catch (Exception e) {
				e.printStackTrace();
			}

			Bundle params = new Bundle();
			params.putString("fb_content_id", coreProductID);

			BigDecimal purchaseAmount = BigDecimal.valueOf(goodPrice);
			// The amount is always reported in USD.
			Currency purchaseCurrency = Currency.getInstance("USD");
			
			// Uses the static activity instance; a failure here is caught below after the grant
			// event has already fired.
			SlotsAndroid.activityInst.fbLogger.logPurchase(purchaseAmount, purchaseCurrency);


		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** Destroy billing services. */
	public void closeStore() {
		Log.d(TAG, "Destroying helper.");
		// After disposal, openStore must run again before any other billing call.
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}

	void complain(String message) {
		Log.e(TAG, "**** HanaGoogleStore Error: " + message);
	}

	public void showAlertDialog(final String title, final String message) {
		// Dialogs are built on the UI thread because billing callbacks may arrive on other
		// threads.
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
				builder.setTitle(title);
				builder.setMessage(message);
				builder.setCancelable(false);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
					}
				});
				builder.create().show();
			}

		});
	}

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mConsumablePurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			// A failed purchase grants nothing; only ITEM_ALREADY_OWNED starts recovery, by
			// querying inventory to grant and consume the stuck item.
			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
					Log.d(TAG, "Query inventory to get and consume already owned item. Then user can purchase again...");
					mainActivity.runOnUiThread( new Runnable() {
			
						@Override
						public void run() {				
							// The inventory or consume listener later dismisses this dialog.
							setIAPWaitScreen(true, "Please wait","Processing previous uncompleted order.");
				               mHelper.queryInventoryAsync(mGotInventoryListener);
					        }});
				}             

				return;
			}
			
			// With a mismatched payload, the purchase is neither granted nor consumed here.
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful. Providing to user. Start consuming.");
			// The grant comes before consumption, so a failed consume still leaves the item
			// granted, and the saved order id stops the inventory path from granting it again.
			provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
			
			final List<Purchase> purchases = new ArrayList<Purchase>();
			purchases.add(purchase);

			
			mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
					builder.setTitle("Purchase succeeded");
					builder.setMessage("Thank you!");
					builder.setCancelable(false);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.dismiss();
							
				            // Consume the items
				            Log.d(TAG, "Start consuming.");
				            setIAPWaitScreen(true, "Processing order","Please wait...");
				            try{
								// Consumption starts only after the user taps OK.
								mHelper.consumeAsync(purchases,mConsumeMultiFinishedListener);
							} catch (IllegalStateException e){
								e.printStackTrace();
								Log.w(TAG, "Hana Google Store consume after purchase warning: " +e.toString());
							}
							catch(Exception e){
								e.printStackTrace();
								Log.w(TAG, "Hana Google Store consume after purchase warning: " +e.toString());
							}
						}
					});
					builder.create().show();
				}

			});
			
		}
	};
		
	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			if (result.isFailure()) {
				// Dismisses any wait dialog from the recovery path before giving up.
				setIAPWaitScreen(false,null,null);
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");
 
            //IMPORTANT: always get and consume previously undelivered purchases!
            final List<Purchase> purchases = new ArrayList<Purchase>();
            // Becomes true if any order in this query is newly granted, and stays true once set.
            boolean needThankYouDialog = false;
            // Get all owned items, reward user for undelivered purchases (if any) and then consume these purchases.
            for (String sku: inventory.getAllOwnedSkus()) {
                Log.d(TAG, sku + " is owned, will reward user if it hasn't been rewarded, then consume it");
                Purchase thePuchase = inventory.getPurchase(sku);
                // Purchases with missing details or a wrong payload are neither granted nor
                // consumed, so they stay owned.
                if (thePuchase != null && verifyDeveloperPayload(thePuchase)) {
                    purchases.add(thePuchase);
                    // ---- Provide User Product Once ----- //
                    boolean justProvided = provideProduct2UserNoDuplicate(thePuchase.getSku(), thePuchase.getOrderId());
                    if (justProvided || needThankYouDialog) needThankYouDialog = true;
                } else{
                	Log.d(TAG, sku + " is owned, but failed to get purchase details or verify developer load");
                }            
            }
            
            // Shows one dialog for the whole batch, however many orders were granted.
            if  (needThankYouDialog)showAlertDialog("Purchase succeeded", "Thank you!");

            // With nothing to consume, the wait dialog is closed here; otherwise the consume
            // listener closes it.
            if (purchases.size() > 0){
                mainActivity.runOnUiThread(new Runnable() { 
					public void run() {
						mHelper.consumeAsync(purchases,mConsumeMultiFinishedListener);
					} 
		        });
                
            }else{
                setIAPWaitScreen(false,null,null);
            }

		}
	};
	
	IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            	// Closes the wait dialog before the results are examined, whatever they are.
            	setIAPWaitScreen(false,null,null);
                boolean anyConsumed = false;
                boolean anyProvided = false;
                
                // Each result is paired by index with the purchase at the same position.
                for (int i = 0; i < purchases.size(); i++) {
                    Purchase purchase = purchases.get(i);
                    IabResult result = results.get(i);
                    Log.d(TAG, "Consumption callback. Purchase: " + purchase + ", result: " + result);
                    if (result.isSuccess()) {
                    	Log.d(TAG, "Consumption successful. Try provisioning again in case we failed before");
    					// ---- Provide User Product Once ----- //
                         boolean justProvided = provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
                         // Is true if any order in this batch was newly granted rather than
                         // granted earlier.
                         if (justProvided || anyProvided) anyProvided = true;
                         anyConsumed = true;
                         
                    }
                    else {
                        complain("Error while consuming: " + result);
                    }
                }
                
                // For example, if two orders are consumed and both were granted earlier, only the
                // toast appears; if either is newly granted, the dialog appears; if none are
                // consumed, nothing is shown.
                if (anyConsumed) {
                	if (anyProvided) showAlertDialog("Purchase succeeded", "Thank you!");                       
                	else Toast.makeText(mContext, "Order processed.", Toast.LENGTH_SHORT).show();     
                }
        }
    };	
	
	public void setIAPWaitScreen(boolean isVisible, String title, String message ){
		if (isVisible){
			// An existing dialog is reused with its old title and message; the new text applies
			// only once it has been dismissed and nulled.
			if (iapProgressDialog == null) {
				iapProgressDialog = new ProgressDialog(mainActivity);
				iapProgressDialog.setTitle(title);
				iapProgressDialog.setMessage(message);
				iapProgressDialog.setCancelable(false);
				iapProgressDialog.setIndeterminate(true);
			}
	
			iapProgressDialog.show();
		}
		else{
	        if (iapProgressDialog != null) {
				// Nulling the field lets the next show call build a fresh dialog with the new
				// text.
				iapProgressDialog.dismiss();
				iapProgressDialog = null;
			}
		}
	}
		
	boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        if(payload==null){
        	return false;
        }
        else{
        	// compareTo returning 0 means exact string equality; a null payload was already
        	// rejected above.
        	if(payload.compareTo(mPayload)==0){
        		return true;
        	}
        	else{
        		return false;
        	}
        }
    }
	
	// ------------------------------------------ //
	// ---------- PREFERENCES - START ----------- //
	// ------------------------------------------ //
	public void SavePreferences(String key, boolean value) {
		// getPreferences stores the data per activity class; commit writes synchronously, so the
		// grant record exists before provideProduct2User runs.
		SharedPreferences sharedPreferences = mainActivity.getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	// getting boolean
	public boolean GetBoolPreferences(String key) {
		SharedPreferences sharedPreferences = mainActivity.getPreferences(Activity.MODE_PRIVATE);
		// A missing key reads as false, meaning the order has not been granted yet.
		boolean result = sharedPreferences.getBoolean(key, false);
		return result;
	}
	// ------------------------------------------ // 
	// ---------- PREFERENCES - END ----------- //
	// ------------------------------------------ //


}
