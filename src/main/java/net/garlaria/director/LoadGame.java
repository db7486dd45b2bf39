/*
 * Shows a loading screen, then chooses and starts the next stage. The constructor draws a white
 * background, the logo and a loading image from the current language folder, then schedules update
 * on every frame. update calls startGame, which loads the chosen stage's cache through LoadCache
 * and moves to that stage with its doTransition. Global.state names the current stage and decides
 * which stage comes next.
 */
package net.garlaria.director;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.comon.LoadCache;
import net.garlaria.comon.SpriteFactory;
import net.garlaria.help.Option;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.ccColor4B;

public class LoadGame extends GameBase {

	Option option;
	String TAG = "LoadGame";
	private int countTimer = 0;
	private SpriteFactory spriteFactory = new SpriteFactory(this, Global.ratioX,
			Global.ratioY);

	public LoadGame() {
		
		CCColorLayer backgroundLayer = CCColorLayer.node(ccColor4B.ccc4(255,
				255, 255, 255));  
		this.addChild(backgroundLayer, Constant.ZORDER_0);
		spriteFactory.addSpriteByPath("menu/logo_big.png", Constant.ZORDER_1, Global.sHalfWidth,  Global.sHalfHeight);
		spriteFactory.addSpriteByPath(Global.languagePath + "/loading_4.png", Constant.ZORDER_1, 700f,  50f);
		schedule("update");
	}

	/**
	 * A new LoadGame is built for the scene rather than reusing this instance, so its constructor
	 * draws the screen and schedules update again.
	 */
	public void runThisScence(){
		CCScene scene = CCScene.node();
		LoadGame layer = new LoadGame();
		scene.addChild(layer, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	/*
	 * starts the next stage on the second tick
	 */
	public void update(float dt){
		countTimer++;
		// Only the exact value 2 triggers, so startGame runs once even though the counter keeps
		// growing.
		if (countTimer == 2)
			startGame(0);
	}
	 
	public void startGame(Object sender) {
		LoadCache loadCache = new LoadCache();
		
		// A home press takes priority over everything. Replay is honoured only from the boss
		// stage, where it restarts at the house stage; neither flag is cleared here.
		if (Global.isHomePress) {
			loadCache.loadHome();
			Home home = new Home();
			home.doTransition(0);
		}
		else if (Global.isReplayPress && Global.state == Constant.BOSS_STATE) {
			loadCache.loadHouseStage();
			HouseState houseState = new HouseState();
			houseState.doTransition(0);
		}
		else {
			// Otherwise stages advance home, house, jungle, castle, boss, with Global.state
			// updated before the stage is built. Any other value, including the boss stage without
			// replay, starts nothing and leaves the loading screen up.
			switch (Global.state) {
			case Constant.JUNGLE_STATE:
				Global.state = Constant.CASTLE_STATE;
				loadCache.loadCastleStage();
				CastleState castleState = new CastleState();
				castleState.doTransition(0);
				break;
			case Constant.HOUSE_STATE:
				Global.state = Constant.JUNGLE_STATE;
				loadCache.loadJungleStage();
				JungleState jungleState = new JungleState();
				jungleState.doTransition(0);
				break;
			case Constant.CASTLE_STATE:
				Global.state = Constant.BOSS_STATE;
				loadCache.loadBossStage();
				BossState bossState = new BossState();
				bossState.doTransition(0);
				break;
				
			case Constant.HOME_STATE:
				Global.state = Constant.HOUSE_STATE;
				loadCache.loadHouseStage();
				HouseState houseState = new HouseState();
				houseState.doTransition(0);
				break;
			default:
				break;
			}
		}

	}
	
}
