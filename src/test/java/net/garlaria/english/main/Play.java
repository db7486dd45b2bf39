package net.garlaria.english.main;

import android.graphics.drawable.ColorDrawable;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs GameActivity on an 854x480 landscape screen with the steps of -Dplay (comma
 * separated: wait S, tap X Y, drag X1 Y1 X2 Y2, release X Y, back, press TEXT) and prints what
 * shows after each one; -Dlang=ja (or vn, ...) sets the device language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() {
		if (System.getProperty("lang") != null)
			Locale.setDefault(new Locale(System.getProperty("lang")));
		Player player = new Player();
		String steps = System.getProperty("play", "");
		for (String step : (steps.isBlank() ? "wait 3" : steps).split(",")) {
			String[] w = step.trim().split("\\s+");
			float[] n = new float[w.length];
			for (int i = 1; i < w.length && w[0].matches("wait|tap|drag|release"); i++)
				n[i] = Float.parseFloat(w[i]);
			switch (w[0]) {
			case "wait": player.waitFor(n[1]); break;
			case "tap": player.tap(n[1], n[2]); break;
			case "drag": player.drag(n[1], n[2], n[3], n[4]); break;
			case "release": player.release(n[1], n[2]); break;
			case "back": player.back(); break;
			case "press": player.press(step.trim().substring(6)); break;
			default: throw new IllegalArgumentException(step);
			}
			System.out.println("== " + step.trim());
			System.out.println(player.shows());
			if (player.top != player.activity)
				System.out.println("top: " + player.top.getClass().getSimpleName() + ", background " + Integer.toHexString(
						((ColorDrawable) player.top.findViewById(R.id.rootViewGroup).getBackground()).getColor()));
			if (player.activity.isFinishing())
				System.out.println("GameActivity finishes");
			if (player.dialog() != null)
				System.out.println("dialog: " + player.dialog());
			for (Object intent : player.started)
				System.out.println("started: " + intent);
			player.started.clear();
		}
	}
}
