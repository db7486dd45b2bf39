// Stand-in for the AdMob SDK's AdRequest, written from the game's calls.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public final Set<String> testDevices = new HashSet<String>();

	public AdRequest addTestDevice(String testDevice) {
		testDevices.add(testDevice);
		return this;
	}
}
