// Stand-in for the engine's CCDirector, written from the game's calls: no GL, frames run on the main Looper.
package org.cocos2d.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	/** Set by CCGLSurfaceView's constructor; assets are read through it. */
	public static Context theApp;
	private static CCDirector shared;

	private CCGLSurfaceView view;
	private CCScene runningScene;
	private Handler handler;
	private float interval = 1 / 60f;
	private long lastTime;
	private boolean paused, stopped;

	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTime) / 1000f;
			lastTime = now;
			handler.postDelayed(this, (long) (interval * 1000));
			if (!paused && !stopped) {
				CCNode.tick(dt);
				CCActionManager.sharedManager().update(dt);
			}
		}
	};

	public static CCDirector sharedDirector() {
		if (shared == null)
			shared = new CCDirector();
		return shared;
	}

	public void attachInView(CCGLSurfaceView view) {
		this.view = view;
		startAnimation();
	}

	public CCGLSurfaceView getOpenGLView() {
		return view;
	}

	/**
	 * Ignored in this stub, unlike the engine, which turns the scene to landscape.
	 */
	public void setLandscape(boolean landscape) {
	}

	/**
	 * Ignored here; the engine draws a frames-per-second counter when this is true.
	 */
	public void setDisplayFPS(boolean display) {
	}

	public void setAnimationInterval(float interval) {
		this.interval = interval;
	}

	/** The view's size, or the display's while the view is not laid out. */
	public CGSize winSize() {
		if (view != null && view.getWidth() > 0)
			return CGSize.make(view.getWidth(), view.getHeight());
		if (theApp == null)
			return CGSize.zero();
		DisplayMetrics m = theApp.getResources().getDisplayMetrics();
		return CGSize.make(m.widthPixels, m.heightPixels);
	}

	public CGSize displaySize() {
		return winSize();
	}

	/** Touch coordinates (y down) to scene coordinates (y up). */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.make(p.x, winSize().height - p.y);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
		startAnimation();
	}

	/**
	 * Here the old scene exits and the new one enters at once; the engine swaps them on its next
	 * drawn frame.
	 */
	public void replaceScene(CCScene scene) {
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
		}
		runningScene = scene;
		scene.onEnter();
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void onPause() {
		stopped = true;
	}

	public void onResume() {
		stopped = false;
	}

	public void end() {
		if (handler != null)
			handler.removeCallbacks(frame);
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
		}
		runningScene = null;
		paused = stopped = false;
	}

	private void startAnimation() {
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
		handler.removeCallbacks(frame);
		lastTime = SystemClock.uptimeMillis();
		handler.postDelayed(frame, (long) (interval * 1000));
	}
}
