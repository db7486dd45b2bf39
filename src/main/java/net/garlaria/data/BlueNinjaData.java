/*
 * Holds the blue ninja's pose data as public string arrays in pairs: each array of file paths
 * under blueNinja has a matching SFName array listing the frame names in the same order, so index
 * i in one refers to the same image as index i in the other. Body, flying, shooting and dying in
 * the sky hold one entry each; running and fighting hold three frames, the blinking death four and
 * the death on the ground six. There is no logic; callers read the fields directly.
 */
package net.garlaria.data;

public class BlueNinjaData extends NinjaData {
	/**
	 * Single poses are still arrays of one, the same shape as the multi-frame entries below.
	 */
	public String[] _body = { "blueNinja/body.png" };
	public String[] _flyUpLef = { "blueNinja/flyUpLeft.png" };
	public String[] _flyUpRi = { "blueNinja/flyUpRight.png" };
	public String[] _flyDownLef = { "blueNinja/flyDownLeft.png" };
	public String[] _flyDownRi = { "blueNinja/flyDownRight.png" };
	public String[] _runShootLef = { "blueNinja/runShootLeft.png" };
	public String[] _runShootRi = { "blueNinja/runShootRight.png" };
	public String[] _flyUpShootLef = { "blueNinja/flyUpShootLeft.png" };
	public String[] _flyUpShootRi = { "blueNinja/flyUpShootRight.png" };
	public String[] _flyDownShootLef = { "blueNinja/flyDownShootLeft.png" };
	public String[] _flyDownShootRi = { "blueNinja/flyDownShootRight.png" };
	public String[] _dieAtSkyRight = { "blueNinja/dieAtSkyRight.png" };
	public String[] _dieAtSkyLeft = { "blueNinja/dieAtSkyLeft.png" };

	/**
	 * Frames are listed in play order _1 to _3; the matching names sit in _runLeftSFName at the
	 * same indexes.
	 */
	public String[] _runLef = { "blueNinja/runLeft_1.png",
			"blueNinja/runLeft_2.png", "blueNinja/runLeft_3.png" };
	public String[] _runRi = { "blueNinja/runRight_1.png",
			"blueNinja/runRight_2.png", "blueNinja/runRight_3.png" };
	public String[] _runFightLef = { "blueNinja/runFightLeft_1.png",
			"blueNinja/runFightLeft_2.png", "blueNinja/runFightLeft_3.png" };
	public String[] _runFightRi = { "blueNinja/runFightRight_1.png",
			"blueNinja/runFightRight_2.png", "blueNinja/runFightRight_3.png" };
	public String[] _flyUpFightLef = { "blueNinja/flyUpFightLeft_1.png",
			"blueNinja/flyUpFightLeft_2.png", "blueNinja/flyUpFightLeft_3.png" };
	public String[] _flyUpFightRi = { "blueNinja/flyUpFightRight_1.png",
			"blueNinja/flyUpFightRight_2.png", "blueNinja/flyUpFightRight_3.png" };
	public String[] _flyDownFightLef = { "blueNinja/flyDownFightLeft_1.png",
			"blueNinja/flyDownFightLeft_2.png",
			"blueNinja/flyDownFightLeft_3.png" };
	public String[] _flyDownFightRi = { "blueNinja/flyDownFightRight_1.png",
			"blueNinja/flyDownFightRight_2.png",
			"blueNinja/flyDownFightRight_3.png" };

	/**
	 * Four blink frames per side, paired with _dieBlinkLeftSFName and _dieBlinkRightSFName in the
	 * same order.
	 */
	public String[] _dieBlinkLeft = { "blueNinja/deathBlinkLeft_1.png",
			"blueNinja/deathBlinkLeft_2.png", "blueNinja/deathBlinkLeft_3.png",
			"blueNinja/deathBlinkLeft_4.png" };

	public String[] _dieBlinkRight = { "blueNinja/deathBlinkRight_1.png",
			"blueNinja/deathBlinkRight_2.png",
			"blueNinja/deathBlinkRight_3.png",
			"blueNinja/deathBlinkRight_4.png" };

	/**
	 * Six frames; when one is added or removed here, the matching ground-death name array must
	 * change the same way to keep the pairing.
	 */
	public String[] _dieAtGroundLef = { "blueNinja/deathLeft_1.png",
			"blueNinja/deathLeft_2.png", "blueNinja/deathLeft_3.png",
			"blueNinja/deathLeft_4.png", "blueNinja/deathLeft_5.png",
			"blueNinja/deathLeft_6.png" };

	public String[] _dieAtGroundRi = { "blueNinja/deathRight_1.png",
			"blueNinja/deathRight_2.png", "blueNinja/deathRight_3.png",
			"blueNinja/deathRight_4.png", "blueNinja/deathRight_5.png",
			"blueNinja/deathRight_6.png" };

	/**
	 * Frame names are the file names without folder and extension, except the body, whose name is
	 * "Bbody" rather than "body"; lookups must use the strings as written here.
	 */
	public String[] _bodySFName = { "Bbody" };
	public String[] _flyUpLeftSFName = { "flyUpLeft" };
	public String[] _flyUpRightSFName = { "flyUpRight" };
	public String[] _flyDownLeftSFName = { "flyDownLeft" };
	public String[] _flyDownRightSFName = { "flyDownRight" };
	public String[] _runShootLeftSFName = { "runShootLeft" };
	public String[] _runShootRightSFName = { "runShootRight" };
	public String[] _flyUpShootLeftSFName = { "flyUpShootLeft" };
	public String[] _flyUpShootRightSFName = { "flyUpShootRight" };
	public String[] _flyDownShootLeftSFName = { "flyDownShootLeft" };
	public String[] _flyDownShootRightSFName = { "flyDownShootRight" };
	public String[] _dieAtSkyRightSFName = { "dieAtSkyRight" };
	public String[] _dieAtSkyLeftSFName = { "dieAtSkyLeft" };

	/**
	 * Three names per run or fight sequence, the same count and order as the path arrays above.
	 */
	public String[] _runLeftSFName = { "runLeft_1", "runLeft_2", "runLeft_3" };
	public String[] _runRightSFName = { "runRight_1", "runRight_2",
			"runRight_3" };
	public String[] _runFightLeftSFName = { "runFightLeft_1",
			"runFightLeft_2", "runFightLeft_3" };
	public String[] _runFightRightSFName = { "runFightRight_1",
			"runFightRight_2", "runFightRight_3" };
	public String[] _flyUpFightLeftSFName = { "flyUpFightLeft_1",
			"flyUpFightLeft_2", "flyUpFightLeft_3" };
	public String[] _flyUpFightRightSFName = { "flyUpFightRight_1",
			"flyUpFightRight_2", "flyUpFightRight_3" };
	public String[] _flyDownFightLeftSFName = { "flyDownFightLeft_1",
			"flyDownFightLeft_2", "flyDownFightLeft_3" };
	public String[] _flyDownFightRightSFName = { "flyDownFightRight_1",
			"flyDownFightRight_2", "flyDownFightRight_3" };

	public String[] _dieBlinkLeftSFName = { "deathBlinkLeft_1", "deathBlinkLeft_2",
			"deathBlinkLeft_3", "deathBlinkLeft_4" };
	public String[] _dieBlinkRightSFName = { "deathBlinkRight_1",
			"deathBlinkRight_2", "deathBlinkRight_3", "deathBlinkRight_4" };

	/**
	 * Six names, one for each file in _dieAtGroundLef, in the same order.
	 */
	public String[] _dieAtGroundLeftSFName = { "deathLeft_1", "deathLeft_2",
			"deathLeft_3", "deathLeft_4", "deathLeft_5", "deathLeft_6" };

	public String[] _dieAtGroundRightSFName = { "deathRight_1",
			"deathRight_2", "deathRight_3", "deathRight_4", "deathRight_5",
			"deathRight_6" };
}
