/*
 * Static relay between BillingService and the UI. One observer at a time is kept in a static
 * field, and each response method reads it under the class lock and posts a Runnable to that
 * observer's handler, so the callback runs on the handler's thread rather than the caller's.
 * Registering a second observer replaces the first.
 */
package net.garlaria.english.main;

import android.app.PendingIntent;

/**
 * Hands each billing response to the registered observer, on the observer's handler. A response
 * that arrives while no observer is registered is dropped.
 */
public class ResponseHandler {
	private static PurchaseObserver sObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		sObserver = null;
	}

	static synchronized void checkBillingSupportedResponse(final boolean supported, final String type) {
		// Copied into a final local so the posted Runnable calls the observer that was registered
		// when the response arrived, even if that observer is unregistered before the Runnable
		// runs.
		final PurchaseObserver observer = sObserver;
		if (observer != null) {
			observer.mHandler.post(new Runnable() {
				public void run() {
					observer.onBillingSupported(supported, type);
				}
			});
		}
	}

	static synchronized void buyPageIntentResponse(final PendingIntent pendingIntent) {
		final PurchaseObserver observer = sObserver;
		if (observer != null) {
			observer.mHandler.post(new Runnable() {
				public void run() {
					observer.startBuyPageActivity(pendingIntent);
				}
			});
		}
	}

	static synchronized void responseCodeReceived(final BillingService.RequestPurchase request,
			final Consts.ResponseCode responseCode) {
		final PurchaseObserver observer = sObserver;
		if (observer != null) {
			observer.mHandler.post(new Runnable() {
				public void run() {
					observer.onRequestPurchaseResponse(request, responseCode);
				}
			});
		}
	}

	static synchronized void responseCodeReceived(final BillingService.RestoreTransactions request,
			final Consts.ResponseCode responseCode) {
		final PurchaseObserver observer = sObserver;
		if (observer != null) {
			observer.mHandler.post(new Runnable() {
				public void run() {
					observer.onRestoreTransactionsResponse(request, responseCode);
				}
			});
		}
	}
}
