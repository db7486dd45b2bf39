// Stand-in for the market's billing service, written from the game's calls: it answers every request unpaid.
package com.android.vending.billing;

import android.os.Bundle;

/**
 * Answers every request (CHECK_BILLING_SUPPORTED, REQUEST_PURCHASE, RESTORE_TRANSACTIONS) with
 * RESULT_BILLING_UNAVAILABLE.
 */
public class MarketBillingStandIn extends IMarketBillingService.Stub {
	public static final int RESULT_BILLING_UNAVAILABLE = 3;

	@Override
	public Bundle sendBillingRequest(Bundle request) {
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
		return response;
	}
}
