// Stand-in for the engine's CCTMXObjectGroup, written from the game's calls.
package org.cocos2d.layers;

import java.util.ArrayList;
import java.util.HashMap;

public class CCTMXObjectGroup {
	/** Each object's attributes as written in the TMX file. */
	public ArrayList<HashMap<String, String>> objects = new ArrayList<HashMap<String, String>>();
}
