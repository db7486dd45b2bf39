/*
 * Robolectric tests that play the game by taps on an 854 by 480 landscape screen and follow the
 * billing flow: the dialogs shown without billing support, the buy page a paid market starts, and
 * the sequence of requests a market receives. Each test gets a fresh Player after waitFor(3), and
 * close restores the default locale because two tests replace it. PaidMarket is a billing binder
 * stub that answers with code 0, and two tests hand it to Player.bindMarket before buying.
 */
package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IMarketBillingService;
import com.android.vending.billing.MarketBillingStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.garlaria.comon.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class BillingTest {
	/**
	 * Prefix of the page Learn more opens; the tests expect the language and the country of the
	 * default locale appended to it.
	 */
	static final String HELP = "http://market.android.com/support/bin/answer.py?answer=1050566&hl=";
	final Locale locale = Locale.getDefault();
	Player player;

	@Before
	public void start() {
		player = new Player();
		player.waitFor(3);
	}

	@After
	public void close() {
		player.close();
		Locale.setDefault(locale);
	}

	/** Option, normal: the purchase prompt; yes. */
	private void askToBuy() {
		player.tap(140, 335);
		player.waitFor(1);
		player.tap(427, 280);
		player.waitFor(1);
		// split yields one more piece than there are matches, so subtracting one counts the
		// ColorLayer occurrences; exactly one dim layer must lie under the prompt.
		assertEquals(1, player.shows().split("ColorLayer").length - 1);
		player.tap(327, 430);
	}

	private String dialog(int title, int message) {
		return player.activity.getString(title) + " / " + player.activity.getString(message);
	}

	@Test
	public void normalIsLockedAndTheUnpaidMarketSaysBillingIsNotSupported() {
		Locale.setDefault(Locale.JAPAN);
		askToBuy();
		assertEquals(dialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message), player.dialog());
		// While the dialog is up, Global.level reads 145; the tap at 527,430 then closes the
		// prompt and leaves 144.
		assertEquals(145, Global.level);
		player.press("Learn more");
		assertEquals(HELP + "ja&gl=jp", player.started.get(0).getDataString());

		player.tap(527, 430);
		assertTrue(player.shows().contains("normal at 427,200"));
		assertEquals(144, Global.level);
		// Even with 146 set by hand, choosing normal again must end on Home with level 144 and no
		// purchase recorded.
		Global.level = 146;
		player.tap(427, 200);
		player.waitFor(1);
		assertTrue(player.shows().contains("Home"));
		assertEquals(144, Global.level);
		assertFalse(Global.isPurchase);
	}

	@Test
	public void eachBillingDialogHasItsTextsAndLearnMoreForTheLocale() {
		Locale.setDefault(Locale.CANADA_FRENCH);
		int[][] texts = { { R.string.cannot_connect_title, R.string.cannot_connect_message },
				{ R.string.billing_not_supported_title, R.string.billing_not_supported_message },
				{ R.string.subscriptions_not_supported_title, R.string.subscriptions_not_supported_message } };
		// Dialog ids 1 to 3 use texts[id - 1]; each Learn more adds one started intent, so the
		// intent at index id - 1 belongs to this dialog.
		for (int id = 1; id <= 3; id++) {
			player.activity.showDialog(id);
			assertEquals(dialog(texts[id - 1][0], texts[id - 1][1]), player.dialog());
			player.press("Learn more");
			assertEquals(HELP + "fr&gl=ca", player.started.get(id - 1).getDataString());
		}
	}

	/** A paid market: RESULT_OK to every request, with a buy page for a purchase. */
	static class PaidMarket extends IMarketBillingService.Stub {
		final PendingIntent buyPage = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
				new Intent("buy page"), PendingIntent.FLAG_IMMUTABLE);

		@Override
		public Bundle sendBillingRequest(Bundle request) {
			Bundle response = new Bundle();
			response.putInt("RESPONSE_CODE", 0);
			// Only a purchase request gets the buy page, under the key that Consts.BUY_PAGE_INTENT
			// names.
			if (request.getString("BILLING_REQUEST").equals("REQUEST_PURCHASE"))
				response.putParcelable("PURCHASE_INTENT", buyPage);
			return response;
		}
	}

	/** Hard, yes: the buy page starts for request 152; its RESULT_OK opens level 145, which start plays. */
	@Test
	public void aPaidMarketStartsTheBuyPageWhoseResultOpensTheBoughtLevel() {
		PaidMarket market = new PaidMarket();
		Player.bindMarket(market);
		player.tap(140, 335);
		player.waitFor(1);
		player.tap(427, 360);
		player.waitFor(1);
		player.tap(327, 430);
		// The last intent sender request records what startBuyPageActivity asked for: request code
		// 152 and the sender of buyPage.
		IntentSenderRequest buy = shadowOf(player.activity).getLastIntentSenderRequest();
		assertEquals(152, buy.requestCode);
		assertEquals(market.buyPage.getIntentSender(), buy.intentSender);
		assertEquals("buy page", player.started.get(0).getAction());
		assertEquals(146, Global.level);

		// The result arrives after the activity has gone through pause, stop, restart and start;
		// after resume the level must still become 145.
		player.controller.pause().stop().restart().start();
		shadowOf(player.activity).callOnActivityResult(152, Activity.RESULT_OK, new Intent());
		player.controller.resume();
		assertEquals(145, Global.level);
		// The back tap returns to Home, and the start tap must then open a scene that shows
		// kinmono.
		player.tap(71, 37);
		player.waitFor(1);
		player.tap(414, 335);
		player.waitFor(4);
		assertTrue(player.shows().contains("kinmono"));
		assertEquals(145, Global.level);
		assertFalse(Global.isPurchase);
	}

	/**
	 * Counts RESTORE_TRANSACTIONS calls to the anonymous market below; only the first is answered
	 * with RESULT_BILLING_UNAVAILABLE instead of 0.
	 */
	int restores;

	@Test
	public void supportedBillingRestoresTransactionsUntilOneSucceeds() {
		final List<String> asked = new ArrayList<String>();
		Player.bindMarket(new PaidMarket() {
			@Override
			public Bundle sendBillingRequest(Bundle request) {
				// Keeping the first five letters turns each method name into a tag such as CHECK,
				// REQUE or RESTO.
				asked.add(request.getString("BILLING_REQUEST").substring(0, 5));
				Bundle response = super.sendBillingRequest(request);
				// restores++ == 0 holds only on the first restore, so exactly one restore fails.
				if (asked.get(asked.size() - 1).equals("RESTO") && restores++ == 0)
					response.putInt("RESPONSE_CODE", MarketBillingStandIn.RESULT_BILLING_UNAVAILABLE);
				return response;
			}
		});
		askToBuy();
		// db_initialized stays false after the failed restore and turns true once the second
		// confirm's restore succeeds.
		assertFalse(player.activity.getPreferences(0).getBoolean("db_initialized", false));
		player.tap(327, 430);
		assertTrue(player.activity.getPreferences(0).getBoolean("db_initialized", false));
		player.tap(327, 430);
		// Each confirm sends CHECK then REQUE, and RESTO follows while db_initialized is false:
		// the failed restore is retried on the second confirm, and the third confirm sends no
		// RESTO, eight calls in all.
		assertEquals(Arrays.asList("CHECK", "REQUE", "RESTO", "CHECK", "REQUE", "RESTO", "CHECK", "REQUE"), asked);
		assertNull(player.dialog());
		assertFalse(Global.isPurchase);
	}
}
