// Stand-in for the engine's SoundEngine, written from the game's calls: no audio device, it keeps the state only.
package org.cocos2d.sound;

import android.content.Context;

import java.util.HashSet;

public class SoundEngine {
	private static SoundEngine shared;
	private final HashSet<Integer> sounds = new HashSet<Integer>(), effects = new HashSet<Integer>();
	private int music, lastEffect;
	private boolean mute;

	/** The engine made last is the shared one. */
	public SoundEngine() {
		shared = this;
	}

	public static SoundEngine sharedEngine() {
		if (shared == null)
			new SoundEngine();
		return shared;
	}

	public static void purgeSharedEngine() {
		shared = null;
	}

	public void setSoundVolume(float volume) {
	}

	public void setEffectsVolume(float volume) {
	}

	public void preloadSound(Context context, int resId) {
		sounds.add(resId);
	}

	public void preloadEffect(Context context, int resId) {
		effects.add(resId);
	}

	public void playSound(Context context, int resId, boolean loop) {
		music = resId;
	}

	public void playEffect(Context context, int resId) {
		lastEffect = resId;
	}

	public void pauseSound() {
	}

	public void resumeSound() {
	}

	public void mute() {
		mute = true;
	}

	public void unmute() {
		mute = false;
	}

	public void realesAllSounds() {
		sounds.clear();
		music = 0;
	}

	public void realesAllEffects() {
		effects.clear();
	}

	/** The resource id of the music last played, 0 when none. */
	public int getMusic() {
		return music;
	}

	public boolean isMute() {
		return mute;
	}

	public int getLastEffect() {
		return lastEffect;
	}

	public boolean isLoaded(int resId) {
		return sounds.contains(resId) || effects.contains(resId);
	}
}
