/*
 * Provides the on-screen touch controls for the player actor: a direction pad at the bottom left
 * and shoot and fight buttons at the bottom right, all added to the parent layer. This layer is
 * also added to the parent so it receives touches. Dragging turns each touch into a direction id
 * through getMoveDirec, and move maps that id to a Natra action, choosing different actions in the
 * house stage than in other stages. The buttons reach shoot and fight through the menu. Lifting a
 * finger stops running and recentres the ball.
 */
package net.garlaria.director;

import android.view.MotionEvent;

import net.garlaria.actor.Natra;
import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.comon.SpriteFactory;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Keyboard extends GameBase {
	protected String TAG = "Keyboard";
	private CCLayer parentLayer;
	private SpriteFactory spriteFactory;
	private CCSprite direcCircle;
	private CCSprite direcBall;
	private Natra natra;
	/**
	 * These widths serve as radii and offsets for hit areas. shootCircleW and fightCircleW are
	 * scaled by ratioX, but direcCircleW is the raw content width.
	 */
	private float direcCircleW;
	private float direcBallW;
	private float shootCircleW;
	private float fightCircleW;
	/**
	 * shootBallW keeps its default of 0 in this class, so the ring checked in rotateArrow reaches
	 * all the way to the centre.
	 */
	private float shootBallW;

	public Keyboard(CCLayer parentLayer, Natra natra) {
		
		
		isTouchEnabled_ = true;
		this.parentLayer = parentLayer;
		this.natra = natra;
		spriteFactory = new SpriteFactory(this.parentLayer, Global.ratioX,
				Global.ratioY);
		direcCircle = spriteFactory.addSpriteByPath("keyboard/direc_circle.png", Constant.ZORDER_2,
				0, 0);
		direcCircleW = direcCircle.getContentSize().width;
		// The pad centre sits half its width plus 50 from the left and half its width plus 20 from
		// the bottom, so the whole circle stays inside the corner.
		direcCircle.setPosition(CGPoint.make(direcCircleW / 2 + 50,
				direcCircleW / 2 + 20));
		direcBall = spriteFactory.addSpriteByPath("keyboard/direc_ball.png", Constant.ZORDER_2,
				direcCircle.getPosition().x, direcCircle.getPosition().y);
		direcBallW = direcBall.getContentSize().width;
		CCMenuItem shootItem = spriteFactory.addMenuItemSpite("keyboard/shoot.png", "keyboard/shoot_active.png", this, "shoot", 0f,
				0f);
		shootCircleW =  shootItem.getContentSize().width * Global.ratioX;
		CGPoint originShootPoint = CGPoint.make(Global.deviceWidth - shootCircleW / 2.0f - 20f, shootCircleW / 2.0f + 20f);
		
		shootItem.setPosition(originShootPoint);
		
		CCMenuItem fightItem = spriteFactory.addMenuItemSpite("keyboard/fight.png", "keyboard/fight_active.png", this, "fight", 0f,
				0f);
		fightCircleW =  fightItem.getContentSize().width * Global.ratioX;
		// Fight sits left of shoot with a gap. With deviceWidth 800 and both widths 100, shoot is
		// centred at x 730 (spanning 680 to 780) and fight at x 600 (spanning 550 to 650), leaving
		// 30 between them.
		CGPoint fightPos = CGPoint.make(Global.deviceWidth - shootCircleW - fightCircleW / 2.0f - 50f,shootCircleW / 2.0f + 20f); 
		

		
		fightItem.setPosition(fightPos);
		CCMenu menu = CCMenu.menu(fightItem, shootItem); 
		
		// Placing the menu at the origin makes the item positions set above act as screen
		// positions.
		menu.setPosition(0, 0);
		
		parentLayer.addChild(menu, Constant.ZORDER_2);

		parentLayer.addChild(this, Constant.ZORDER_2);
		moveBallToDefalt();

	}
	public CGPoint rescalePos(CGPoint pos ) {
		return CGPoint.make(pos.x * Global.ratioX,pos.y * Global.ratioY);
	}
	
	public void centreDcallBack(Object sender) {
		
	}
	
	public String title() {
		return "No title";
	}

	public String subtitle() {
		return null;
	}

	/**
	 * This returns null when the button is not pressed. Otherwise it converts the touch from
	 * screen to GL coordinates and returns the vector from centerPoint to the touch.
	 */
	CGPoint getFireVector(CGPoint centerPoint, MotionEvent event,
			boolean buttonStatus) {
		if (!buttonStatus)
			return null;

		CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));

		return CGPoint.make(touchPoint.x - centerPoint.x, touchPoint.y - centerPoint.y);
	}

	boolean isInCircleTouchArea(CGPoint touchPoint, CGPoint centerPoint,
			float smallRadius, float bigRadius) {
		// Both bounds are inclusive, so a touch exactly on either circle counts as inside.
		float distance = CGPoint.ccpDistance(centerPoint, touchPoint);

		return smallRadius <= distance && distance <= bigRadius;
	}

	void moveBallToDefalt() {
		direcBall.setPosition(direcCircle.getPosition());
	}

	/**
	 * The ball follows the touch while it is within radius of center; farther touches snap it back
	 * to the pad centre instead of clamping it to the edge.
	 */
	void moveBall(CGPoint center, MotionEvent event, float radius) {
		CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		float dis = CGPoint.ccpDistance(center, touchPoint);
		if (dis > radius) {
			moveBallToDefalt();
		} else {
			direcBall.setPosition(touchPoint);
		}
	}

	// Maps a touch to a movement id (70 = outside, 79 = centre, 71-78 = direction sectors)
	int getMoveDirec(float eventX, float eventY, CGPoint centerPoint, float smallRadius,
			float bigRadius) {
		// Touches farther than bigRadius or closer than smallRadius are decided by distance alone.
		// Otherwise the signed angle from the fixed reference vector to the touch is turned into 0
		// to 360 degrees and split into eight 45-degree sectors.
		CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.make(eventX, eventY));
		int result;
		float distance = CGPoint.ccpDistance(centerPoint, touchPoint);
		if (distance > bigRadius) {
			result = Constant.OUT_ARRANGE;
		} else if (distance < smallRadius) {
			result = Constant.CENTER;
		} else {
			CGPoint standardVector = CGPoint.make(0.39f, 0.92f);
			CGPoint touchVector = CGPoint.ccpSub(touchPoint, centerPoint);
			float angle = CGPoint.ccpAngleSigned(standardVector, touchVector);
			angle = (float) Math.toDegrees(angle);
			// For example, -30 degrees becomes 330, which matches no range below and falls to
			// TOP_RIGHT.
			if (angle < 0) {
				angle += 360;
			}
			// Ranges share their end points, and the first match wins, so exactly 45 gives TOP and
			// exactly 90 gives TOP_LEFT.
			if (angle >= 0 && angle <= 45) {
				result = Constant.TOP;
			} else if (angle >= 45 && angle <= 90) {
				result = Constant.TOP_LEFT;
			} else if (angle >= 90 && angle <= 135) {
				result = Constant.LEFT;
			} else if (angle >= 135 && angle <= 180) {
				result = Constant.BOTTOM_LEFT;
			} else if (angle >= 180 && angle <= 225) {
				result = Constant.BOTTOM;
			} else if (angle >= 225 && angle <= 270) {
				result = Constant.BOTTOM_RIGHT;
			} else if (angle >= 270 && angle <= 315) {
				result = Constant.RIGHT;
			}

			else
				result = Constant.TOP_RIGHT;
		}

		return result;
	}

	/**
	 * This returns 0 for touches outside the ring between shootBallW and shootCircleW. Otherwise
	 * the arctangent of the slope gives the angle directly when the touch is right of centre, and
	 * minus 180 when it is left of or level with it.
	 */
	float rotateArrow(float eventX, float eventY, CGPoint centre, CCSprite sprite) {
		CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.make(eventX, eventY));
		float angle;

		// Check is rotation in limited area
		if (!isInCircleTouchArea(touchPoint, centre, shootBallW,
				shootCircleW))
			return 0;
		CGPoint vector = CGPoint.ccpSub(centre, touchPoint);
		float tangleAngle = vector.y / vector.x;
		// Example: a touch 10 right and 10 above the centre gives vector (-10, -10), slope 1 and
		// angle 45. A touch 10 left and 10 above gives slope -1, -45, then -225.
		if (touchPoint.x > centre.x) {
			angle = (float) Math.atan(tangleAngle);
			angle = (float) Math.toDegrees(angle);
		} else {
			angle = (float) Math.atan(tangleAngle);
			angle = (float) Math.toDegrees(angle);
			angle -= 180;
		}

		// The angle is negated because cocos2d sprite rotation is clockwise-positive, while the
		// computed angle is counter-clockwise.
		sprite.setRotation(-angle);
		return angle;
	}

	public void fight(Object sender) {
		if (natra.isInicationing()) return;
		if (natra.isDie()) return;
		natra.fight();
	}
	
	
	public void shoot(Object sender) {
		if (natra.isInicationing()) return;
		if (natra.isDie()) return;
		natra.shoot();
	}

	
	/**
	 * Input is dropped while Natra is in inication, flying, not yet started, or dead. The house
	 * stage decides by isCollideObjectTile, while other stages climb when isOnObjectTile. Running
	 * on flat ground needs the map y to equal Constant.GROUND exactly.
	 */
	void move(int id) {
		if (natra.isInicationing()) return;
		if (natra.isFlying()) return;
		if (!natra.isStartDone()) return;
		if (natra.isDie()) return;
		
		// This is read once before the switch, so every branch in one call sees the same value.
		boolean isOnObjectTile = natra.isOnObjectTile();
		switch (id) {
		case Constant.CENTER:
			if (Global.state == Constant.HOUSE_STATE) {
				if (natra.getOriginPosInMap().y == Constant.GROUND) {
					natra.stand();
				}
				else if (natra.isCollideObjectTile()) {
					natra.stand();
				}
			} else {
				// Outside the house stage both the climb and the stand below can fire in one call,
				// when Natra is on an object tile and also at ground height.
				if (isOnObjectTile) {
					if (natra.isMovingLeft() || natra.isUpping()
							|| (natra.isDowning())) {
						natra.climbLeft();
					} else {
						natra.climbRight();
					}
				}
				if (natra.getOriginPosInMap().y == Constant.GROUND)
				{
					natra.stand();
				}
			}
			break;
		case Constant.TOP_RIGHT: {
			if (Global.state == Constant.HOUSE_STATE) {
				if (natra.isCollideObjectTile()) {
					natra.runRight( 0);
				} else {
                   natra.flyUpRight( 0);  
				}
			}
			else {
				if (isOnObjectTile) {
					natra.climbUp( 0);
				} 
				else {
					natra.flyUpRight( 0);  
				}
			}
			

		}

			break;
			
		case Constant.BOTTOM: {
			if (Global.state == Constant.HOUSE_STATE) {
				if (natra.isCollideObjectTile()) {
					natra.flyDownRight( 0);
				}
				
			}
			else {
				if (isOnObjectTile) {
					natra.climbDown( 0);
				} else if (!isOnObjectTile) {
					natra.jumpDown( 0);
				}
			}

		}
			break;
			
		case Constant.TOP: {
			if (Global.state == Constant.HOUSE_STATE) {
				if (!natra.isCollideObjectTile()) {
					natra.jumpUp( 0);
				}
			}
			else {
				if (isOnObjectTile) {
					natra.climbUp( 0);
				} else if (!isOnObjectTile) {
					natra.jumpUp( 0);
				}
			}
			

		}
			break;
			
		case Constant.LEFT: {
			if (Global.state == Constant.HOUSE_STATE) {
				if (natra.isCollideObjectTile()) {
						natra.runLeft( 0);
						LogDebug.d(TAG, "runLeft called");
				}
				else {
					if (natra.getOriginPosInMap().y == Constant.GROUND)
						natra.runLeft( 0);
				}
			}
			else if (isOnObjectTile) {
				natra.climbLeft();
			} else if (natra.getOriginPosInMap().y == Constant.GROUND) {
				natra.runLeft( 0);
			}
		}
			break;
			
		case Constant.RIGHT: {
				if (Global.state == Constant.HOUSE_STATE) {
					
					if (natra.isCollideObjectTile()) {
							LogDebug.d(TAG, "runRight called");
							natra.runRight( 0);
					}
					else {
						if (natra.getOriginPosInMap().y == Constant.GROUND) {
							natra.runRight( 0);
						}
					}
					
				}
				else {
					if (isOnObjectTile) {
						natra.climbRight();
					} else if (natra.getOriginPosInMap().y == Constant.GROUND) {
						natra.runRight( 0);
					}
				}
			

		}
			break;
			
		case Constant.TOP_LEFT: {
			if (Global.state == Constant.HOUSE_STATE) {
					if (natra.isCollideObjectTile()) {
							natra.runLeft( 0);
					}
					else {
						natra.flyUpLeft( 0);
					}
			}
			else {
				if (isOnObjectTile) {
					natra.climbUp( 0);
				} else if (!isOnObjectTile) {
					natra.flyUpLeft( 0);
				}
			}
			
		}
			break;
			
		case Constant.BOTTOM_LEFT: {
			// The diagonal-down cases behave the same in every stage: run on the ground, otherwise
			// fly down.
			if (natra.getOriginPosInMap().y == Constant.GROUND) {
				natra.runLeft( 0);
			} else {
				natra.flyDownLeft( 0);
			}

		}
			break;
			
		case Constant.BOTTOM_RIGHT: {
			if (natra.getOriginPosInMap().y == Constant.GROUND) {
				natra.runRight( 0);
			} else {
				natra.flyDownRight( 0);
			}

		}
			break;

		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Every pass does the same reset, so a multi-touch start just recentres the ball.
		// Returning true claims the touch sequence.
		int count = event.getPointerCount();
		for (int i = 0; i < count; i++) {
			moveBallToDefalt();
		}

		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		int count = event.getPointerCount();

		for (int i = 0; i < count; i++) {
			// The direction is computed per pointer, but moveBall reads the event's default
			// coordinates, so the ball follows the first pointer.
			int id = getMoveDirec(event.getX(i), event.getY(i),
					direcCircle.getPosition(), 50f, 200 + direcCircleW);
			move(id);
			moveBall(direcCircle.getPosition(), event, direcCircleW);
		}
		return false;

	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {

		// Only running moves are stopped on release; other moves such as flying or climbing carry
		// on.
		if (natra.getCurrMove() == Constant.RUN_LEFT || natra.getCurrMove() == Constant.RUN_RIGHT ) {
			natra.stand();
		}
		moveBallToDefalt();
		return false;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		// A cancelled touch leaves the ball wherever it was, since nothing recentres it here.
		return false;
	}

}
