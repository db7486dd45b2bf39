// Stand-in for the AdMob SDK's AdView, written from the game's calls: nothing is fetched or drawn.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public final AdSize adSize;
	public final String adUnitId;
	public AdRequest request;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
