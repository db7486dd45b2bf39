/*
 * Lists kinmono frames; the body reuses kinmono_1.png under the separate name subActor, while the
 * three move frames pair by index with their names.
 */
package net.garlaria.data;

public class MotherData {
	private String assetPath = "kinmono";
	
	public String[] _body = {
			assetPath + "/kinmono_1.png",
	};
	public String[] _bodySFName = {
			"subActor",
	};

	
	
	public String[] _motherMove = {
			assetPath + "/kinmono_1.png",
			assetPath + "/kinmono_2.png",
			assetPath + "/kinmono_3.png",
	};
	public String[] _motherMoveSFName = {
			"kinmono_1",
			"kinmono_2",
			"kinmono_3",
	};
	
	
	
	
}
