/*
 * Holds, for one ninja, an array of image paths and a parallel array of SFName keys for each pose
 * and facing, filled by copying from a colour-specific data object. Each constructor assigns array
 * references one field at a time, so the copy and its source share the same arrays, and a change
 * to an element is seen through both. RedNinjaData declares public fields with these same names,
 * which hide these fields; Java picks a field by the static type, so these are reached only
 * through a NinjaData-typed reference.
 */
package net.garlaria.data;

public class NinjaData {
	//プレイヤー
	String[] _body;
	/**
	 * These path arrays have package access, unlike the public SFName arrays below, so code
	 * outside net.garlaria.data cannot read them directly.
	 */
	String[] _flyUpLef;
	String[] _flyUpRi;
	String[] _flyDownLef;
	String[] _flyDownRi;
	String[] _runShootLef;
	String[] _runShootRi;
	String[] _flyUpShootLef;
	String[] _flyUpShootRi;
	String[] _flyDownShootLef;
	String[] _flyDownShootRi;
	String[] _dieAtSkyRight;
	String[] _dieAtSkyLeft;

	/**
	 * Animated poses hold several frames; copied from RedNinjaData that is 3 for running and
	 * fighting, 4 for blinking and 6 for dying on the ground, so frame counts come from the array
	 * length.
	 */
	String[] _runLef;
	String[] _runRi;
	String[] _runFightLef;
	String[] _runFightRi;
	String[] _flyUpFightLef;
	String[] _flyUpFightRi;
	String[] _flyDownFightLef;
	String[] _flyDownFightRi;
	String[] _dieBlinkLeft;
	String[] _dieBlinkRight;
	String[] _dieAtGroundLef;
	String[] _dieAtGroundRi;

	//プレイヤー
	public String[] _bodySFName;
	public String[] _flyUpLeftSFName;
	public String[] _flyUpRightSFName;
	public String[] _flyDownLeftSFName;
	public String[] _flyDownRightSFName;
	public String[] _runShootLeftSFName;
	public String[] _runShootRightSFName;
	public String[] _flyUpShootLeftSFName;
	public String[] _flyUpShootRightSFName;
	public String[] _flyDownShootLeftSFName;
	public String[] _flyDownShootRightSFName;
	public String[] _dieAtSkyRightSFName;
	public String[] _dieAtSkyLeftSFName;

	public String[] _runLeftSFName;
	public String[] _runRightSFName;
	public String[] _runFightLeftSFName;
	public String[] _runFightRightSFName;
	public String[] _flyUpFightLeftSFName;
	public String[] _flyUpFightRightSFName;
	public String[] _flyDownFightLeftSFName;
	public String[] _flyDownFightRightSFName;
	public String[] _dieBlinkLeftSFName;
	public String[] _dieBlinkRightSFName;
	public String[] _dieAtGroundLeftSFName;
	public String[] _dieAtGroundRightSFName;

	/**
	 * Leaves every field null; RedNinjaData's implicit constructor runs this one, so the fields it
	 * inherits from here stay null.
	 */
	public NinjaData(){}

	//ブルーナインのコピーコンストラクタ=======================
	public NinjaData(BlueNinjaData data){
		// Reads the _body field visible on the BlueNinjaData type; only the array reference is
		// copied, so both objects share one array.
		this._body 				= data._body;
		this._flyUpLef			= data._flyUpLef;
		this._flyUpRi 			= data._flyUpRi;
		this._flyDownLef 		= data._flyDownLef;
		this._flyDownRi 		= data._flyDownRi;
		this._runShootLef 		= data._runShootLef;
		this._runShootRi 		= data._runShootRi;
		this._flyUpShootLef 	= data._flyUpShootLef;
		this._flyUpShootRi		= data._flyUpShootRi;
		this._flyDownShootLef	= data._flyDownShootLef;
		this._flyDownShootRi	= data._flyDownShootRi;
		this._dieAtSkyRight		= data._dieAtSkyRight;
		this._dieAtSkyLeft		= data._dieAtSkyLeft;
		this._runLef 			= data._runLef;
		this._runRi 			= data._runRi;
		this._runFightLef 		= data._runFightLef;
		this._runFightRi 		= data._runFightRi;
		this._flyUpFightLef 	= data._flyUpFightLef;
		this._flyUpFightRi 		= data._flyUpFightRi;
		this._flyDownFightLef 	= data._flyDownFightLef;
		this._flyDownFightRi 	= data._flyDownFightRi;
		this._dieBlinkLeft 		= data._dieBlinkLeft;
		this._dieBlinkRight		= data._dieBlinkRight;
		this._dieAtGroundLef 	= data._dieAtGroundLef;
		this._dieAtGroundRi 	= data._dieAtGroundRi;
		// The SFName arrays are copied from the same source, keeping each one paired with its path
		// array.
		this._bodySFName 			= data._bodySFName;
		this._flyUpLeftSFName 		= data._flyUpLeftSFName;
		this._flyUpRightSFName 		= data._flyUpRightSFName;
		this._flyDownLeftSFName 	= data._flyDownLeftSFName;
		this._flyDownRightSFName 	= data._flyDownRightSFName;
		this._runShootLeftSFName 	= data._runShootLeftSFName;
		this._runShootRightSFName 	= data._runShootRightSFName;
		this._flyUpShootLeftSFName 		= data._flyUpShootLeftSFName;
		this._flyUpShootRightSFName		= data._flyUpShootRightSFName;
		this._flyDownShootLeftSFName	= data._flyDownShootLeftSFName;
		this._flyDownShootRightSFName	= data._flyDownShootRightSFName;
		this._dieAtSkyRightSFName		= data._dieAtSkyRightSFName;
		this._dieAtSkyLeftSFName		= data._dieAtSkyLeftSFName;
		this._runLeftSFName 			= data._runLeftSFName;
		this._runRightSFName 			= data._runRightSFName;
		this._runFightLeftSFName 		= data._runFightLeftSFName;
		this._runFightRightSFName 		= data._runFightRightSFName;
		this._flyUpFightLeftSFName 		= data._flyUpFightLeftSFName;
		this._flyUpFightRightSFName 	= data._flyUpFightRightSFName;
		this._flyDownFightLeftSFName 	= data._flyDownFightLeftSFName;
		this._flyDownFightRightSFName 	= data._flyDownFightRightSFName;
		this._dieBlinkLeftSFName 		= data._dieBlinkLeftSFName;
		this._dieBlinkRightSFName		= data._dieBlinkRightSFName;
		this._dieAtGroundLeftSFName 	= data._dieAtGroundLeftSFName;
		this._dieAtGroundRightSFName 	= data._dieAtGroundRightSFName;
	}

	//レッドナインのコピーコンストラクタ=======================
	public NinjaData(RedNinjaData data){
		// With the parameter typed RedNinjaData, data._body resolves to RedNinjaData's own field
		// holding "redNinja/body.png", not the hidden inherited field, which is null.
		this._body 				= data._body;
		this._flyUpLef			= data._flyUpLef;
		this._flyUpRi 			= data._flyUpRi;
		this._flyDownLef 		= data._flyDownLef;
		this._flyDownRi 		= data._flyDownRi;
		this._runShootLef 		= data._runShootLef;
		this._runShootRi 		= data._runShootRi;
		this._flyUpShootLef 	= data._flyUpShootLef;
		this._flyUpShootRi		= data._flyUpShootRi;
		this._flyDownShootLef	= data._flyDownShootLef;
		this._flyDownShootRi	= data._flyDownShootRi;
		this._dieAtSkyRight		= data._dieAtSkyRight;
		this._dieAtSkyLeft		= data._dieAtSkyLeft;
		this._runLef 			= data._runLef;
		this._runRi 			= data._runRi;
		this._runFightLef 		= data._runFightLef;
		this._runFightRi 		= data._runFightRi;
		this._flyUpFightLef 	= data._flyUpFightLef;
		this._flyUpFightRi 		= data._flyUpFightRi;
		this._flyDownFightLef 	= data._flyDownFightLef;
		this._flyDownFightRi 	= data._flyDownFightRi;
		this._dieBlinkLeft 		= data._dieBlinkLeft;
		this._dieBlinkRight		= data._dieBlinkRight;
		this._dieAtGroundLef 	= data._dieAtGroundLef;
		this._dieAtGroundRi 	= data._dieAtGroundRi;
		// data._bodySFName likewise yields {"Rbody"}, so after this constructor each pose's paths
		// and keys come from the red set.
		this._bodySFName 			= data._bodySFName;
		this._flyUpLeftSFName 		= data._flyUpLeftSFName;
		this._flyUpRightSFName 		= data._flyUpRightSFName;
		this._flyDownLeftSFName 	= data._flyDownLeftSFName;
		this._flyDownRightSFName 	= data._flyDownRightSFName;
		this._runShootLeftSFName 	= data._runShootLeftSFName;
		this._runShootRightSFName 	= data._runShootRightSFName;
		this._flyUpShootLeftSFName 		= data._flyUpShootLeftSFName;
		this._flyUpShootRightSFName		= data._flyUpShootRightSFName;
		this._flyDownShootLeftSFName	= data._flyDownShootLeftSFName;
		this._flyDownShootRightSFName	= data._flyDownShootRightSFName;
		this._dieAtSkyRightSFName		= data._dieAtSkyRightSFName;
		this._dieAtSkyLeftSFName		= data._dieAtSkyLeftSFName;
		this._runLeftSFName 			= data._runLeftSFName;
		this._runRightSFName 			= data._runRightSFName;
		this._runFightLeftSFName 		= data._runFightLeftSFName;
		this._runFightRightSFName 		= data._runFightRightSFName;
		this._flyUpFightLeftSFName 		= data._flyUpFightLeftSFName;
		this._flyUpFightRightSFName 	= data._flyUpFightRightSFName;
		this._flyDownFightLeftSFName 	= data._flyDownFightLeftSFName;
		this._flyDownFightRightSFName 	= data._flyDownFightRightSFName;
		this._dieBlinkLeftSFName 		= data._dieBlinkLeftSFName;
		this._dieBlinkRightSFName		= data._dieBlinkRightSFName;
		this._dieAtGroundLeftSFName 	= data._dieAtGroundLeftSFName;
		// Any field added to NinjaData needs an assignment here and in the BlueNinjaData
		// constructor, or it stays null in the copy.
		this._dieAtGroundRightSFName 	= data._dieAtGroundRightSFName;
	}
}
