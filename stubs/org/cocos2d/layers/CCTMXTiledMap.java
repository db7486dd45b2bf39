// Stand-in for the engine's CCTMXTiledMap, written from the game's calls: reads size and object groups, draws no tiles.
package org.cocos2d.layers;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class CCTMXTiledMap extends CCNode {
	private final HashMap<String, CCTMXObjectGroup> groups = new HashMap<String, CCTMXObjectGroup>();

	/** Reads the TMX file from the app's assets. */
	public static CCTMXTiledMap tiledMap(String file) {
		CCTMXTiledMap map = new CCTMXTiledMap();
		try {
			InputStream in = CCDirector.theApp.getAssets().open(file);
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			in.close();
			map.setContentSize(CGSize.make(num(root, "width") * num(root, "tilewidth"),
					num(root, "height") * num(root, "tileheight")));
			NodeList groupList = root.getElementsByTagName("objectgroup");
			for (int i = 0; i < groupList.getLength(); i++) {
				Element groupElement = (Element) groupList.item(i);
				CCTMXObjectGroup group = new CCTMXObjectGroup();
				NodeList objectList = groupElement.getElementsByTagName("object");
				for (int j = 0; j < objectList.getLength(); j++) {
					// Only each object's own XML attributes are copied, as raw strings. Nested
					// property elements are not read, and y keeps Tiled's top-left origin rather
					// than being flipped as the engine's TMX parser does.
					NamedNodeMap attributes = objectList.item(j).getAttributes();
					HashMap<String, String> object = new HashMap<String, String>();
					for (int k = 0; k < attributes.getLength(); k++)
						object.put(attributes.item(k).getNodeName(), attributes.item(k).getNodeValue());
					group.objects.add(object);
				}
				map.groups.put(groupElement.getAttribute("name"), group);
			}
		} catch (Exception e) {
			throw new RuntimeException("cannot read tile map " + file, e);
		}
		return map;
	}

	private static float num(Element e, String attribute) {
		return Float.parseFloat(e.getAttribute(attribute));
	}

	public CCTMXObjectGroup objectGroupNamed(String name) {
		return groups.get(name);
	}
}
