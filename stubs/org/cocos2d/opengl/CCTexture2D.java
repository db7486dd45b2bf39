// Stand-in for the engine's CCTexture2D, written from the game's calls: the image's path and size only.
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private String path;
	private CGSize size;

	public CCTexture2D(String path, float width, float height) {
		this.path = path;
		size = CGSize.make(width, height);
	}

	public String getPath() {
		return path;
	}

	public CGSize getContentSize() {
		return CGSize.make(size.width, size.height);
	}
}
