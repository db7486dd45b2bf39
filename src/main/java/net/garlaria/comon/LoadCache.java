/*
 * Prepares the assets each scene needs. Every public method first purges cocos2d's shared sprite
 * frame cache, then runs a fixed list of private helpers. Each helper builds a fresh data object
 * (NatraData, BossData, CommonData and the rest) and passes each of its asset fields, paired with
 * the matching SFName field, to loadData on the one FramPrcs instance. The release helpers walk
 * the same lists but pass only the SFName values, to releaseData. Because the purge always runs
 * first, each public method starts from a purged shared sprite frame cache instead of adding to
 * what the previous scene requested.
 */
package net.garlaria.comon;

import net.garlaria.data.BlueNinjaData;
import net.garlaria.data.BonusData;
import net.garlaria.data.BossData;
import net.garlaria.data.CommonData;
import net.garlaria.data.EffectData;
import net.garlaria.data.FlagData;
import net.garlaria.data.MotherData;
import net.garlaria.data.NatraData;
import net.garlaria.data.RedNinjaData;
import net.garlaria.data.WeaponData;

import org.cocos2d.nodes.CCSpriteFrameCache;

public class LoadCache {
	/**
	 * One FramPrcs instance, created in the constructor and used by every load and release helper,
	 * so all asset requests go through the same object.
	 */
	private FramPrcs process;

	/**
	 * Builds the helper up front, so process is set before any loader can run.
	 */
	public LoadCache() {
		process = new FramPrcs();
	}
	
	/**
	 * Passes 32 pairs of a NatraData asset field and its SFName field to loadData. They cover
	 * body, climbing, flying, running, standing, _inication, fighting, shooting and three kinds of
	 * dying, mostly as left and right variants. The climb, stand and _inication entries are absent
	 * from the ninja lists. A new NatraData is built on each call, so the values come from that
	 * class's own initialisation, not from state kept here.
	 */
	private void loadNatra() {
		NatraData natra = new NatraData();
		process.loadData(natra._body, natra._bodySFName);
		process.loadData(natra._climbUp, natra._climbUpSFName);
		process.loadData(natra._climbLeft, natra._climbLeftSFName);
		process.loadData(natra._climbRight, natra._climbRightSFName);
		process.loadData(natra._flyUpDown, natra._flyUpDownSFName);
		process.loadData(natra._runLef, natra._runLeftSFName);
		process.loadData(natra._runRi, natra._runRightSFName);
		process.loadData(natra._flyUpLef, natra._flyUpLeftSFName);
		process.loadData(natra._flyDownLef, natra._flyDownLeftSFName);
		process.loadData(natra._flyUpRi, natra._flyUpRightSFName);
		process.loadData(natra._flyDownRi, natra._flyDownRightSFName);
		process.loadData(natra._standLeft, natra._standLeftSFName);
		process.loadData(natra._standRight, natra._standRightSFName);
		process.loadData(natra._inication, natra._inicationSFName);
		process.loadData(natra._runFightLef, natra._runFightLeftSFName);
		process.loadData(natra._runFightRi, natra._runFightRightSFName);
		process.loadData(natra._flyUpFightLef, natra._flyUpFightLeftSFName);
		process.loadData(natra._flyDownFightLef, natra._flyDownFightLeftSFName);
		process.loadData(natra._flyUpFightRi, natra._flyUpFightRightSFName);
		process.loadData(natra._flyDownFightRi, natra._flyDownFightRightSFName);
		process.loadData(natra._runShootLef, natra._runShootLeftSFName);
		process.loadData(natra._runShootRi, natra._runShootRightSFName);
		process.loadData(natra._flyUpShootLef, natra._flyUpShootLeftSFName);
		process.loadData(natra._flyUpShootRi, natra._flyUpShootRightSFName);
		process.loadData(natra._flyDownShootLef, natra._flyDownShootLeftSFName);
		process.loadData(natra._flyDownShootRi, natra._flyDownShootRightSFName);
		process.loadData(natra._dieAtGroundLef, natra._dieAtGroundLeftSFName);
		process.loadData(natra._dieAtGroundRi, natra._dieAtGroundRightSFName);
		process.loadData(natra._dieAtSkyLeft, natra._dieAtSkyLeftSFName);
		process.loadData(natra._dieAtSkyRight, natra._dieAtSkyRightSFName);
		process.loadData(natra._dieBlinkLeft, natra._dieBlinkLeftSFName);
		process.loadData(natra._dieBlinkRight, natra._dieBlinkRightSFName);
	}
	
	/**
	 * Loads 25 BlueNinjaData pairs. loadRedNinja uses the same list of entries, and neither has
	 * Natra's climb, stand or _inication frames.
	 */
	private void loadBlueNinja() {
		BlueNinjaData blueNinja = new BlueNinjaData();
		process.loadData(blueNinja._body, blueNinja._bodySFName);
		process.loadData(blueNinja._runLef, blueNinja._runLeftSFName);
		process.loadData(blueNinja._runRi, blueNinja._runRightSFName);
		process.loadData(blueNinja._flyUpLef, blueNinja._flyUpLeftSFName);
		process.loadData(blueNinja._flyDownLef, blueNinja._flyDownLeftSFName);
		process.loadData(blueNinja._flyUpRi, blueNinja._flyUpRightSFName);
		process.loadData(blueNinja._flyDownRi, blueNinja._flyDownRightSFName);
		process.loadData(blueNinja._runFightLef, blueNinja._runFightLeftSFName);
		process.loadData(blueNinja._runFightRi, blueNinja._runFightRightSFName);
		process.loadData(blueNinja._flyUpFightLef, blueNinja._flyUpFightLeftSFName);
		process.loadData(blueNinja._flyDownFightLef, blueNinja._flyDownFightLeftSFName);
		process.loadData(blueNinja._flyUpFightRi, blueNinja._flyUpFightRightSFName);
		process.loadData(blueNinja._flyDownFightRi, blueNinja._flyDownFightRightSFName);
		process.loadData(blueNinja._runShootLef, blueNinja._runShootLeftSFName);
		process.loadData(blueNinja._runShootRi, blueNinja._runShootRightSFName);
		process.loadData(blueNinja._flyUpShootLef, blueNinja._flyUpShootLeftSFName);
		process.loadData(blueNinja._flyUpShootRi, blueNinja._flyUpShootRightSFName);
		process.loadData(blueNinja._flyDownShootLef, blueNinja._flyDownShootLeftSFName);
		process.loadData(blueNinja._flyDownShootRi, blueNinja._flyDownShootRightSFName);
		process.loadData(blueNinja._dieAtGroundLef, blueNinja._dieAtGroundLeftSFName);
		process.loadData(blueNinja._dieAtGroundRi, blueNinja._dieAtGroundRightSFName);
		process.loadData(blueNinja._dieAtSkyLeft, blueNinja._dieAtSkyLeftSFName);
		process.loadData(blueNinja._dieAtSkyRight, blueNinja._dieAtSkyRightSFName);
		process.loadData(blueNinja._dieBlinkLeft, blueNinja._dieBlinkLeftSFName);
		process.loadData(blueNinja._dieBlinkRight, blueNinja._dieBlinkRightSFName);
	}

	/**
	 * Hands releaseData only the SFName values: the same 25 entries in the same order as
	 * loadBlueNinja. An entry added to one list needs adding to the other so the two stay paired.
	 */
	private void releaseBlueNinja() {
		BlueNinjaData blueNinja = new BlueNinjaData();
		process.releaseData(blueNinja._bodySFName);
		process.releaseData(blueNinja._runLeftSFName);
		process.releaseData(blueNinja._runRightSFName);
		process.releaseData(blueNinja._flyUpLeftSFName);
		process.releaseData(blueNinja._flyDownLeftSFName);
		process.releaseData(blueNinja._flyUpRightSFName);
		process.releaseData(blueNinja._flyDownRightSFName);
		process.releaseData(blueNinja._runFightLeftSFName);
		process.releaseData(blueNinja._runFightRightSFName);
		process.releaseData(blueNinja._flyUpFightLeftSFName);
		process.releaseData(blueNinja._flyDownFightLeftSFName);
		process.releaseData(blueNinja._flyUpFightRightSFName);
		process.releaseData(blueNinja._flyDownFightRightSFName);
		process.releaseData(blueNinja._runShootLeftSFName);
		process.releaseData(blueNinja._runShootRightSFName);
		process.releaseData(blueNinja._flyUpShootLeftSFName);
		process.releaseData(blueNinja._flyUpShootRightSFName);
		process.releaseData(blueNinja._flyDownShootLeftSFName);
		process.releaseData(blueNinja._flyDownShootRightSFName);
		process.releaseData(blueNinja._dieAtGroundLeftSFName);
		process.releaseData(blueNinja._dieAtGroundRightSFName);
		process.releaseData(blueNinja._dieAtSkyLeftSFName);
		process.releaseData(blueNinja._dieAtSkyRightSFName);
		process.releaseData(blueNinja._dieBlinkLeftSFName);
		process.releaseData(blueNinja._dieBlinkRightSFName);
	}

	/**
	 * Same 25-entry shape as loadBlueNinja but read from RedNinjaData, so either set can be loaded
	 * alone. loadCastleStage is the one caller that loads both.
	 */
	private void loadRedNinja() {
		RedNinjaData redNinja = new RedNinjaData();
		process.loadData(redNinja._body, redNinja._bodySFName);
		process.loadData(redNinja._runLef, redNinja._runLeftSFName);
		process.loadData(redNinja._runRi, redNinja._runRightSFName);
		process.loadData(redNinja._flyUpLef, redNinja._flyUpLeftSFName);
		process.loadData(redNinja._flyDownLef, redNinja._flyDownLeftSFName);
		process.loadData(redNinja._flyUpRi, redNinja._flyUpRightSFName);
		process.loadData(redNinja._flyDownRi, redNinja._flyDownRightSFName);
		process.loadData(redNinja._runFightLef, redNinja._runFightLeftSFName);
		process.loadData(redNinja._runFightRi, redNinja._runFightRightSFName);
		process.loadData(redNinja._flyUpFightLef, redNinja._flyUpFightLeftSFName);
		process.loadData(redNinja._flyDownFightLef, redNinja._flyDownFightLeftSFName);
		process.loadData(redNinja._flyUpFightRi, redNinja._flyUpFightRightSFName);
		process.loadData(redNinja._flyDownFightRi, redNinja._flyDownFightRightSFName);
		process.loadData(redNinja._runShootLef, redNinja._runShootLeftSFName);
		process.loadData(redNinja._runShootRi, redNinja._runShootRightSFName);
		process.loadData(redNinja._flyUpShootLef, redNinja._flyUpShootLeftSFName);
		process.loadData(redNinja._flyUpShootRi, redNinja._flyUpShootRightSFName);
		process.loadData(redNinja._flyDownShootLef, redNinja._flyDownShootLeftSFName);
		process.loadData(redNinja._flyDownShootRi, redNinja._flyDownShootRightSFName);
		process.loadData(redNinja._dieAtGroundLef, redNinja._dieAtGroundLeftSFName);
		process.loadData(redNinja._dieAtGroundRi, redNinja._dieAtGroundRightSFName);
		process.loadData(redNinja._dieAtSkyLeft, redNinja._dieAtSkyLeftSFName);
		process.loadData(redNinja._dieAtSkyRight, redNinja._dieAtSkyRightSFName);
		process.loadData(redNinja._dieBlinkLeft, redNinja._dieBlinkLeftSFName);
		process.loadData(redNinja._dieBlinkRight, redNinja._dieBlinkRightSFName);
	}

	/**
	 * The four home-screen items (start, help, option, logo) from CommonData; releaseHomeMenu
	 * frees the same four names.
	 */
	private void loadHomeMenu() {
		CommonData com = new CommonData();
		process.loadData(com._startItem, com._startItemSFName);
		process.loadData(com._helpItem, com._helpItemSFName);
		process.loadData(com._optionItem, com._optionItemSFName);
		process.loadData(com._logoItem, com._logoItemSFName);
	}
	
	/**
	 * Releases the four names loadHomeMenu loads, in the same order.
	 */
	private void releaseHomeMenu() {
		CommonData com = new CommonData();
		process.releaseData(com._startItemSFName);
		process.releaseData(com._helpItemSFName);
		process.releaseData(com._optionItemSFName);
		process.releaseData(com._logoItemSFName);
	}
	
	/**
	 * Mirrors loadRedNinja name for name, all 25 entries.
	 */
	private void releaseRedNinja() {
		RedNinjaData redNinja = new RedNinjaData();
		process.releaseData(redNinja._bodySFName);
		process.releaseData(redNinja._runLeftSFName);
		process.releaseData(redNinja._runRightSFName);
		process.releaseData(redNinja._flyUpLeftSFName);
		process.releaseData(redNinja._flyDownLeftSFName);
		process.releaseData(redNinja._flyUpRightSFName);
		process.releaseData(redNinja._flyDownRightSFName);
		process.releaseData(redNinja._runFightLeftSFName);
		process.releaseData(redNinja._runFightRightSFName);
		process.releaseData(redNinja._flyUpFightLeftSFName);
		process.releaseData(redNinja._flyDownFightLeftSFName);
		process.releaseData(redNinja._flyUpFightRightSFName);
		process.releaseData(redNinja._flyDownFightRightSFName);
		process.releaseData(redNinja._runShootLeftSFName);
		process.releaseData(redNinja._runShootRightSFName);
		process.releaseData(redNinja._flyUpShootLeftSFName);
		process.releaseData(redNinja._flyUpShootRightSFName);
		process.releaseData(redNinja._flyDownShootLeftSFName);
		process.releaseData(redNinja._flyDownShootRightSFName);
		process.releaseData(redNinja._dieAtGroundLeftSFName);
		process.releaseData(redNinja._dieAtGroundRightSFName);
		process.releaseData(redNinja._dieAtSkyLeftSFName);
		process.releaseData(redNinja._dieAtSkyRightSFName);
		process.releaseData(redNinja._dieBlinkLeftSFName);
		process.releaseData(redNinja._dieBlinkRightSFName);
	}

	/**
	 * Loads 17 BossData pairs: the body, plus left and right versions of butting, punch, walk,
	 * stand, pain, die, thunder and defense.
	 */
	private void loadBoss() {
		BossData boss = new BossData();
		process.loadData(boss._body, boss._bodySFName);
		process.loadData(boss._buttingLeft, boss._buttingLeftSFName);
		process.loadData(boss._buttingRight, boss._buttingRightSFName);
		process.loadData(boss._punchLeft, boss._punchLeftSFName);
		process.loadData(boss._punchRight, boss._punchRightSFName);
		process.loadData(boss._walkLeft, boss._walkLeftSFName);
		process.loadData(boss._walkRight, boss._walkRightSFName);
		process.loadData(boss._standLeft, boss._standLeftSFName);
		process.loadData(boss._standRight, boss._standRightSFName);
		process.loadData(boss._painLeft, boss._painLeftSFName);
		process.loadData(boss._painRight, boss._painRightSFName);
		process.loadData(boss._dieLeft, boss._dieLeftSFName);
		process.loadData(boss._dieRight, boss._dieRightSFName);
		process.loadData(boss._thunderLeft, boss._thunderLeftSFName);
		process.loadData(boss._thunderRight, boss._thunderRightSFName);
		process.loadData(boss._defenseLeft, boss._defenseLeftSFName);
		process.loadData(boss._defenseRight, boss._defenseRightSFName);
	}
	
	/**
	 * Releases the same 17 names loadBoss uses, in the same order.
	 */
	private void releaseBoss() {
		BossData boss = new BossData();
		process.releaseData(boss._bodySFName);
		process.releaseData(boss._buttingLeftSFName);
		process.releaseData(boss._buttingRightSFName);
		process.releaseData(boss._punchLeftSFName);
		process.releaseData(boss._punchRightSFName);
		process.releaseData(boss._walkLeftSFName);
		process.releaseData(boss._walkRightSFName);
		process.releaseData(boss._standLeftSFName);
		process.releaseData(boss._standRightSFName);
		process.releaseData(boss._painLeftSFName);
		process.releaseData(boss._painRightSFName);
		process.releaseData(boss._dieLeftSFName);
		process.releaseData(boss._dieRightSFName);
		process.releaseData(boss._thunderLeftSFName);
		process.releaseData(boss._thunderRightSFName);
		process.releaseData(boss._defenseLeftSFName);
		process.releaseData(boss._defenseRightSFName);
	}

	/**
	 * Effects that all four stage methods load: body, explode, _incatation, sword collide, sword
	 * fight left and right, and lost health.
	 */
	private void loadEffect() {
		EffectData effectData = new EffectData();
		process.loadData(effectData._body, effectData._bodySFName);
		process.loadData(effectData._explode, effectData._explodeSFName);
		process.loadData(effectData._incatation, effectData._incatationSFName);
		process.loadData(effectData._swordCollide,effectData._swordCollideSFName);
		process.loadData(effectData._swordFightLeft,effectData._swordFightLeftSFName);
		process.loadData(effectData._swordFightRight,effectData._swordFightRightSFName);
		process.loadData(effectData._lostHealth, effectData._lostHealthSFName);
	}
	
	/**
	 * Reads a different set of EffectData fields than loadEffect: the _lighting pair and ball,
	 * punch, butting and defense. Only loadBossStage calls it, after loadEffect, so the boss stage
	 * gets both sets.
	 */
	private void loadBossEffect() {
		EffectData effectData = new EffectData();
		process.loadData(effectData._lightingLeft,effectData._lightingLeftSFName);
		process.loadData(effectData._lightingRight, effectData._lightingRightSFName);
		process.loadData(effectData._lightingBall, effectData._lightingBallSFName);
		process.loadData(effectData._punchLeft, effectData._punchLeftSFName);
		process.loadData(effectData._punchRight, effectData._punchRightSFName);
		process.loadData(effectData._buttingLeft, effectData._buttingLeftSFName);
		process.loadData(effectData._buttingRight, effectData._buttingRightSFName);
		process.loadData(effectData._defense, effectData._defenseSFName);
	}
	
	/**
	 * Flag body and fly frames. Only loadCastleStage requests them, and it does so before anything
	 * else.
	 */
	private void loadFlag() {
		FlagData flagData = new FlagData();
		process.loadData(flagData._body, flagData._bodySFName);
		process.loadData(flagData._fly, flagData._flySFName);
	}
	
	/**
	 * Releases the two flag names loadFlag loads.
	 */
	private void releaseFlag() {
		FlagData flagData = new FlagData();
		process.releaseData(flagData._bodySFName);
		process.releaseData(flagData._flySFName);
	}
	
	/**
	 * Cloud assets for the home scene. These two CommonData fields are named without the leading
	 * underscore the other fields carry.
	 */
	private void loadCloud() {
		CommonData com = new CommonData();
		process.loadData(com.cloudName,com.cloudSFName);
		process.loadData(com.cloudBg, com.cloudBgSFName);
	}
	
	private void releaseCloud() {
		CommonData com = new CommonData();
		process.releaseData(com.cloudSFName);
		process.releaseData(com.cloudBgSFName);
	}
	
	/**
	 * Loaded by the house and boss stages only.
	 */
	private void loadMother() {
		MotherData subActorData = new MotherData();
		process.loadData(subActorData._body, subActorData._bodySFName);
		process.loadData(subActorData._motherMove, subActorData._motherMoveSFName);
	}

	/**
	 * Releases the two MotherData names loadMother loads.
	 */
	private void releaseMother() {
		MotherData subActorData = new MotherData();
		process.releaseData(subActorData._bodySFName);
		process.releaseData(subActorData._motherMoveSFName);
	}
	
	/**
	 * Bonus frames (body, _incantation, _mutilDart, shield), loaded by every stage method except
	 * loadBossStage.
	 */
	private void loadBonus() {
		BonusData bonusData = new BonusData();
		process.loadData(bonusData._body, bonusData._bodySFName);
		process.loadData(bonusData._incantation, bonusData._incantationSFName);
		process.loadData(bonusData._mutilDart, bonusData._mutilDartSFName);
		process.loadData(bonusData._shield, bonusData._shieldSFName);
	}
	
	/**
	 * Releases the four bonus names, matching loadBonus entry for entry.
	 */
	private void releaseBonus() {
		BonusData bonusData = new BonusData();
		process.releaseData(bonusData._bodySFName);
		process.releaseData(bonusData._incantationSFName);
		process.releaseData(bonusData._mutilDartSFName);
		process.releaseData(bonusData._shieldSFName);
	}
	
	/**
	 * Weapon body and light frames, loaded by all four stage methods.
	 */
	private void loadWeapon() {
		WeaponData weaponData = new WeaponData();
		process.loadData(weaponData._body, weaponData._bodySFName);
		process.loadData(weaponData._light, weaponData._lightSFName);
	}
	
	/**
	 * Releases the two weapon names loadWeapon loads.
	 */
	private void releaseWeapon() {
		WeaponData weaponData = new WeaponData();
		process.releaseData(weaponData._bodySFName);
		process.releaseData(weaponData._lightSFName);
	}
	
	/**
	 * Loads the one background chosen by a Constant id. Java requires the case labels to be
	 * distinct compile-time constants. For example, Constant.JUNGLE_BACKGROUND selects the
	 * _jungleStageBg pair. HELP_CONTENT goes through this switch too, so the help image is handled
	 * like a background.
	 */
	private void loadBackGround(int id) {
		CommonData com = new CommonData();
		switch (id) {
		case Constant.HOME_BACKGROUND:
			process.loadData(com._homeBg, com._homeBGSFName);
			break;
		case Constant.HELP_BACKGROUND:
			process.loadData(com._helpBg, com._helpBgSFName);
			break;
		case Constant.HOUSE_BACKGROUND:
			process.loadData(com._houseStageBg, com._houseStageBgSFName);
			break;
		case Constant.JUNGLE_BACKGROUND:
			process.loadData(com._jungleStageBg, com._jungleStageBgSFName);
			break;
		case Constant.CASTLE_BACKGROUND:
			process.loadData(com._castleStageBg, com._castleStageBgSFName);
			break;
		case Constant.HELP_CONTENT:
			process.loadData(com._helpImage,com._helpImageSFName);
			break;
		// An id with no matching case loads nothing and reports nothing.
		default:
			break;
		}
	}
	
	/**
	 * Uses the same id-to-name mapping as loadBackGround, with the cases listed in a different
	 * order; an unmatched id releases nothing.
	 */
	private void releaseBackGround(int id) {
		CommonData com = new CommonData();
		switch (id) {
		case Constant.HOUSE_BACKGROUND:
			process.releaseData(com._houseStageBgSFName);
			break;
		case Constant.HOME_BACKGROUND:
			process.releaseData(com._homeBGSFName);
			break;
		case Constant.HELP_BACKGROUND:
			process.releaseData(com._helpBgSFName);
			break;
		case Constant.JUNGLE_BACKGROUND:
			process.releaseData(com._jungleStageBgSFName);
			break;
		case Constant.CASTLE_BACKGROUND:
			process.releaseData(com._castleStageBgSFName);
			break;
		case Constant.HELP_CONTENT:
			process.releaseData(com._helpImageSFName);
			break;
		default:
			break;
		}
	}

	/**
	 * Difficulty items (easy, normal, hard) and the back item. loadHome loads them, so the option
	 * screen needs no load step of its own.
	 */
	private void loadOptionScence() {
		CommonData com = new CommonData();
		process.loadData(com._easyItem, com._easyItemSFName);
		process.loadData(com._normalItem, com._normalItemSFName);
		process.loadData(com._hardItem, com._hardItemSFName);
		process.loadData(com._backItem, com._backItemSFName);
	}
	
	/**
	 * Releases the four option-screen names loadOptionScence loads.
	 */
	private void releaseOptionScence() {
		CommonData com = new CommonData();
		process.releaseData(com._easyItemSFName);
		process.releaseData(com._normalItemSFName);
		process.releaseData(com._hardItemSFName);
		process.releaseData(com._backItemSFName);
	}
	
	/**
	 * In-game menu items: home, exit, replay, resume, pause, both sound toggles, game state and
	 * next level. Every stage method loads these.
	 */
	private void loadPlayMenu() {
		CommonData com = new CommonData();
		process.loadData(com._homeItem, com._homeItemSFName);
		process.loadData(com._exitItem, com._exitItemSFName);
		process.loadData(com._replayItem, com._replayItemSFName);
		process.loadData(com._resumeItem, com._resumeItemSFName);
		process.loadData(com._pauseItem, com._pauseItemSFName);
		process.loadData(com._soundOnItem, com._soundOnItemSFName);
		process.loadData(com._soundOffItem, com._soundOffItemSFName);
		process.loadData(com._gameState, com._gameStateSFName);
		process.loadData(com._nextLevel, com._nextLevelSFName);
	}
	
	private void releasePlayMenu() {
		CommonData com = new CommonData();
		process.loadData(com._backItem, com._backItemSFName);
		process.loadData(com._sendMailItem, com._sendMailSFName);
		process.loadData(com._easyItem, com._easyItemSFName);
		process.loadData(com._normalItem, com._normalItemSFName);
		process.loadData(com._hardItem, com._hardItemSFName);
		process.loadData(com._homeItem, com._homeItemSFName);
		process.loadData(com._exitItem, com._exitItemSFName);
		process.loadData(com._replayItem, com._replayItemSFName);
		process.loadData(com._resumeItem, com._resumeItemSFName);
		process.loadData(com._pauseItem, com._pauseItemSFName);
		process.loadData(com._soundOnItem, com._soundOnItemSFName);
		process.loadData(com._soundOffItem, com._soundOffItemSFName);
		process.loadData(com._gameState, com._gameStateSFName);
		process.loadData(com._nextLevel, com._nextLevelSFName);
	}
	
	// ----------------------------Stage Sence---------------------------
	public void loadHouseStage() {
		// Like each stage method, this begins with the purge, then loads Natra, the blue ninja,
		// effects, mother, bonus, play menu, weapon and last the house background.
		clearCache();
		loadNatra();
		loadBlueNinja();
		loadEffect();
		loadMother();
		loadBonus();
		loadPlayMenu();
		loadWeapon();
		loadBackGround(Constant.HOUSE_BACKGROUND);
	}
		
	/**
	 * Same steps as loadHouseStage but with the red ninja in place of the blue one and no mother.
	 */
	public void loadJungleStage() {
		clearCache();
		loadNatra();
		loadRedNinja();
		loadEffect();
		loadBonus();
		loadPlayMenu();
		loadWeapon();
		loadBackGround(Constant.JUNGLE_BACKGROUND);
	}
	
	/**
	 * The castle stage is the only one that loads the flag and both ninja sets.
	 */
	public void loadCastleStage() {
		clearCache();
		loadFlag();
		loadNatra();
		loadRedNinja();
		loadBlueNinja();
		loadEffect();
		loadBonus();
		loadPlayMenu();
		loadWeapon();
		loadBackGround(Constant.CASTLE_BACKGROUND);
	}
	
	/**
	 * The boss stage loads no background and no bonus items, but adds the boss frames and the
	 * extra effects from loadBossEffect.
	 */
	public void loadBossStage() {
		clearCache();
		loadNatra();
		loadEffect();
		loadBoss();
		loadWeapon();
		loadMother();
		loadBossEffect();
		loadPlayMenu();
	}
	
	/**
	 * Empties the shared sprite frame cache before a scene's loads; every public method calls this
	 * first.
	 */
	private void clearCache() {
		// Fetches the shared cache, creating it if it does not exist yet, and ignores the returned
		// reference.
		CCSpriteFrameCache.sharedSpriteFrameCache();
		CCSpriteFrameCache.purgeSharedSpriteFrameCache();
	}

	/**
	 * Home scene setup: purge, then clouds, home menu, option items, help content, the
	 * HELP_BACKGROUND id as the background, and last the send-mail item.
	 */
	public void loadHome() {
		clearCache();
		// Created before the helper calls but read only for the send-mail pair at the end, since
		// each helper builds its own CommonData.
		CommonData com = new CommonData();
		loadCloud();
		loadHomeMenu();
		loadOptionScence();
		loadHelpScence();
		loadBackGround(Constant.HELP_BACKGROUND);
		process.loadData(com._sendMailItem, com._sendMailSFName);
	}
	
	/**
	 * The help content has no data class of its own; it is a background id, so it goes through
	 * loadBackGround.
	 */
	private void loadHelpScence() {
		loadBackGround(Constant.HELP_CONTENT);
	}
	
	/**
	 * Mirror of loadHelpScence, through releaseBackGround.
	 */
	private void releaseHelpScence() {
		releaseBackGround(Constant.HELP_CONTENT);
	}
}
