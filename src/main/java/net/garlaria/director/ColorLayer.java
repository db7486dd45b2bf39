/*
 * A CCColorLayer that fills its area with one RGBA colour.
 */
package net.garlaria.director;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.types.ccColor4B;

public class ColorLayer extends CCColorLayer {
	
	public ColorLayer(ccColor4B color) {
		super(color);
	}

}
