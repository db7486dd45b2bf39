// Stand-in for the engine's CCTextureCache, written from the game's calls: it only learns each PNG's size.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static CCTextureCache shared;
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		if (shared == null)
			shared = new CCTextureCache();
		return shared;
	}

	/** Reads the image from the app's assets; null where the file is missing. */
	public CCTexture2D addImage(String path) {
		CCTexture2D texture = textures.get(path);
		if (texture != null)
			return texture;
		try {
			InputStream in = CCDirector.theApp.getAssets().open(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			texture = new CCTexture2D(path, options.outWidth, options.outHeight);
		} catch (IOException e) {
			return null;
		}
		textures.put(path, texture);
		return texture;
	}
}
