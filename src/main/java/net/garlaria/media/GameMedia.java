/*
 * Wraps a cocos2d SoundEngine so the game can load and play its music and sound effects by game
 * code from Constant. The constructor takes sixteen resource ids in a fixed order, preloads them,
 * then starts the intro track once without looping. playEffect and playMusic turn a code into the
 * stored id and pass it to the engine with the saved context. Pause, resume, mute and unmute are
 * passed straight to the engine, and release frees what it holds.
 */
package net.garlaria.media;

import android.content.Context;

import net.garlaria.comon.Constant;

import org.cocos2d.sound.SoundEngine;

public class GameMedia {

	/**
	 * Passed to every preload and play call, so it must stay valid for as long as sounds are
	 * played.
	 */
	private Context context;
	private SoundEngine mediaGame;

	// Sounds
	private int bgMusic;
	private int cream;
	private int bodyFall;
	private int swordSwing;
	private int arrowDart;
	private int inication;
	private int punch;
	private int addBoss;
	private int collideBonus;
	private int addBonus;
	private int swordCollide;
	private int lighting;
	private int swordDartCollide;
	private int bossCream;
	private int button;
	private int intro;

	/**
	 * Ids are read by position: params[0] is bgMusic and params[15] is intro. Fewer than sixteen
	 * values throw ArrayIndexOutOfBoundsException at the first missing index, and any extra values
	 * are ignored.
	 */
	public GameMedia(Context context, int... params) {
		this.mediaGame = new SoundEngine();
		this.context = context;
		this.mediaGame.setSoundVolume(10.0f);
		this.mediaGame.setEffectsVolume(10.0f);
		this.bgMusic = params[0];
		this.cream = params[1];
		this.bodyFall = params[2];
		this.swordSwing = params[3];
		this.arrowDart = params[4];
		this.inication = params[5];
		this.punch = params[6];
		this.addBoss = params[7];
		this.collideBonus = params[8];
		this.addBonus = params[9];
		this.swordCollide = params[10];
		this.lighting = params[11];
		this.swordDartCollide = params[12];
		this.bossCream = params[13];
		this.button = params[14];
		this.intro = params[15];
		// Preloading runs before playMusic so the intro track is already loaded when it starts.
		this.preloadMedia();
		// 137 is the intro music code
		this.playMusic(false, Constant.INTRO_MUSIC);
	}

	/**
	 * The four tracks that playMusic plays (bgMusic, addBoss, addBonus, intro) are loaded with
	 * preloadSound. Every other id goes through preloadEffect.
	 */
	private void preloadMedia() {
		this.mediaGame.preloadSound(this.context, bgMusic);
		this.mediaGame.preloadEffect(this.context, arrowDart);
		this.mediaGame.preloadEffect(this.context, bodyFall);
		this.mediaGame.preloadEffect(this.context, cream);
		this.mediaGame.preloadEffect(this.context, swordSwing);
		this.mediaGame.preloadEffect(this.context, inication);
		this.mediaGame.preloadEffect(this.context, punch);
		this.mediaGame.preloadSound(this.context, addBoss);
		this.mediaGame.preloadEffect(this.context, collideBonus);
		this.mediaGame.preloadSound(this.context, addBonus);
		this.mediaGame.preloadEffect(this.context, swordCollide);
		this.mediaGame.preloadEffect(this.context, swordDartCollide);
		this.mediaGame.preloadEffect(this.context, lighting);
		this.mediaGame.preloadEffect(this.context, bossCream);
		this.mediaGame.preloadEffect(this.context, button);
		this.mediaGame.preloadSound(this.context, intro);
	}

	// Plays the effect for the given game effect code; unknown codes are ignored
	public void playEffect(int type) {
		// Java requires case labels to be distinct compile-time constants, so no two Constant
		// codes used here can share a value. ADD_BOSS_SOUND and ADD_BONUS_SOUND also appear in
		// playMusic, so those ids can be played either way.
		switch (type) {
		case Constant.CREAM_SOUND:
			this.mediaGame.playEffect(this.context, this.cream);
			break;

		case Constant.BOFY_FALL_SOUND:
			this.mediaGame.playEffect(this.context, this.bodyFall);
			break;

		case Constant.SWORD_SWING_SOUND:
			this.mediaGame.playEffect(this.context, this.swordSwing);
			break;

		case Constant.ARROW_DART_SOUND:
			this.mediaGame.playEffect(this.context, this.arrowDart);
			break;
		case Constant.INICATION_SOUND:
			this.mediaGame.playEffect(this.context, this.inication);
			break;
		case Constant.PUNCH_SOUND:
			this.mediaGame.playEffect(this.context, this.punch);
			break;
		case Constant.ADD_BOSS_SOUND:
			this.mediaGame.playEffect(this.context, this.addBoss);
			break;
		case Constant.COLLIDE_BONUS_SOUND:
			this.mediaGame.playEffect(this.context, this.collideBonus);
			break;
		case Constant.ADD_BONUS_SOUND:
			this.mediaGame.playEffect(this.context, this.addBonus);
			break;
		case Constant.SWORD_COLLIDE_SOUND:
			this.mediaGame.playEffect(this.context, this.swordCollide);
			break;
		case Constant.LIGHTING_SOUND:
			this.mediaGame.playEffect(this.context, this.lighting);
			break;
		case Constant.SWORD_DART_COLLIDE_SOUND:
			this.mediaGame.playEffect(this.context, this.swordDartCollide);
			break;
		case Constant.BOSS_CREAM_SOUND:
			this.mediaGame.playEffect(this.context, this.bossCream);
			break;
		case Constant.BUTTON_PRESS_SOUND:
			this.mediaGame.playEffect(this.context, this.button);
			break;
		}
	}

	// Plays the music for the given game music code; unknown codes are ignored
	public void playMusic(boolean loop, int type) {
		// The loop flag is passed to the engine unchanged; the constructor passes false, so the
		// intro plays once.
		switch (type) {
		case Constant.BACKGROUND_MUSIC:
			this.mediaGame.playSound(this.context, bgMusic, loop);
			break;
		case Constant.ADD_BOSS_SOUND:
			this.mediaGame.playSound(this.context, addBoss, loop);
			break;
		case Constant.ADD_BONUS_SOUND:
			this.mediaGame.playSound(this.context, addBonus, loop);
			break;
		case Constant.INTRO_MUSIC:
			this.mediaGame.playSound(this.context, intro, loop);
			break;
		}
	}

	/**
	 * Acts on the sound channel used by playMusic through pauseSound, not on effects.
	 */
	public void pauseMusic() {
		this.mediaGame.pauseSound();
	}

	public void resumeMusic() {
		this.mediaGame.resumeSound();
	}

	public void mute() {
		this.mediaGame.mute();
	}

	public void unmute() {
		this.mediaGame.unmute();
	}

	/**
	 * Sounds and effects are released first, and only then is the shared engine purged.
	 */
	public void release() {
		this.mediaGame.realesAllSounds();
		this.mediaGame.realesAllEffects();
		SoundEngine.purgeSharedEngine();
	}

}
