/*
 * Lists the flag's still image and its eight flying frames, each path paired by index with the
 * SFName at the same position, so both fly arrays must stay eight long.
 */
package net.garlaria.data;

public class FlagData {
	private String assetPath = "flag";
	
	public String[] _body = {
			assetPath + "/body.png",
	};
	public String[] _bodySFName = {
			"flag",
	};

	public String[] _fly = {
			assetPath + "/flagFly_1.png",
			assetPath + "/flagFly_2.png",
			assetPath + "/flagFly_3.png",
			assetPath + "/flagFly_4.png",
			assetPath + "/flagFly_5.png",
			assetPath + "/flagFly_6.png",
			assetPath + "/flagFly_7.png",
			assetPath + "/flagFly_8.png",
	};
	public String[] _flySFName = {
			"flagFly_1",
			"flagFly_2",
			"flagFly_3",
			"flagFly_4",
			"flagFly_5",
			"flagFly_6",
			"flagFly_7",
			"flagFly_8",
	};
	
	
	
	
}
