/*
 * Supplies the red ninja's image paths under redNinja/ and matching SFName keys, each key being
 * the image's base name with an R in front. Its fields reuse NinjaData's names and so hide them
 * instead of setting them; a RedNinjaData object keeps its inherited fields null, and
 * NinjaData(RedNinjaData) copies these values into a plain NinjaData.
 */
package net.garlaria.data;

/**
 * Has only the implicit constructor, which calls NinjaData() and then runs the field initializers
 * below in order.
 */
public class RedNinjaData extends NinjaData {

	//プレイヤー
	public String[] _body			= {"redNinja/body.png"};
	/**
	 * Single-frame poses: each array holds exactly one path, so index 0 is the only valid index.
	 */
	public String[] _flyUpLef		= {"redNinja/flyUpLeft.png"};
	public String[] _flyUpRi		= {"redNinja/flyUpRight.png"};
	public String[] _flyDownLef		= {"redNinja/flyDownLeft.png"};
	public String[] _flyDownRi		= {"redNinja/flyDownRight.png"};
	public String[] _runShootLef	= {"redNinja/runShootLeft.png"};
	public String[] _runShootRi		= {"redNinja/runShootRight.png"};
	public String[] _flyUpShootLef	= {"redNinja/flyUpShootLeft.png"};
	public String[] _flyUpShootRi	= {"redNinja/flyUpShootRight.png"};
	public String[] _flyDownShootLef= {"redNinja/flyDownShootLeft.png"};
	public String[] _flyDownShootRi	= {"redNinja/flyDownShootRight.png"};
	public String[] _dieAtSkyRight	= {"redNinja/dieAtSkyRight.png"};
	public String[] _dieAtSkyLeft	= {"redNinja/dieAtSkyLeft.png"};

	/**
	 * Running and fighting poses have three frames each, numbered _1 to _3 in array order, indices
	 * 0 to 2.
	 */
	public String[] _runLef			= {	"redNinja/runLeft_1.png",
										"redNinja/runLeft_2.png",
										"redNinja/runLeft_3.png"};
	public String[] _runRi			= {	"redNinja/runRight_1.png",
										"redNinja/runRight_2.png",
										"redNinja/runRight_3.png"};
	public String[] _runFightLef	= {	"redNinja/runFightLeft_1.png",
										"redNinja/runFightLeft_2.png",
										"redNinja/runFightLeft_3.png"};
	public String[] _runFightRi		= {	"redNinja/runFightRight_1.png",
										"redNinja/runFightRight_2.png",
										"redNinja/runFightRight_3.png"};
	public String[] _flyUpFightLef	= {	"redNinja/flyUpFightLeft_1.png",
										"redNinja/flyUpFightLeft_2.png",
										"redNinja/flyUpFightLeft_3.png"};
	public String[] _flyUpFightRi	= {	"redNinja/flyUpFightRight_1.png",
										"redNinja/flyUpFightRight_2.png",
										"redNinja/flyUpFightRight_3.png"};
	public String[] _flyDownFightLef= {	"redNinja/flyDownFightLeft_1.png",
										"redNinja/flyDownFightLeft_2.png",
										"redNinja/flyDownFightLeft_3.png"};
	public String[] _flyDownFightRi	= {	"redNinja/flyDownFightRight_1.png",
										"redNinja/flyDownFightRight_2.png",
										"redNinja/flyDownFightRight_3.png"};
	/**
	 * Blink death frames: four per side, indices 0 to 3.
	 */
	public String[] _dieBlinkLeft 	= {	"redNinja/deathBlinkLeft_1.png",
										"redNinja/deathBlinkLeft_2.png",
										"redNinja/deathBlinkLeft_3.png",
										"redNinja/deathBlinkLeft_4.png"};
	public String[] _dieBlinkRight 	= {	"redNinja/deathBlinkRight_1.png",
										"redNinja/deathBlinkRight_2.png",
										"redNinja/deathBlinkRight_3.png",
										"redNinja/deathBlinkRight_4.png"};
	/**
	 * Ground death frames: six per side, the longest sequences here, indices 0 to 5.
	 */
	public String[] _dieAtGroundLef = {	"redNinja/deathLeft_1.png",
										"redNinja/deathLeft_2.png",
										"redNinja/deathLeft_3.png",
										"redNinja/deathLeft_4.png",
										"redNinja/deathLeft_5.png",
										"redNinja/deathLeft_6.png"};
	public String[] _dieAtGroundRi = {	"redNinja/deathRight_1.png",
										"redNinja/deathRight_2.png",
										"redNinja/deathRight_3.png",
										"redNinja/deathRight_4.png",
										"redNinja/deathRight_5.png",
										"redNinja/deathRight_6.png"};

	//プレイヤー
	public String[] _bodySFName				= {"Rbody"};
	/**
	 * Each key array has the same length and order as the path array for the same pose; for
	 * example _runLeftSFName[2] is "RrunLeft_3", paired with "redNinja/runLeft_3.png".
	 */
	public String[] _flyUpLeftSFName		= {"RflyUpLeft"};
	public String[] _flyUpRightSFName		= {"RflyUpRight"};
	public String[] _flyDownLeftSFName		= {"RflyDownLeft"};
	public String[] _flyDownRightSFName		= {"RflyDownRight"};
	public String[] _runShootLeftSFName		= {"RrunShootLeft"};
	public String[] _runShootRightSFName	= {"RrunShootRight"};
	public String[] _flyUpShootLeftSFName	= {"RflyUpShootLeft"};
	public String[] _flyUpShootRightSFName	= {"RflyUpShootRight"};
	public String[] _flyDownShootLeftSFName	= {"RflyDownShootLeft"};
	public String[] _flyDownShootRightSFName= {"RflyDownShootRight"};
	public String[] _dieAtSkyRightSFName	= {"RdieAtSkyRight"};
	public String[] _dieAtSkyLeftSFName		= {"RdieAtSkyLeft"};

	public String[] _runLeftSFName			= { "RrunLeft_1",
												"RrunLeft_2",
												"RrunLeft_3"};
	public String[] _runRightSFName			= { "RrunRight_1",
												"RrunRight_2",
												"RrunRight_3"};
	public String[] _runFightLeftSFName		= { "RrunFightLeft_1",
												"RrunFightLeft_2",
												"RrunFightLeft_3"};
	public String[] _runFightRightSFName	= { "RrunFightRight_1",
												"RrunFightRight_2",
												"RrunFightRight_3"};
	public String[] _flyUpFightLeftSFName	= { "RflyUpFightLeft_1",
												"RflyUpFightLeft_2",
												"RflyUpFightLeft_3"};
	public String[] _flyUpFightRightSFName	= { "RflyUpFightRight_1",
												"RflyUpFightRight_2",
												"RflyUpFightRight_3"};
	public String[] _flyDownFightLeftSFName	= { "RflyDownFightLeft_1",
												"RflyDownFightLeft_2",
												"RflyDownFightLeft_3"};
	public String[] _flyDownFightRightSFName= { "RflyDownFightRight_1",
												"RflyDownFightRight_2",
												"RflyDownFightRight_3"};
	/**
	 * The keys and files say "death" while the field names say "die"; a lookup must use the
	 * strings as written.
	 */
	public String[] _dieBlinkLeftSFName		= {	"RdeathBlinkLeft_1",
												"RdeathBlinkLeft_2",
												"RdeathBlinkLeft_3",
												"RdeathBlinkLeft_4"};
	public String[] _dieBlinkRightSFName	= { "RdeathBlinkRight_1",
												"RdeathBlinkRight_2",
												"RdeathBlinkRight_3",
												"RdeathBlinkRight_4"};
	public String[] _dieAtGroundLeftSFName	= { "RdeathLeft_1",
												"RdeathLeft_2",
												"RdeathLeft_3",
												"RdeathLeft_4",
												"RdeathLeft_5",
												"RdeathLeft_6"};
	/**
	 * Six keys, as in _dieAtGroundRi, keeping the same length so every frame index has a key.
	 */
	public String[] _dieAtGroundRightSFName	= { "RdeathRight_1",
												"RdeathRight_2",
												"RdeathRight_3",
												"RdeathRight_4",
												"RdeathRight_5",
												"RdeathRight_6"};
}
