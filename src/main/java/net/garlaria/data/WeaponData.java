/*
 * Holds the dart weapon's body and light image paths, built from filePath, with SFName keys.
 */
package net.garlaria.data;

public class WeaponData {
	//武器
	//手裏剣
	private String filePath = "dart";
	public String[] _body = {filePath + "/body.png"};
	public String[] _bodySFName = {"Dbody"};

	public String[] _light = {filePath + "/light.png"};
	public String[] _lightSFName = {"Dlight"};
}
