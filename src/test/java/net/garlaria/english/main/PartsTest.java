/*
 * Calls parts of the game directly on the running Home layer and checks their results. TextAlast
 * draws digits from number/text.png, and LogDebug logs only d. GameOver builds a screen-wide
 * sprite, the Test node sets a label tagged 99, and GameConfig.reset restores level, state and
 * sound flags. The field builds a new Player for each test instance.
 */
package net.garlaria.english.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.Collections;

import net.garlaria.actor.TextAlast;
import net.garlaria.comon.GameConfig;
import net.garlaria.comon.LogDebug;
import net.garlaria.director.GameOver;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Parts nothing in the game reaches, called as a caller would on the running Home layer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class PartsTest {
	Player player = new Player();

	@After
	public void close() {
		player.close();
	}

	@Test
	public void unreachedPartsWorkWhenCalled() throws Exception {
		player.waitFor(3);
		CCLayer home = (CCLayer) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);

		TextAlast text = new TextAlast(null, home, 30);
		text.displayNum(3, CGPoint.ccp(100, 100));
		CCSprite digit = (CCSprite) text.getChildren().get(0);
		assertSame(home, text.getParent());
		assertEquals("number/text.png", digit.getImage());
		// Digit 3 with squareWidth 20 gives a rect at x 60 = 3 * 20, 20 wide and 30 high, the
		// height passed to the constructor.
		assertEquals("[(60.0, 0.0) 20.0x30.0]", digit.displayedFrame().getRect().toString());
		text.displayNum(4, CGPoint.ccp(120, 100));
		// A second displayNum does not add the text to home again.
		assertEquals(1, Collections.frequency(home.getChildren(), text));
		// LogDebug.d logs (its flag is on); i, e, v and w do not.
		assertEquals("squareWidth20.0", ShadowLog.getLogsForTag("TextAlast").get(1).msg);
		assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("TextAlast").get(1).type);
		LogDebug.i("PartsTest", "i");
		LogDebug.e("PartsTest", "e");
		LogDebug.v("PartsTest", "v");
		LogDebug.w("PartsTest", "w");
		assertTrue(ShadowLog.getLogsForTag("PartsTest").isEmpty());

		CCSprite over = (CCSprite) new GameOver().getChildren().get(0);
		assertEquals("game_over.png", over.getImage());
		// 854 is the width set by the configured screen.
		assertEquals(854f, over.getContentSize().width, 0);

		CCNode test = new net.garlaria.director.Test();
		home.addChild(test);
		// One second lets the Test node set its label's text.
		player.waitFor(1);
		assertEquals("Natra bat dau hanh trinh cuu cong chua ....",
				((CCLabel) test.getChildByTag(99)).getString());

		// Zeroed first, so the checked values can only come from reset.
		GameConfig.level = 0;
		GameConfig.state = 0;
		GameConfig.isMusicEnable = GameConfig.isSoundEffectEnable = false;
		new GameConfig().reset();
		assertEquals(144, GameConfig.level);
		assertEquals(1, GameConfig.state);
		assertTrue(GameConfig.isMusicEnable && GameConfig.isSoundEffectEnable);
	}
}
