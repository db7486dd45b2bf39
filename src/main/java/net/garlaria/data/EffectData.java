/*
 * Lists effect animation frames under the effect folder, each path array paired by index with its
 * SFName array so that frame i of a sequence loads under name i. Sequences run from one frame
 * (punch, butting, defense, sword fight) to three (incantation, lighting, lost health). SFNames
 * need not match file names; for example incantation_1.png is named incantation_e1.
 */
package net.garlaria.data;

public class EffectData {
	/**
	 * Declared before every array that reads it, because instance initializers run in text order
	 * and a simple-name use above this declaration would not compile.
	 */
	private String assetPath = "effect";
	
	/**
	 * The trailing comma adds no element, so this array still has length 1.
	 */
	public String[] _body = {
			assetPath + "/body.png",
	};
	public String[] _bodySFName = {
			"effect",
	};

	
	
	public String[] _explode = {
			assetPath + "/explode_1.png",
			assetPath + "/explode_2.png",
	};
	public String[] _explodeSFName = {
			"explode_1",
			"explode_2",
	};
	
	public String[] _incatation = {
			assetPath + "/incantation_1.png",
			assetPath + "/incantation_2.png",
			assetPath + "/incantation_3.png",
	};
	public String[] _incatationSFName = {
			"incantation_e1",
			"incantation_e2",
			"incantation_e3",
	};
	
	/**
	 * Left and right lighting are separate three-frame sets, each with its own names.
	 */
	public String[] _lightingLeft = {
			assetPath + "/lightingLeft_1.png",
			assetPath + "/lightingLeft_2.png",
			assetPath + "/lightingLeft_3.png",
	};

	public String[] _lightingLeftSFName = {
			"lightingLeft_1",
			"lightingLeft_2",
			"lightingLeft_3",
	};
	
	public String[] _lightingRight = {
			assetPath + "/lightingRight_1.png",
			assetPath + "/lightingRight_2.png",
			assetPath + "/lightingRight_3.png",
	};
	public String[] _lightingRightSFName = {
			"lightingRight_1",
			"lightingRight_2",
			"lightingRight_3",
	};
	
	public String[] _lightingBall = {
			assetPath + "/lightingBall_1.png",
			assetPath + "/lightingBall_2.png",
			assetPath + "/lightingBall_3.png",
	};
	public String[] _lightingBallSFName = {
			"lighingBall_1",
			"lighingBall_2",
			"lighingBall_3",
	};
	
	public String[] _swordCollide = {
			assetPath + "/swordCollide_1.png",
			assetPath + "/swordCollide_2.png",
	};
	public String[] _swordCollideSFName = {
			"swordCollide_1",
			"swordCollide_2",
	};
	
	
	/**
	 * Only the second frame of this sequence is listed, so the array has one entry and its name
	 * keeps the _2 suffix.
	 */
	public String[] _swordFightLeft = {
			assetPath + "/swordFightLeft_2.png",
	};
	public String[] _swordFightLeftSFName = {
			"swordFightLeft_2",
	};
	
	public String[] _swordFightRight = {
			assetPath + "/swordFightRight_2.png",
	};
	public String[] _swordFightRightSFName = {
			"swordFightRight_2",
	};
	
	
	public String[] _lostHealth = {
			assetPath + "/lostHealth_1.png",
			assetPath + "/lostHealth_2.png",
			assetPath + "/lostHealth_3.png",
	};
	public String[] _lostHealthSFName = {
			"lostHealth_1",
			"lostHealth_2",
			"lostHealth_3",
	};
	
	public String[] _punchLeft = {
			assetPath + "/punchLeft.png",
	};
	public String[] _punchLeftSFName = {
			"punchLeftE",
	};
	
	public String[] _punchRight = {
			assetPath + "/punchRight.png",
	};
	public String[] _punchRightSFName = {
			"punchRightE",
	};
	
	public String[] _buttingLeft = {
			assetPath + "/buttingLeft.png",
	};
	public String[] _buttingLeftSFName = {
			"buttingLeftE",
	};
	
	public String[] _buttingRight = {
			assetPath + "/buttingRight.png",
	};
	public String[] _buttingRightSFName = {
			"buttingRightE",
	};
	
	/**
	 * Path and name differ here: the file is bossDefense.png and the SFName is defenseE.
	 */
	public String[] _defense = {
			assetPath + "/bossDefense.png",
	};
	public String[] _defenseSFName = {
			"defenseE",
	};
	
	
	
}
