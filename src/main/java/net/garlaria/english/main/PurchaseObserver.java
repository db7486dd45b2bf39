/*
 * Base class for the UI side of billing: ResponseHandler keeps one registered observer and posts
 * each result onto its handler, where the matching abstract callback runs. The activity is held so
 * the market's buy page can be launched from it for a result; a failed launch is only logged.
 */
package net.garlaria.english.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;

import net.garlaria.comon.LogDebug;

/**
 * Receives the billing responses; ResponseHandler calls it on its handler's thread.
 */
public abstract class PurchaseObserver {
	private static final String TAG = "PurchaseObserver";
	final Activity mActivity;
	final Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler) {
		mActivity = activity;
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported, String type);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode);

	/** Starts the market's buy page; its result comes back to the activity as request 152. */
	void startBuyPageActivity(PendingIntent pendingIntent) {
		try {
			// A fresh empty Intent is the fill-in, and the three zeros leave every flag and extra
			// flag unset.
			mActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 152, new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			LogDebug.e(TAG, "error starting the buy page: " + e);
		}
	}
}
