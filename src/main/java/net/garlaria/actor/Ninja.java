/*
 * Drives an enemy that moves by itself, shoots or strikes at natra, and dies on hits. The
 * constructor schedules checkFight, which tries a shot or a strike based on the horizontal gap to
 * natra and then queues itself again. start places the ninja off-screen and makes a first move;
 * each move call here names a callback, completeFly or doNextAction, so genRandMove keeps choosing
 * the next move. Collisions come in through doCollide, which turns them into fighting or killing,
 * and killing plays a death animation whose callbacks end in releaseNinja. Inherited fields such
 * as currAction, isCollide and isDie carry state between these paths.
 */
package net.garlaria.actor;

import java.util.Random;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCTMXTiledMap;
import org.cocos2d.types.CGPoint;

public class Ninja extends AutoActor {
    private static final String TAG = "Ninja";
	/**
	 * Set when a contact strike starts and cleared by stopFighting, which acts only while it is
	 * set.
	 */
	boolean isFighting = false;


	public Ninja(CCTMXTiledMap parentLayer, int zOrder) {
		super(parentLayer, zOrder);
		this.schedule("checkFight", 1);
	}

	/**
	 * Arms a one-shot latch: the next natra contact in doCollide starts one strike and clears it,
	 * so repeated contact reports do not restart it; setStopCall does the same for stopFighting.
	 */
	public void setFirstCall() {
		firstFightCall = true;
	}
	public void setStopCall() {
		firstStopCall = true;
	}

	public void checkFight(float dt) {
		LogDebug.e(TAG, "checkFight --------------------------------");

		float currNatraXpos = natra.getOriginPosInMap().x;
		float currNinjaXpos = getOriginPosInMap().x;
		float distance = Math.abs(currNatraXpos - currNinjaXpos);
		// Acts only while heading left toward natra. With halfWidth 400, a gap of 250 exceeds 200
		// and tries a shot, a gap of 80 tries a strike, and a gap of 150 does nothing this round.
		if (isMovingToLeft() && currNatraXpos < currNinjaXpos) {
			if (distance > Global.halfWidth / 2) {
				if (pickRandom(1) == 1) {
					shooting();
				}

			} else if (distance > Global.halfWidth) {
				if (pickRandom(1) == 1) {
					shooting();
				}

			} else if (distance < 100) {
				if (pickRandom(1) == 1) {
					fighting(currAction);
				}
			}

		}

		// re-run this check after one second
		CCDelayTime delay = CCDelayTime.action(1);
		CCCallFuncN finish = CCCallFuncN.action(this, "checkFight");
		runAction(CCSequence.actions(delay, finish));
	}

	public void doCollide(int collideType) {
		switch (collideType) {
		case Constant.NATRA_NINJA_COLLIDE:
			// Strikes only in contact, with the latch armed and natra not inicationing;
			// currCollide is recorded either way.
			if (isCollide && firstFightCall && !natra.isInicationing()) {
				LogDebug.d(TAG, "NATRA_NINJA_COLLIDE: fighting ------ ");
				fighting(currAction);
				isFighting = true;
				firstFightCall = false;
			}
			currCollide = Constant.NATRA_NINJA_COLLIDE;
			break;
		case Constant.NATRA_INICATIONING:
			// Set before killing reads it, so this death also counts in numNinjaDieByInication and
			// skips the hit effect.
			isInicationing = true;
			killing(currAction);
			currCollide = Constant.NATRA_INICATIONING;
			break;
		case Constant.NINJA_SWORD_COLLIDE:
			killing(currAction);
			currCollide = Constant.NINJA_SWORD_COLLIDE;
			break;
		case Constant.NINJA_WEAPON_COLLIDE:
			killing(currAction);
			currCollide = Constant.NINJA_WEAPON_COLLIDE;
			break;

		default:
			break;
		}

	}

	/**
	 * Maps the current movement to the strike that faces natra: with the ninja at x 500 and natra
	 * at 300, RUN_LEFT becomes RUN_FIGHT_LEFT, while a right-going action starts no strike.
	 */
	private void fighting(int preAction) {
		if(!isDie && isCollide) {
			if (getOriginPosInMap().x - natra.getOriginPosInMap().x > 0) {
				switch (preAction) {
				case Constant.RUN_LEFT:
					fight(Constant.RUN_FIGHT_LEFT);
					break;
				case Constant.FLY_UP_LEFT:
					fight(Constant.FLY_UP_FIGHT_LEFT);
					break;
				case Constant.FLY_DOWN_LEFT:
					fight(Constant.FLY_DOWN_FIGHT_LEFT);
					break;

				default:
					break;
				}
			} else {
				switch (preAction) {
				case Constant.RUN_RIGHT:
					fight(Constant.RUN_FIGHT_RIGHT);
					break;
				case Constant.FLY_UP_RIGHT:
					fight(Constant.FLY_UP_FIGHT_RIGHT);
					break;
				case Constant.FLY_DOWN_RIGHT:
					fight(Constant.FLY_DOWN_FIGHT_RIGHT);
					break;
				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Finds the running strike by its FIGHT_ACTION tag on the body and stops it, once per
	 * setStopCall.
	 */
	public void stopFighting() {
		if (isFighting && firstStopCall) {
			CCAction currFight = CCActionManager.sharedManager().getAction(
					Constant.FIGHT_ACTION, this.getBody());
			this.getBody().stopAction(currFight);
			isFighting = false;
			firstStopCall = false;
		}
	}

	private void killing(int preAction) {
		// A ninja hit twice in one frame, by two darts or a dart and the sword, dies once.
		if(isDie) {
			return;
		}
		if(isInicationing) {
			Global.numNinjaDieByInication++;
		}
		Global.numNinjaDie++;
		// Leaves the shared list at once, while the death animation still plays; the node goes
		// only in releaseNinja.
		Global._ninjas.remove(this);
        if(Global.isEffectEnable) {
		    Global.media.playEffect(Constant.CREAM_SOUND);
        }
		isDie = true;
		if(!isInicationing) {
			Global.effect.getNewInstance().playEffect(Constant.LOST_HEALTH_EFFECT, getBody().getPosition(), "stopEffect");
		}
		// Ground deaths release at once; sky deaths first end in dieReachGroundLeft or
		// dieReachGroundRight, which add a fall sound and a blink. The callbacks are passed as
		// method names, so they must match those methods.
		switch (preAction) {
		case Constant.RUN_LEFT:
			death(Constant.DEATH_GROUND_LEFT, 100.0f, this, "releaseNinja");
			break;
		case Constant.RUN_RIGHT:
			death(Constant.DEATH_GROUND_RIGHT, 100.0f, this, "releaseNinja");
			break;
		case Constant.FLY_UP_LEFT:
		case Constant.FLY_DOWN_LEFT:
			death(Constant.DEATH_SKY_LEFT, 100.0f, this, "dieReachGroundLeft");
			break;
		case Constant.FLY_UP_RIGHT:
		case Constant.FLY_DOWN_RIGHT:
			death(Constant.DEATH_SKY_RIGHT, 100.0f, this, "dieReachGroundRight");
			break;

		default:
			break;
		}
	}

	/**
	 * Lets outside code mark a coming death as inication before the hit lands; clearInication
	 * undoes it.
	 */
	public void setInication() {
		isInicationing = true;
	}

	public void clearInication() {
		isInicationing = false;
	}
	
	public void shooting() {
		float xPos = getOriginPosInMap().x;
		float natraXpos = natra.getOriginPosInMap().x;
		// Shoots only at range and never while touching natra, leaving contact to fighting: with
		// standardWidth 480 the gap must exceed 160, and an action heading away from natra shoots
		// nothing.
		if (!isDie && !isCollide) {
			if (xPos > natraXpos) {
				if (Math.abs(xPos - natraXpos) > Global.standardWidth / 3) {
					switch (currAction) {
					case Constant.RUN_LEFT:
						shoot(Constant.RUN_SHOOT_LEET);
						break;
					case Constant.FLY_UP_LEFT:
						shoot(Constant.FLY_UP_SHOOT_LEET);
						break;
					case Constant.FLY_DOWN_LEFT:
						shoot(Constant.FLY_DOWN_SHOOT_LEET);
						break;
					default:
						break;
					}
				}
			} else {
				if (Math.abs(xPos - natraXpos) > Global.standardWidth / 3) {
					switch (currAction) {
					case Constant.RUN_RIGHT:
						shoot(Constant.RUN_SHOOT_RIGHT);
						break;
					case Constant.FLY_UP_RIGHT:
						shoot(Constant.FLY_UP_SHOOT_RIGHT);
						break;
					case Constant.FLY_DOWN_RIGHT:
						shoot(Constant.FLY_DOWN_SHOOT_RIGHT);
						break;
					default:
						break;
					}
				}
			}

		}
	}

	/**
	 * Ends a sky death: plays the fall sound if effects are on, then the blink death that releases
	 * the ninja.
	 */
	public void dieReachGroundLeft(Object sender) {
        if(Global.isEffectEnable) {
            Global.media.playEffect(Constant.BOFY_FALL_SOUND);
        }
		death(Constant.DEATH_BLINK_LEFT, 100.0f, this, "releaseNinja");

	}

	public void dieReachGroundRight(Object sender) {
        if(Global.isEffectEnable) {
            Global.media.playEffect(Constant.BOFY_FALL_SOUND);
        }
		death(Constant.DEATH_BLINK_RIGHT, 100.0f, this, "releaseNinja");

	}

	public void releaseNinja(Object sender) {
		super.release("Ninja");
		LogDebug.d(TAG, "Global._ninjas.size()"
				+ Global._ninjas.size());
	}

	// --------------------------------------------------------------------------------
	// --------------ninja flying---------

	public void completeFly(Object sender) {
		// Any flight other than FLY_UP_LEFT descends right; either descent hands back to
		// doNextAction.
		if (currAction == Constant.FLY_UP_LEFT) {
			move(Constant.FLY_DOWN_LEFT, 0, speed, this, "doNextAction");
		} else {
			move(Constant.FLY_DOWN_RIGHT, 0, speed, this, "doNextAction");
		}
	}

	/**
	 * Codes 0 to 3 stand for run left, fly up left, run right and fly up right, as the switch
	 * below maps them. With halfWidth 400, a gap up to 200 keeps the current heading and offers
	 * flights only when natra flies; a gap of 200 to 400 keeps a heading toward natra and may turn
	 * from one heading away; a gap beyond 400 always heads toward natra.
	 */
	public void genRandMove() {
		float myRangeDistance = getOriginPosInMap().x
				- natra.getOriginPosInMap().x;
		int action = -1;

		if (Math.abs(myRangeDistance) <= Global.halfWidth) {
			if (Math.abs(myRangeDistance) <= Global.halfWidth - Global.halfWidth/2) {
				if (isMovingToLeft()) {
					if (!natra.isFlying()) {
						action = pickRandom(0);
					} else {
						action = pickRandom(0, 0, 1);
					}

				} else {
					if (!natra.isFlying()) {
						action = pickRandom(2);
					} else {
						action = pickRandom(2, 2,
								3);
					}

				}
			} else {
				if (myRangeDistance > 0) {
					if (isMovingToLeft()) {
						action = pickRandom(0, 0, 1);
					} else {
						if (pickRandom(1, 0) == 1) {
							action = pickRandom(0, 0, 1);
						} else {
							action = pickRandom(2, 2,
									3);
						}
					}
				} else {
					if (!isMovingToLeft()) {
						action = pickRandom(2, 2,
								3);
					} else {
						if (pickRandom(1, 0) == 1) {
							action = pickRandom(0, 0, 1);
						} else {
							action = pickRandom(2, 2,
									3);
						}
					}

				}

			}
		} else {
			if (myRangeDistance > 0) {
				action = pickRandom(0, 0, 1);

			} else {
				action = pickRandom(2, 2, 3);

			}
		}

		// Runs take the 50 to 200 range and flights 240 to 380; runs chain into doNextAction and
		// flights into completeFly.
		switch (action) {
		case 0: {
			float distance = genRandValue(50, 200);
			move(Constant.RUN_LEFT, distance, speed, this, "doNextAction");
		}

			break;
		case 2: {
			float distance = genRandValue(50, 200);
			move(Constant.RUN_RIGHT, distance, speed, this, "doNextAction");
		}
			break;
		case 1: {
			float distance = genRandValue(240, 380);
			move(Constant.FLY_UP_LEFT, distance, speed, this, "completeFly");
		}

			break;
		case 3: {

			float distance = genRandValue(240, 380);
			move(Constant.FLY_UP_RIGHT, distance, speed, this, "completeFly");
		}

			break;
		default:
			break;
		}

	}

	public void doNextAction(Object sender) {
		genRandMove();
	}

	/**
	 * Order matters: genRandPos returns null until maxX and maxY are nonzero, and genFistActId
	 * reads the position that addActorAtPos gives.
	 */
	public void start() {
        getNewInstance();
        setWorld(Constant.GROUND, (int)Global.sHalfWidth, 0, (int)Global.sHalfHeight);
        addActorAtPos(genRandPos());
        doFistMove(genFistActId());
	}

	/**
	 * currAction is set before moving so shooting and fighting see the heading at once; only the
	 * two fly-up ids chain into completeFly.
	 */
	public void doFistMove(int actionId) {
        int distance = genRandValue(100, 150);
        switch (actionId) {
            case Constant.FLY_UP_LEFT:
                currAction = Constant.FLY_UP_LEFT;
                move(actionId, distance, speed, this, "completeFly");
                break;
            case Constant.FLY_UP_RIGHT:
                currAction = Constant.FLY_UP_RIGHT;
                move(actionId, distance, speed, this, "completeFly");
                break;
            case Constant.FLY_DOWN_LEFT:
                currAction = Constant.FLY_DOWN_LEFT;
                move(actionId, distance, speed, this, "doNextAction");
                break;
            default:
                currAction = Constant.FLY_DOWN_RIGHT;
                move(actionId, distance, speed, this, "doNextAction");
                break;
        }
	}

	/**
	 * On the ground line, 2 when natra is to the right and 1 when to the left. Otherwise 4 or 6
	 * when natra is to the right, 3 or 5 when to the left, with the lower number when the ninja
	 * sits below natra.
	 */
	private int genFistActId() {
        int actionId = 0;
        float xPos = getOriginPosInMap().x;
        float natraXpos = natra.getOriginPosInMap().x;
        // Only an exact match with ground counts as the ground line.
        if (getOriginPosInMap().y == ground) {
            if (xPos < natraXpos) {
                actionId = Constant.RUN_RIGHT;
            } else {
                actionId = Constant.RUN_LEFT;
            }
        } else {
            float natraYpos = natra.getOriginPosInMap().y;
            if (xPos < natraXpos) {
                if (getOriginPosInMap().y < natraYpos) {
                    actionId = Constant.FLY_UP_RIGHT;
                } else {
                    actionId = Constant.FLY_DOWN_RIGHT;
                }
            } else {
                if (getOriginPosInMap().y < natraYpos) {
                    actionId = Constant.FLY_UP_LEFT;
                } else {
                    actionId = Constant.FLY_DOWN_LEFT;
                }
            }
        }
        return actionId;
	}

	/**
	 * nextInt(10) > 5 holds for 6 to 9, so 4 in 10 spawns start at x -100 and 6 in 10 at
	 * standardWidth + 100. Height is ground plus 0 to maxY - ground - 1, so maxY must exceed
	 * ground or nextInt throws; both coordinates are then scaled by the ratios.
	 */
	private CGPoint genRandPos() {
		CGPoint point = null;
		if (this.maxX != 0 && this.maxY != 0) {
			if (natra == null) {
				LogDebug.e(TAG, "genRandPos(): You haven't added target (natra) yet!");
			} else {
				CGPoint mCgPoint = new CGPoint();
				Random mRandom = new Random();
				mCgPoint.y = ground
						+ mRandom.nextInt(maxY - ground);
				if (new Random().nextInt(10) > 5) {
					mCgPoint.x = -100;
				} else {
					mCgPoint.x = Global.standardWidth + 100;
				}
				point = CGPoint.make(mCgPoint.x * Global.ratioX,
						mCgPoint.y * Global.ratioY);
			}
		} else {
			LogDebug.e(TAG, "genRandPos(): You must call setWorld first!");
		}
		return point;
	}

}
