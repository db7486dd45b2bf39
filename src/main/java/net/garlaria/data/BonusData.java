/*
 * Lists the bonus item's image paths under the bonus folder with matching frame names: a one-image
 * body plus three-frame incantation, multi-dart and shield sequences.
 */
package net.garlaria.data;

public class BonusData {
	/**
	 * Declared first because field initializers run in textual order; placed lower, it would still
	 * be null and the paths would begin with "null/".
	 */
	private String assetPath = "bonus";
	public String [] _body ={assetPath + "/body.png"};
	public String [] _bodySFName ={"body"};
	public String [] _incantation ={assetPath + "/incantation_1.png",assetPath + "/incantation_2.png",assetPath + "/incantation_3.png"};
	public String [] _incantationSFName ={"incantation_1","incantation_2","incantation_3"};
	public String [] _mutilDart ={assetPath + "/multidart_1.png",assetPath + "/multidart_2.png",assetPath + "/multidart_3.png"};
	public String [] _mutilDartSFName ={"mutilDart_1","mutilDart_2","mutilDart_3"};
	public String [] _shield ={assetPath + "/shield_1.png",assetPath + "/shield_2.png",assetPath + "/shield_3.png"};
	public String [] _shieldSFName ={"shield_1","shield_2","shield_3"};
}
