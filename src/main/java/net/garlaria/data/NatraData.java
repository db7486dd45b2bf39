/*
 * Lists every natra sprite path and, in a second block, the matching SFName arrays; there is no
 * folder field, so each path spells out natra/. Poses are single-frame arrays, while climbing up,
 * running, fighting and dying are sequences of three, four or seven frames. A path array and its
 * SFName array pair by field name and then by index. The two blocks use different spellings
 * (Lef/Ri for paths, Left/Right for names) and a different field order.
 */
package net.garlaria.data;

public class NatraData {

	 /**
	  * _body and _flyUpDown point at the same file but get different names, Nbody and NflyUpDown.
	  */
	 public String[] _body = {"natra/flyUpDown.png"};
	 public String[] _flyUpLef = {"natra/flyUpLeft.png"};
	 public String[] _flyUpDown = {"natra/flyUpDown.png"};
	 public String[] _flyUpRi = {"natra/flyUpRight.png"};
	 public String[] _flyDownLef = {"natra/flyDownLeft.png"};
	 public String[] _flyDownRi = {"natra/flyDownRight.png"};
	 public String[] _runShootLef = {"natra/runShootLeft.png"};
	 public String[] _runShootRi = {"natra/runShootRight.png"};
	 public String[] _flyUpShootLef = {"natra/flyUpShootLeft.png"};
	 public String[] _flyUpShootRi = {"natra/flyUpShootRight.png"};
	 public String[] _flyDownShootLef = {"natra/flyDownShootLeft.png"};
	 public String[] _flyDownShootRi = {"natra/flyDownShootRight.png"};
	 public String[] _dieAtSkyRight = {"natra/dieAtSkyRight.png"};
	 public String[] _dieAtSkyLeft = {"natra/dieAtSkyLeft.png"};
	 /**
	  * The standing frames come from the normalLeft and normalRight files, while their names say
	  * stand instead.
	  */
	 public String[] _standLeft = {"natra/normalLeft.png"};
	 public String[] _standRight = {"natra/normalRight.png"};
	 
	 public String[] _inication = {"natra/inication.png"};
	 
	 // mode
	 public String[] _climbUp = {
		 "natra/climbUp_1.png",
		 "natra/climbUp_2.png",
		 "natra/climbUp_3.png",
		 "natra/climbUp_4.png",
	 };
	 /**
	  * Climbing sideways is a single frame, unlike the four-frame climb up sequence.
	  */
	 public String[] _climbRight = {"natra/climb_right.png"};
	 public String[] _climbLeft = {"natra/climb_left.png"};
	 
	 /**
	  * Run and fight sequences each have three frames, with index 0 to 2 matching the _1 to _3
	  * suffixes.
	  */
	 public String[] _runLef = {
			 "natra/runLeft_1.png",
			 "natra/runLeft_2.png",
			"natra/runLeft_3.png",
	 };
	 /**
	  * _runRi mirrors _runLef frame for frame and pairs with _runRightSFName.
	  */
	 public String[] _runRi = {
			 "natra/runRight_1.png",
			 "natra/runRight_2.png",
			"natra/runRight_3.png",
	 };
	 public String[] _runFightLef = {	
			 "natra/runFightLeft_1.png",
			 "natra/runFightLeft_2.png",
			"natra/runFightLeft_3.png",
	 };
	 public String[] _runFightRi = {
			 "natra/runFightRight_1.png",
			 "natra/runFightRight_2.png",
			"natra/runFightRight_3.png",
	 };
	 
	 public String[] _flyUpFightLef = {
			 "natra/flyUpFightLeft_1.png",
			 "natra/flyUpFightLeft_2.png",
			"natra/flyUpFightLeft_3.png",
	 };
	 public String[] _flyUpFightRi = {
			 "natra/flyUpFightRight_1.png",
			 "natra/flyUpFightRight_2.png",
			"natra/flyUpFightRight_3.png",
	 };
	 public String[] _flyDownFightLef = {
			 "natra/flyDownFightLeft_1.png",
			 "natra/flyDownFightLeft_2.png",
			"natra/flyDownFightLeft_3.png",
	 };
	 public String[] _flyDownFightRi = {
			 "natra/flyDownFightRight_1.png",
			 "natra/flyDownFightRight_2.png",
			"natra/flyDownFightRight_3.png",
	 };
	 
	 /**
	  * The death blink uses four frames from files named deathBlink, not dieBlink.
	  */
	 public String[] _dieBlinkLeft = {
			"natra/deathBlinkLeft_1.png",
			"natra/deathBlinkLeft_2.png",
			"natra/deathBlinkLeft_3.png",
			"natra/deathBlinkLeft_4.png",
	};
	 public String[] _dieBlinkRight = {
			 "natra/deathBlinkRight_1.png",
			 "natra/deathBlinkRight_2.png",
			"natra/deathBlinkRight_3.png",
			"natra/deathBlinkRight_4.png",
	 };
	 
	 /**
	  * Dying on the ground runs seven frames; dying in the sky is the single dieAtSky frame above.
	  */
	 public String[] _dieAtGroundLef = {
			 "natra/deathLeft_1.png",
			 "natra/deathLeft_2.png",
			"natra/deathLeft_3.png",
			"natra/deathLeft_4.png",
			"natra/deathLeft_5.png",
			 "natra/deathLeft_6.png",
			"natra/deathLeft_7.png",
		};
	 public String[] _dieAtGroundRi = {
			 "natra/deathRight_1.png",
			 "natra/deathRight_2.png",
			"natra/deathRight_3.png",
			"natra/deathRight_4.png",
			"natra/deathRight_5.png",
			 "natra/deathRight_6.png",
			"natra/deathRight_7.png",
		 };
	 
	 /**
	  * Names are mostly N plus the file name without folder or extension, so natra/runLeft_2.png
	  * becomes NrunLeft_2; Nbody and the two stand names are the exceptions.
	  */
	 public String[] _bodySFName = {"Nbody"};
	 public String[] _flyUpDownSFName = {"NflyUpDown"};
	 public String[] _flyUpLeftSFName = {"NflyUpLeft"};
	 public String[] _flyUpRightSFName = {"NflyUpRight"};
	 public String[] _flyDownLeftSFName = {"NflyDownLeft"};
	 public String[] _flyDownRightSFName = {"NflyDownRight"};
	 public String[] _runShootLeftSFName = {"NrunShootLeft"};
	 public String[] _runShootRightSFName = {"NrunShootRight"};
	 public String[] _flyUpShootLeftSFName = {"NflyUpShootLeft"};
	 public String[] _flyUpShootRightSFName = {"NflyUpShootRight"};
	 public String[] _flyDownShootLeftSFName = {"NflyDownShootLeft"};
	 public String[] _flyDownShootRightSFName = {"NflyDownShootRight"};
	 public String[] _dieAtSkyRightSFName = {"NdieAtSkyRight"};
	 public String[] _dieAtSkyLeftSFName = {"NdieAtSkyLeft"};
	 public String[] _standLeftSFName = {"NstandLeft"};
	 public String[] _standRightSFName = {"NstandRight"};
	 public String[] _inicationSFName = {"Ninication"};
	 
	 /**
	  * Four names for the four _climbUp frames; a frame added to one array must be added at the
	  * same index in the other.
	  */
	 public String[] _climbUpSFName = {
		 "NclimbUp_1",
		 "NclimbUp_2",
		 "NclimbUp_3",
		 "NclimbUp_4",
	 };
	 public String[] _climbRightSFName = {"Nclimb_right"};
	 public String[] _climbLeftSFName = {"Nclimb_left"};
	 public String[] _runLeftSFName = {
		 "NrunLeft_1",
		 "NrunLeft_2",
		"NrunLeft_3",
	 };
	 public String[] _runRightSFName = {
		 "NrunRight_1",
		 "NrunRight_2",
		"NrunRight_3",
	 };
	 public String[] _runFightLeftSFName = {	
		 "NrunFightLeft_1",
		 "NrunFightLeft_2",
		"NrunFightLeft_3",
	 };
	 public String[] _runFightRightSFName = {
		 "NrunFightRight_1",
		 "NrunFightRight_2",
		"NrunFightRight_3",
	 };
	 
	 /**
	  * The missing trailing comma here changes nothing, and the array still holds three names.
	  */
	 public String[] _flyUpFightLeftSFName = {
		 "NflyUpFightLeft_1",
		 "NflyUpFightLeft_2",
		"NflyUpFightLeft_3"
	 };
	 public String[] _flyUpFightRightSFName = {
		 "NflyUpFightRight_1",
		 "NflyUpFightRight_2",
		"NflyUpFightRight_3",
	 };
	 public String[] _flyDownFightLeftSFName = {
		 "NflyDownFightLeft_1",
		 "NflyDownFightLeft_2",
		"NflyDownFightLeft_3"
	 };
	 public String[] _flyDownFightRightSFName = {
		 "NflyDownFightRight_1",
		 "NflyDownFightRight_2",
		"NflyDownFightRight_3",
	 };
	 public String[] _dieBlinkLeftSFName = {
		"NdeathBlinkLeft_1",
		"NdeathBlinkLeft_2",
		"NdeathBlinkLeft_3",
		"NdeathBlinkLeft_4",
	};
	 public String[] _dieBlinkRightSFName = {
		 "NdeathBlinkRight_1",
		 "NdeathBlinkRight_2",
		"NdeathBlinkRight_3",
		"NdeathBlinkRight_4",
	 };
	 /**
	  * Seven names, one per ground-death frame in _dieAtGroundLef, in the same order.
	  */
	 public String[] _dieAtGroundLeftSFName = {
		 "NdeathLeft_1",
		 "NdeathLeft_2",
		"NdeathLeft_3",
		"NdeathLeft_4",
		"NdeathLeft_5",
		 "NdeathLeft_6",
		"NdeathLeft_7",
		};
	 public String[] _dieAtGroundRightSFName = {
		 "NdeathRight_1",
		 "NdeathRight_2",
		"NdeathRight_3",
		"NdeathRight_4",
		"NdeathRight_5",
		 "NdeathRight_6",
		"NdeathRight_7",
	 };
	 
}
