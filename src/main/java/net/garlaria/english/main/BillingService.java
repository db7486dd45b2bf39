/*
 * Builds billing request bundles, sends them over the market's billing binder, and routes each
 * response code to ResponseHandler through a callback chosen by the request's class. The binder
 * and the queue of waiting requests are shared state guarded by the BillingService monitor.
 * runRequest sends at once when mService is set; otherwise it queues the request and binds, and
 * onServiceConnected drains the queue in order. A disconnect or a RemoteException clears mService,
 * so the next request binds again.
 */
package net.garlaria.english.main;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

import java.security.SecureRandom;
import java.util.LinkedList;

import net.garlaria.english.main.Consts.ResponseCode;

/**
 * Sends the billing requests to the market's billing service and hands each response code to
 * ResponseHandler. setContext must be called first. A request made before the bind completes is
 * queued and sent once the service is connected; if the bind fails, the request is answered with
 * RESULT_SERVICE_UNAVAILABLE.
 */
public class BillingService extends Service implements ServiceConnection {
	/**
	 * Null before the first connection and after a disconnect or a failed call; that null is what
	 * sends runRequest down the queue-and-bind path.
	 */
	private IMarketBillingService mService;
	/**
	 * Touched only while holding the BillingService monitor; emptied by onServiceConnected, or by
	 * runRequest when the bind is refused.
	 */
	private final LinkedList<BillingRequest> mPendingRequests = new LinkedList<BillingRequest>();

	abstract class BillingRequest {
		abstract Bundle makeRequest();

		abstract void responseCodeReceived(ResponseCode responseCode);

		Bundle makeRequestBundle(String method) {
			Bundle request = new Bundle();
			request.putString(Consts.BILLING_REQUEST, method);
			request.putInt(Consts.API_VERSION, 1);
			request.putString(Consts.PACKAGE_NAME, getPackageName());
			return request;
		}

		/** Sends the request now, or queues it until the service is connected. */
		boolean runRequest() {
			// Locking the outer service makes the mService check and the enqueue one step relative
			// to onServiceConnected, so a request cannot be queued after the queue was drained.
			synchronized (BillingService.this) {
				if (mService != null) {
					return sendRequest();
				}
				mPendingRequests.add(this);
				// Only the first queued request binds; the others wait for the same connection.
				if (mPendingRequests.size() > 1 || bindService(new Intent(Consts.MARKET_BILLING_SERVICE_ACTION)
						.setPackage(Consts.MARKET_PACKAGE), BillingService.this, Context.BIND_AUTO_CREATE)) {
					return true;
				}
				// Reached only with this request alone in the list, so clearing it leaves the
				// queue empty for the next attempt.
				mPendingRequests.clear();
			}
			responseCodeReceived(ResponseCode.RESULT_SERVICE_UNAVAILABLE);
			return false;
		}

		boolean sendRequest() {
			try {
				// Runs on the calling thread, or, for queued requests, on the connection
				// callback's thread, where the return value is ignored.
				responseReceived(mService.sendBillingRequest(makeRequest()));
				return true;
			} catch (RemoteException e) {
				mService = null;
				responseCodeReceived(ResponseCode.RESULT_SERVICE_UNAVAILABLE);
				return false;
			}
		}

		void responseReceived(Bundle response) {
			// The int is used as an index into ResponseCode, so 0 becomes RESULT_OK and 2 becomes
			// RESULT_SERVICE_UNAVAILABLE.
			responseCodeReceived(ResponseCode.valueOf(response.getInt(Consts.RESPONSE_CODE)));
		}
	}

	class CheckBillingSupported extends BillingRequest {
		@Override
		Bundle makeRequest() {
			return makeRequestBundle("CHECK_BILLING_SUPPORTED");
		}

		@Override
		void responseCodeReceived(ResponseCode responseCode) {
			// Any code other than RESULT_OK, including the one sent for a refused bind, reports
			// billing as unsupported.
			ResponseHandler.checkBillingSupportedResponse(responseCode == ResponseCode.RESULT_OK, "inapp");
		}
	}

	public class RequestPurchase extends BillingRequest {
		public final String mProductId;
		private final String mType;
		private final String mPayload;

		RequestPurchase(String itemId, String type, String payload) {
			mProductId = itemId;
			mType = type;
			mPayload = payload;
		}

		@Override
		Bundle makeRequest() {
			Bundle request = makeRequestBundle("REQUEST_PURCHASE");
			request.putString(Consts.ITEM_ID, mProductId);
			request.putString(Consts.ITEM_TYPE, mType);
			request.putString(Consts.DEVELOPER_PAYLOAD, mPayload);
			return request;
		}

		/** A RESULT_OK answer carries the market's buy page, which the observer starts. */
		@Override
		void responseReceived(Bundle response) {
			super.responseReceived(response);
			// The raw int is compared with RESULT_OK's ordinal, 0; the code has already reached
			// the observer through super before the buy page is forwarded.
			if (response.getInt(Consts.RESPONSE_CODE) == ResponseCode.RESULT_OK.ordinal()) {
				ResponseHandler.buyPageIntentResponse((PendingIntent) response.getParcelable(Consts.BUY_PAGE_INTENT));
			}
		}

		@Override
		void responseCodeReceived(ResponseCode responseCode) {
			ResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	public class RestoreTransactions extends BillingRequest {
		@Override
		Bundle makeRequest() {
			Bundle request = makeRequestBundle("RESTORE_TRANSACTIONS");
			// A new random nonce for each restore request.
			request.putLong(Consts.NONCE, new SecureRandom().nextLong());
			return request;
		}

		@Override
		void responseCodeReceived(ResponseCode responseCode) {
			ResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void setContext(Context context) {
		attachBaseContext(context);
	}

	public boolean checkBillingSupported() {
		return new CheckBillingSupported().runRequest();
	}

	public boolean requestPurchase(String productId, String type, String developerPayload) {
		return new RequestPurchase(productId, type, developerPayload).runRequest();
	}

	public boolean restoreTransactions() {
		return new RestoreTransactions().runRequest();
	}

	public void unbind() {
		try {
			unbindService(this);
		} catch (IllegalArgumentException e) {
			// never bound
		}
	}

	@Override
	public synchronized void onServiceConnected(ComponentName name, IBinder service) {
		mService = IMarketBillingService.Stub.asInterface(service);
		BillingRequest request;
		while ((request = mPendingRequests.poll()) != null) {
			request.sendRequest();
		}
	}

	@Override
	public synchronized void onServiceDisconnected(ComponentName name) {
		mService = null;
	}
}
