/*
 * A layer that, when built, hands a TypeWriter bound to itself one fixed line to write at (10,
 * 50).
 */
package net.garlaria.director;

import net.garlaria.comon.TypeWriter;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGPoint;

public class Test extends CCLayer {

	TypeWriter typeWriter = new TypeWriter(this);
	
	public Test(){
		typeWriter.write("Natra bat dau hanh trinh cuu cong chua ....",0.01f, CGPoint.make(10, 50));
	}
	
	
}
