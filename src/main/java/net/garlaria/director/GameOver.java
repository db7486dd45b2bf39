/*
 * Layer that shows the game-over image centred on screen, through a sprite factory given the
 * global X and Y ratios.
 */
package net.garlaria.director;

import net.garlaria.comon.Global;
import net.garlaria.comon.SpriteFactory;

public class GameOver extends GameBase{
	public GameOver(){
		SpriteFactory spriteFactory =new SpriteFactory(this, Global.ratioX, Global.ratioY);
		spriteFactory.addSpriteByPath("game_over.png", 2, Global.sHalfWidth, Global.sHalfHeight);
	}
}
