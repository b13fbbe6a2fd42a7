package com.SeldaFen;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class GameMain extends CCLayer {

	/**
	 * Vector is synchronized per call only. Iterating with size() and get() is not atomic with
	 * respect to other threads changing the list.
	 */
	public Vector<UserInfo> arrUserList = new Vector<UserInfo>();

	public int m_nEnterNum = 1;
	public int sidelocation_ = 0;

	public CCSprite m_sFly = null;
	public CCRepeatForever m_repeat = null;
	public int m_nAnswer = 0;

	/**
	 * There are 12 slots. smashFly assumes every one of them has been filled with a sprite.
	 */
	CCSprite[] electricity_effect = new CCSprite[12];

	CCSprite swing_effect_01 = CCSprite.sprite("game/swing_effect_01.png");
	CCSprite swing_effect_02 = CCSprite.sprite("game/swing_effect_02.png");
	CCSprite swing_effect_03 = CCSprite.sprite("game/swing_effect_03.png");
	CCSprite swing_effect_01l = CCSprite.sprite("game/swing_effect_01.png");
	CCSprite swing_effect_02l = CCSprite.sprite("game/swing_effect_02.png");
	CCSprite swing_effect_03l = CCSprite.sprite("game/swing_effect_03.png");
	CCSprite fly_swatter_down = CCSprite.sprite("game/fly-swatter_down.png");
	CCSprite fly_swatter_up = CCSprite.sprite("game/fly-swatter_up.png");
	CCSprite fly_swatter_x = CCSprite.sprite("game/fly-swatter_X.png");
	CCSprite fly_swatter_o = CCSprite.sprite("game/fly-swatter_O.png");

	/**
	 * -1 is the initial value. LastSceneSmash treats it as a wrong answer, because it is below 2
	 * and differs from 0 and 1.
	 */
	public int m_nMyAns = -1;
	public int m_iAttack = 0;

	public SeldaFen app;

	public int[] arrLeftPosX;
	public int[] arrLeftPosY;

	public int[] arrRightPosX;
	public int[] arrRightPosY;

	/**
	 * This is the second stage. It swaps the raised swatter for the X or O swatter on the answer
	 * side, then kills, moves or idles each fly depending on its answer.
	 */
	public void LastSceneSmash(float dt) {
		// The method unschedules itself first so that it runs once per round.
		unschedule("LastSceneSmash");

		fly_swatter_up.setVisible(false);

		if (app.m_nSound == 1) {
			SeldaFen.SOUND_ONBOARD_SWATTER.start();
		}

		// An answer of 0 shows the X swatter with the first set of swing effects. Any other value
		// shows O with the "l" set.
		if (m_nAnswer == 0) {
			fly_swatter_x.setVisible(true);
			swing_effect_01.setVisible(true);
			swing_effect_02.setVisible(true);
			swing_effect_03.setVisible(true);
		} else {
			fly_swatter_o.setVisible(true);
			swing_effect_01l.setVisible(true);
			swing_effect_02l.setVisible(true);
			swing_effect_03l.setVisible(true);
		}
		
		String m_FlyUrl = null;

		// This test means "answered and wrong". Values 0 and 1 are the two sides, and 2 is
		// excluded by the second part. A value of 2 goes to the branch below, and any value of 3
		// or more goes to the last else, where the fly dances like a correct one.
		if (m_nAnswer != m_nMyAns && m_nMyAns < 2) {
			// Only one looping animation should drive the sprite, so the running repeat is stopped
			// before the death frames start. m_repeat is not cleared here, so a later stopAction
			// call may be given an action that has already been stopped.
			if (m_repeat != null) {
				m_sFly.stopAction(m_repeat);
			}

			CCAnimation animation = CCAnimation.animation("elecdie", 0.25f);
			m_FlyUrl = null;
			// Values 7, 8, 9, 11, 12 and 13 of m_iColor select a special character. The skin comes
			// from character1 through character6, in that order. All other colours fall through to
			// the gender and colour table below.
			if (app.m_iColor == 7) {
				if (app.character1 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character1 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character1 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character1 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character1 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character1 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 8) {
				if (app.character2 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character2 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character2 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character2 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character2 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character2 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 9) {
				if (app.character3 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character3 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character3 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character3 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character3 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character3 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 11) {
				if (app.character4 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character4 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character4 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character4 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character4 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character4 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 12) {
				if (app.character5 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character5 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character5 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character5 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character5 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character5 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 13) {
				if (app.character6 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character6 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character6 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character6 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character6 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character6 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else {
			
			// Gender 0 uses the "man_" assets and any other value uses "girl_". Only colours 0 to
			// 6 and 10 have an entry. For any other colour the path stays null.
			if(app.m_iGender == 0) {
					if (app.m_iColor == 0)
						m_FlyUrl = "gamefly/man_red_dead.png";
					else if (app.m_iColor == 1)
						m_FlyUrl = "gamefly/man_orange_dead.png";
					else if (app.m_iColor == 2)
						m_FlyUrl = "gamefly/man_yellow_dead.png";
					else if (app.m_iColor == 3)
						m_FlyUrl = "gamefly/man_green_dead.png";
					else if (app.m_iColor == 4)
						m_FlyUrl = "gamefly/man_blue_dead.png";
					else if (app.m_iColor == 5)
						m_FlyUrl = "gamefly/man_navy_dead.png";
					else if (app.m_iColor == 6)
						m_FlyUrl = "gamefly/man_purple_dead.png";
					else if (app.m_iColor == 10)
						m_FlyUrl = "gamefly/man_gray_dead.png";
				} else {
					if (app.m_iColor == 0)
						m_FlyUrl = "gamefly/girl_red_dead.png";
					else if (app.m_iColor == 1)
						m_FlyUrl = "gamefly/girl_orange_dead.png";
					else if (app.m_iColor == 2)
						m_FlyUrl = "gamefly/girl_yellow_dead.png";
					else if (app.m_iColor == 3)
						m_FlyUrl = "gamefly/girl_green_dead.png";
					else if (app.m_iColor == 4)
						m_FlyUrl = "gamefly/girl_blue_dead.png";
					else if (app.m_iColor == 5)
						m_FlyUrl = "gamefly/girl_navy_dead.png";
					else if (app.m_iColor == 6)
						m_FlyUrl = "gamefly/girl_purple_dead.png";
					else if (app.m_iColor == 10)
						m_FlyUrl = "gamefly/girl_gray_dead.png";
				}
			}

			// The one dead frame is added four times, so at 0.25 s per frame the death pose is
			// held for about 1 s before hideDieSelf hides the sprite. An exception from addFrame
			// is only printed, and the sequence is still built.
			try {
				animation.addFrame(m_FlyUrl);
				animation.addFrame(m_FlyUrl);
				animation.addFrame(m_FlyUrl);
				animation.addFrame(m_FlyUrl);

			} catch (Exception e) {
				e.printStackTrace();
			}

			CCAnimate ani = CCAnimate.action(animation);

			CCCallFuncN actionMoveDone = CCCallFuncN.action_2(this,
					"hideDieSelf");

			// The death animation is followed by a callback into this layer. hideDieSelf hides
			// m_sFly once the frames finish.
			try {
				m_sFly.runAction(CCSequence.actions(ani, actionMoveDone));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Slot indexes are 0-based and m_nEnterNum is 1-based. For example, entry 1 hides win
			// sprite 0. The same offset applies to the position arrays.
			hideWinSprite(m_nEnterNum - 1);
		}

		else if (m_nMyAns == 2) {
			// m_nMyAns is overwritten here, so a later check sees this fly as having chosen
			// correctly.
			m_nMyAns = m_nAnswer;
			sidelocation_ = m_nAnswer;
			m_iAttack = 0;

			m_FlyUrl = null;
			String m_FlyUrl2 = null;

			
			if (app.m_iColor == 7) {
				if (app.character1 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character1 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character1 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character1 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character1 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character1 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 8) {
				if (app.character2 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character2 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character2 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character2 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character2 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character2 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 9) {
				if (app.character3 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character3 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character3 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character3 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character3 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character3 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 11) {
				if (app.character4 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character4 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character4 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character4 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character4 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character4 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 12) {
				if (app.character5 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character5 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character5 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character5 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character5 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character5 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 13) {
				if (app.character6 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character6 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character6 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character6 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character6 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character6 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else {
			if(app.m_iGender == 0) {
				if (app.m_iColor == 0) {
					m_FlyUrl = "gamefly/man_red_fly01.png";
					m_FlyUrl2 = "gamefly/man_red_fly02.png";
				} else if (app.m_iColor == 1) {
					m_FlyUrl = "gamefly/man_orange_fly01.png";
					m_FlyUrl2 = "gamefly/man_orange_fly02.png";
				} else if (app.m_iColor == 2) {
					m_FlyUrl = "gamefly/man_yellow_fly01.png";
					m_FlyUrl2 = "gamefly/man_yellow_fly02.png";
				} else if (app.m_iColor == 3) {
					m_FlyUrl = "gamefly/man_green_fly01.png";
					m_FlyUrl2 = "gamefly/man_green_fly02.png";
				} else if (app.m_iColor == 4) {
					m_FlyUrl = "gamefly/man_blue_fly01.png";
					m_FlyUrl2 = "gamefly/man_blue_fly02.png";
				} else if (app.m_iColor == 5) {
					m_FlyUrl = "gamefly/man_navy_fly01.png";
					m_FlyUrl2 = "gamefly/man_navy_fly02.png";
				} else if (app.m_iColor == 6) {
					m_FlyUrl = "gamefly/man_purple_fly01.png";
					m_FlyUrl2 = "gamefly/man_purple_fly02.png";
				} else if (app.m_iColor == 10) {
					m_FlyUrl = "gamefly/man_gray_fly01.png";
					m_FlyUrl2 = "gamefly/man_gray_fly02.png";
				}
			} else {
				if (app.m_iColor == 0) {
					m_FlyUrl = "gamefly/girl_red_fly01.png";
					m_FlyUrl2 = "gamefly/girl_red_fly02.png";
				} else if (app.m_iColor == 1) {
					m_FlyUrl = "gamefly/girl_orange_fly01.png";
					m_FlyUrl2 = "gamefly/girl_orange_fly02.png";
				} else if (app.m_iColor == 2) {
					m_FlyUrl = "gamefly/girl_yellow_fly01.png";
					m_FlyUrl2 = "gamefly/girl_yellow_fly02.png";
				} else if (app.m_iColor == 3) {
					m_FlyUrl = "gamefly/girl_green_fly01.png";
					m_FlyUrl2 = "gamefly/girl_green_fly02.png";
				} else if (app.m_iColor == 4) {
					m_FlyUrl = "gamefly/girl_blue_fly01.png";
					m_FlyUrl2 = "gamefly/girl_blue_fly02.png";
				} else if (app.m_iColor == 5) {
					m_FlyUrl = "gamefly/girl_navy_fly01.png";
					m_FlyUrl2 = "gamefly/girl_navy_fly02.png";
				} else if (app.m_iColor == 6) {
					m_FlyUrl = "gamefly/girl_purple_fly01.png";
					m_FlyUrl2 = "gamefly/girl_purple_fly02.png";
				} else if (app.m_iColor == 10) {
					m_FlyUrl = "gamefly/girl_gray_fly01.png";
					m_FlyUrl2 = "gamefly/girl_gray_fly02.png";
				}
			}
			}
			// The old loop is stopped before the new one is stored in m_repeat. Without this, two
			// RepeatForever actions would swap frames on the same sprite.
			if (m_repeat != null) {
				m_sFly.stopAction(m_repeat);
			}

			// The fly loop uses two frames at 0.1 s each, which is faster than the 0.3 s dance
			// loop used for flies already on a side.
			CCAnimation animation = CCAnimation.animation("startfly", 0.1f);

			animation.addFrame(m_FlyUrl);
			animation.addFrame(m_FlyUrl2);

			CCAnimate ani = CCAnimate.action(animation);
			m_repeat = CCRepeatForever.action(ani);
			m_sFly.runAction(m_repeat);

			CCMoveTo actionMove = null;

			// An answer of 0 sends the fly to the left column and any other value sends it to the
			// right. For example, entry 3 moves to arrLeftPosX[2], arrLeftPosY[2] in 0.7 s.
			if (m_nAnswer == 0)
				actionMove = CCMoveTo.action(0.7f,
						CGPoint.make(arrLeftPosX[m_nEnterNum - 1],
								arrLeftPosY[m_nEnterNum - 1]));
			else
				actionMove = CCMoveTo.action(0.7f,
						CGPoint.make(arrRightPosX[m_nEnterNum - 1],
								arrRightPosY[m_nEnterNum - 1]));

			// When the move ends, selectMoveFinished is called with this layer as the target. The
			// fly-loop repeat is still running at that point.
			CCCallFuncN actionMoveDone = CCCallFuncN.action_2(this,
					"selectMoveFinished");
			m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));

		}

		else {
			// Flies that answered correctly stay where they are. Their loop is swapped for the
			// slower two-frame dance.
			if (m_repeat != null) {
				m_sFly.stopAction(m_repeat);
			}
			
			m_FlyUrl = null;
			String m_FlyUrl2 = null;

			if (app.m_iColor == 7) {
				if (app.character1 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character1 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character1 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character1 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character1 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character1 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 8) {
				if (app.character2 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character2 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character2 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character2 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character2 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character2 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 9) {
				if (app.character3 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character3 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character3 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character3 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character3 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character3 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 11) {
				if (app.character4 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character4 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character4 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character4 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character4 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character4 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 12) {
				if (app.character5 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character5 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character5 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character5 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character5 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character5 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 13) {
				if (app.character6 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character6 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character6 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character6 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character6 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character6 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else {
				if (app.m_iGender == 0) {
					if (app.m_iColor == 0) {
						m_FlyUrl = "gamefly/man_red_base01.png";
						m_FlyUrl2 = "gamefly/man_red_base02.png";
					} else if (app.m_iColor == 1) {
						m_FlyUrl = "gamefly/man_orange_base01.png";
						m_FlyUrl2 = "gamefly/man_orange_base02.png";
					} else if (app.m_iColor == 2) {
						m_FlyUrl = "gamefly/man_yellow_base01.png";
						m_FlyUrl2 = "gamefly/man_yellow_base02.png";
					} else if (app.m_iColor == 3) {
						m_FlyUrl = "gamefly/man_green_base01.png";
						m_FlyUrl2 = "gamefly/man_green_base02.png";
					} else if (app.m_iColor == 4) {
						m_FlyUrl = "gamefly/man_blue_base01.png";
						m_FlyUrl2 = "gamefly/man_blue_base02.png";
					} else if (app.m_iColor == 5) {
						m_FlyUrl = "gamefly/man_navy_base01.png";
						m_FlyUrl2 = "gamefly/man_navy_base02.png";
					} else if (app.m_iColor == 6) {
						m_FlyUrl = "gamefly/man_purple_base01.png";
						m_FlyUrl2 = "gamefly/man_purple_base02.png";
					} else if (app.m_iColor == 10) {
						m_FlyUrl = "gamefly/man_gray_base01.png";
						m_FlyUrl2 = "gamefly/man_gray_base02.png";
					}
				} else {
					if (app.m_iColor == 0) {
						m_FlyUrl = "gamefly/girl_red_base01.png";
						m_FlyUrl2 = "gamefly/girl_red_base02.png";
					} else if (app.m_iColor == 1) {
						m_FlyUrl = "gamefly/girl_orange_base01.png";
						m_FlyUrl2 = "gamefly/girl_orange_base02.png";
					} else if (app.m_iColor == 2) {
						m_FlyUrl = "gamefly/girl_yellow_base01.png";
						m_FlyUrl2 = "gamefly/girl_yellow_base02.png";
					} else if (app.m_iColor == 3) {
						m_FlyUrl = "gamefly/girl_green_base01.png";
						m_FlyUrl2 = "gamefly/girl_green_base02.png";
					} else if (app.m_iColor == 4) {
						m_FlyUrl = "gamefly/girl_blue_base01.png";
						m_FlyUrl2 = "gamefly/girl_blue_base02.png";
					} else if (app.m_iColor == 5) {
						m_FlyUrl = "gamefly/girl_navy_base01.png";
						m_FlyUrl2 = "gamefly/girl_navy_base02.png";
					} else if (app.m_iColor == 6) {
						m_FlyUrl = "gamefly/girl_purple_base01.png";
						m_FlyUrl2 = "gamefly/girl_purple_base02.png";
					} else if (app.m_iColor == 10) {
						m_FlyUrl = "gamefly/girl_gray_base01.png";
						m_FlyUrl2 = "gamefly/girl_gray_base02.png";
					}
				}
			}

			// The animation names "dance", "startfly" and "elecdie" are reused on every call for
			// the local fly. Remote users get the same names with user.idx_ appended.
			CCAnimation animation = CCAnimation.animation("dance", 0.3f);

			animation.addFrame(m_FlyUrl);
			animation.addFrame(m_FlyUrl2);

			CCAnimate ani = CCAnimate.action(animation);
			m_repeat = CCRepeatForever.action(ani);
			m_sFly.runAction(m_repeat);

		}

		// The loop covers remote users after the local fly and uses the same three cases. Only
		// users in arrUserList are handled, so an empty list affects only the local fly.
		for (int i = 0; i < arrUserList.size(); i++) {

			UserInfo user = arrUserList.get(i);

			// This is the same rule as for the local fly, applied to each remote user. A user's
			// m_nUserAns below 2 that differs from m_nAnswer means the fly dies, 2 means it is
			// moved to the correct side, and anything else means it dances in place.
			if (user.m_nUserAns != m_nAnswer && user.m_nUserAns < 2) // 오답일때 플라이
																						// 죽이기
			{
				if (user.m_repeat != null) {
					user.m_sFly.stopAction(user.m_repeat);
				}

				// The name is suffixed with idx_ so that each user's death animation is named
				// separately from the local "elecdie".
				CCAnimation animationUserDie = CCAnimation.animation("elecdie" + user.idx_,
						0.25f);
				m_FlyUrl = null;
				// A user's character is read directly from color_ (values 7, 8, 9, 11, 12 and 13).
				// Unlike the local fly, there is no separate character field here. Other values
				// use gender_ and the colour table.
				if (user.color_ == 7) 
					m_FlyUrl = "gamefly/gold_dead.png";
				else if (user.color_ == 8)
					m_FlyUrl = "gamefly/android_dead.png";
				else if (user.color_ == 9)
					m_FlyUrl = "gamefly/smart_dead.png";
				else if (user.color_ == 11)
					m_FlyUrl = "gamefly/paris_dead.png";
				else if (user.color_ == 12)
					m_FlyUrl = "gamefly/cacao_dead.png";
				else if (user.color_ == 13)
					m_FlyUrl = "gamefly/andre_dead.png";
				else
				if(user.gender_ == 0) {
					if (user.color_ == 0)
						m_FlyUrl = "gamefly/man_red_dead.png";
					else if (user.color_ == 1)
						m_FlyUrl = "gamefly/man_orange_dead.png";
					else if (user.color_ == 2)
						m_FlyUrl = "gamefly/man_yellow_dead.png";
					else if (user.color_ == 3)
						m_FlyUrl = "gamefly/man_green_dead.png";
					else if (user.color_ == 4)
						m_FlyUrl = "gamefly/man_blue_dead.png";
					else if (user.color_ == 5)
						m_FlyUrl = "gamefly/man_navy_dead.png";
					else if (user.color_ == 6)
						m_FlyUrl = "gamefly/man_purple_dead.png";
					else if (user.color_ == 10)
						m_FlyUrl = "gamefly/man_gray_dead.png";
				} else {
					if (user.color_ == 0)
						m_FlyUrl = "gamefly/girl_red_dead.png";
					else if (user.color_ == 1)
						m_FlyUrl = "gamefly/girl_orange_dead.png";
					else if (user.color_ == 2)
						m_FlyUrl = "gamefly/girl_yellow_dead.png";
					else if (user.color_ == 3)
						m_FlyUrl = "gamefly/girl_green_dead.png";
					else if (user.color_ == 4)
						m_FlyUrl = "gamefly/girl_blue_dead.png";
					else if (user.color_ == 5)
						m_FlyUrl = "gamefly/girl_navy_dead.png";
					else if (user.color_ == 6)
						m_FlyUrl = "gamefly/girl_purple_dead.png";
					else if (user.color_ == 10)
						m_FlyUrl = "gamefly/girl_gray_dead.png";
				}
				
				animationUserDie.addFrame(m_FlyUrl);
				animationUserDie.addFrame(m_FlyUrl);
				animationUserDie.addFrame(m_FlyUrl);
				animationUserDie.addFrame(m_FlyUrl);

				CCAnimate ani = CCAnimate.action(animationUserDie);
				// The callback target is the UserInfo itself, so hideDieUserSelf runs on that user
				// and not on this layer.
				CCCallFuncN actionUserDone = CCCallFuncN.action_2(user,
						"hideDieUserSelf");
				user.m_sFly.runAction(CCSequence.actions(ani, actionUserDone));

				// enternum_ is 1-based, just like m_nEnterNum, so the win sprite for that user's
				// slot is hidden at enternum_ - 1.
				hideWinSprite(user.enternum_ - 1);
			}
			else if (user.m_nUserAns == 2) {

				// The user's answer and side are set to m_nAnswer. After this round, the user
				// counts as being on the correct side.
				user.m_nUserAns = m_nAnswer;
				user.sidelocation_ = m_nAnswer;
				user.m_iAttack = 0;

				m_FlyUrl = null;
				String m_FlyUrl2 = null;

				if (user.color_ == 7) { // gold
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				} else if (user.color_ == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				} else if (user.color_ == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				} else if (user.color_ == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				} else if (user.color_ == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				} else if (user.color_ == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				} else if(user.gender_ == 0) {
					if (user.color_ == 0) {
						m_FlyUrl = "gamefly/man_red_fly01.png";
						m_FlyUrl2 = "gamefly/man_red_fly02.png";
					} else if (user.color_ == 1) {
						m_FlyUrl = "gamefly/man_orange_fly01.png";
						m_FlyUrl2 = "gamefly/man_orange_fly02.png";
					} else if (user.color_ == 2) {
						m_FlyUrl = "gamefly/man_yellow_fly01.png";
						m_FlyUrl2 = "gamefly/man_yellow_fly02.png";
					} else if (user.color_ == 3) {
						m_FlyUrl = "gamefly/man_green_fly01.png";
						m_FlyUrl2 = "gamefly/man_green_fly02.png";
					} else if (user.color_ == 4) {
						m_FlyUrl = "gamefly/man_blue_fly01.png";
						m_FlyUrl2 = "gamefly/man_blue_fly02.png";
					} else if (user.color_ == 5) {
						m_FlyUrl = "gamefly/man_navy_fly01.png";
						m_FlyUrl2 = "gamefly/man_navy_fly02.png";
					} else if (user.color_ == 6) {
						m_FlyUrl = "gamefly/man_purple_fly01.png";
						m_FlyUrl2 = "gamefly/man_purple_fly02.png";
					} else if (user.color_ == 10) {
						m_FlyUrl = "gamefly/man_gray_fly01.png";
						m_FlyUrl2 = "gamefly/man_gray_fly02.png";
					}
				} else {
					if (user.color_ == 0) {
						m_FlyUrl = "gamefly/girl_red_fly01.png";
						m_FlyUrl2 = "gamefly/girl_red_fly02.png";
					} else if (user.color_ == 1) {
						m_FlyUrl = "gamefly/girl_orange_fly01.png";
						m_FlyUrl2 = "gamefly/girl_orange_fly02.png";
					} else if (user.color_ == 2) {
						m_FlyUrl = "gamefly/girl_yellow_fly01.png";
						m_FlyUrl2 = "gamefly/girl_yellow_fly02.png";
					} else if (user.color_ == 3) {
						m_FlyUrl = "gamefly/girl_green_fly01.png";
						m_FlyUrl2 = "gamefly/girl_green_fly02.png";
					} else if (user.color_ == 4) {
						m_FlyUrl = "gamefly/girl_blue_fly01.png";
						m_FlyUrl2 = "gamefly/girl_blue_fly02.png";
					} else if (user.color_ == 5) {
						m_FlyUrl = "gamefly/girl_navy_fly01.png";
						m_FlyUrl2 = "gamefly/girl_navy_fly02.png";
					} else if (user.color_ == 6) {
						m_FlyUrl = "gamefly/girl_purple_fly01.png";
						m_FlyUrl2 = "gamefly/girl_purple_fly02.png";
					} else if (user.color_ == 10) {
						m_FlyUrl = "gamefly/girl_gray_fly01.png";
						m_FlyUrl2 = "gamefly/girl_gray_fly02.png";
					}
				}

				// The stop comes after the asset lookup but before the new repeat is assigned.
				// This order is what keeps the old action reference stoppable.
				if (user.m_repeat != null) {
					user.m_sFly.stopAction(user.m_repeat);
				}

				CCAnimation animationFly = CCAnimation.animation("userfly" + user.idx_,
						0.1f);

				animationFly.addFrame(m_FlyUrl);
				animationFly.addFrame(m_FlyUrl2);

				user.m_repeat = CCRepeatForever.action(CCAnimate.action(animationFly));
				user.m_sFly.runAction(user.m_repeat);

				CCMoveTo actionMove = null;

				// Remote users move to the same slot arrays as the local fly, indexed by their own
				// enternum_ - 1. Each entry number must be at least 1 and within the arrays.
				if (m_nAnswer == 0)
					actionMove = CCMoveTo.action(0.7f, CGPoint.make(
							arrLeftPosX[user.enternum_ - 1], arrLeftPosY[user.enternum_ - 1]));
				else
					actionMove = CCMoveTo.action(0.7f, CGPoint.make(
							arrRightPosX[user.enternum_ - 1], arrRightPosY[user.enternum_ - 1]));

				// The move-done callback targets the user, so selectUserMoveFinished runs on that
				// UserInfo.
				CCCallFuncN actionMoveDoneUser = CCCallFuncN.action_2(user,
						"selectUserMoveFinished");
				user.m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDoneUser));

			}
			else {

				if (user.m_repeat != null) {
					user.m_sFly.stopAction(user.m_repeat);
				}

				m_FlyUrl = null;
				String m_FlyUrl2 = null;

				if (user.color_ == 7) { // gold
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				} else if (user.color_ == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				} else if (user.color_ == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				} else if (user.color_ == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				} else if (user.color_ == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				} else if (user.color_ == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				} else if(user.gender_ == 0) {
					if (user.color_ == 0) {
						m_FlyUrl = "gamefly/man_red_base01.png";
						m_FlyUrl2 = "gamefly/man_red_base02.png";
					} else if (user.color_ == 1) {
						m_FlyUrl = "gamefly/man_orange_base01.png";
						m_FlyUrl2 = "gamefly/man_orange_base02.png";
					} else if (user.color_ == 2) {
						m_FlyUrl = "gamefly/man_yellow_base01.png";
						m_FlyUrl2 = "gamefly/man_yellow_base02.png";
					} else if (user.color_ == 3) {
						m_FlyUrl = "gamefly/man_green_base01.png";
						m_FlyUrl2 = "gamefly/man_green_base02.png";
					} else if (user.color_ == 4) {
						m_FlyUrl = "gamefly/man_blue_base01.png";
						m_FlyUrl2 = "gamefly/man_blue_base02.png";
					} else if (user.color_ == 5) {
						m_FlyUrl = "gamefly/man_navy_base01.png";
						m_FlyUrl2 = "gamefly/man_navy_base02.png";
					} else if (user.color_ == 6) {
						m_FlyUrl = "gamefly/man_purple_base01.png";
						m_FlyUrl2 = "gamefly/man_purple_base02.png";
					} else if (user.color_ == 10) {
						m_FlyUrl = "gamefly/man_gray_base01.png";
						m_FlyUrl2 = "gamefly/man_gray_base02.png";
					}
				} else {
					if (user.color_ == 0) {
						m_FlyUrl = "gamefly/girl_red_base01.png";
						m_FlyUrl2 = "gamefly/girl_red_base02.png";
					} else if (user.color_ == 1) {
						m_FlyUrl = "gamefly/girl_orange_base01.png";
						m_FlyUrl2 = "gamefly/girl_orange_base02.png";
					} else if (user.color_ == 2) {
						m_FlyUrl = "gamefly/girl_yellow_base01.png";
						m_FlyUrl2 = "gamefly/girl_yellow_base02.png";
					} else if (user.color_ == 3) {
						m_FlyUrl = "gamefly/girl_green_base01.png";
						m_FlyUrl2 = "gamefly/girl_green_base02.png";
					} else if (user.color_ == 4) {
						m_FlyUrl = "gamefly/girl_blue_base01.png";
						m_FlyUrl2 = "gamefly/girl_blue_base02.png";
					} else if (user.color_ == 5) {
						m_FlyUrl = "gamefly/girl_navy_base01.png";
						m_FlyUrl2 = "gamefly/girl_navy_base02.png";
					} else if (user.color_ == 6) {
						m_FlyUrl = "gamefly/girl_purple_base01.png";
						m_FlyUrl2 = "gamefly/girl_purple_base02.png";
					} else if (user.color_ == 10) {
						m_FlyUrl = "gamefly/girl_gray_base01.png";
						m_FlyUrl2 = "gamefly/girl_gray_base02.png";
					}
				}
				CCAnimation animationDance = CCAnimation.animation("dance" + user.idx_,
						0.3f);

				animationDance.addFrame(m_FlyUrl);
				animationDance.addFrame(m_FlyUrl2);

				CCAnimate aniDance = CCAnimate.action(animationDance);
				user.m_repeat = CCRepeatForever.action(aniDance);
				user.m_sFly.runAction(user.m_repeat);

			}
		}

		// ClearSceneSmash runs 0.7 s after this call, the same length as the 0.7 s CCMoveTo used
		// for flies that had not picked a side, so those moves have ended by the time it runs.
		schedule("ClearSceneSmash", 0.7f);

	}

	/**
	 * This is the first stage of the swatter sequence. It hides the 12 electricity sprites, shows
	 * the raised swatter, and 0.5 s later LastSceneSmash shows the result and resolves each fly.
	 */
	public void smashFly(float dt) {
		// Schedules repeat until they are removed, so each stage unschedules itself first.
		// Otherwise smashFly would fire again every interval.
		unschedule("smashFly");

		// Exactly 12 effect sprites are expected, matching the array size. Every slot must be
		// filled before this runs.
		for (int i = 0; i < 12; i++) {
			electricity_effect[i].setVisible(false);
		}

		fly_swatter_down.setVisible(false);
		fly_swatter_up.setVisible(true);

		schedule("LastSceneSmash", 0.5f);

		if (app.m_nSound == 1) {
			SeldaFen.SOUND_ONAIR_SWATTER.start();
		}
	}


	/**
	 * This is the CCCallFuncN target at the end of the local death animation. The sender is
	 * ignored, and nothing happens if m_sFly is null.
	 */
	public void hideDieSelf(Object sender) {
		if (m_sFly != null)
			m_sFly.setVisible(false);
	}
}
