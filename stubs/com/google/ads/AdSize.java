// Stand-in for the AdMob SDK's AdSize, written from the game's calls.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
