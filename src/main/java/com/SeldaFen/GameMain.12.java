package com.SeldaFen;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

/**
 * A layer that swaps the looping two-frame animation on m_sFly between an attack pose and a leg
 * pose, with the art chosen from the player's color, gender and character settings held on app.
 */
public class GameMain extends CCLayer {
	public SeldaFen app;

	/**
	 * The sprite whose frames are replaced. It must be set before selectLegFinished runs, because
	 * that method calls runAction on it without a null check.
	 */
	public CCSprite m_sFly = null;
	/**
	 * The animation currently looping on m_sFly. It is kept so the next call can stop it before
	 * starting a new one. Without that, a second forever-repeating animation would run beside the
	 * first one.
	 */
	public CCRepeatForever m_repeat = null;

	/**
	 * Any value above zero selects the attack frames. Zero or a negative value selects the leg
	 * frames.
	 */
	public int m_iAttack = 0;
	
	/**
	 * This is a callback with the (Object sender) shape used for action callbacks. The sender is
	 * ignored. Each call stops the previous loop and starts a fresh two-frame loop, so calling it
	 * again only switches the pose.
	 */
	public void selectLegFinished(Object sender)
	{
		// The null check covers the first call, when no loop has been started yet. After that,
		// m_repeat always holds the last action that was run.
		if ( m_repeat != null ) {
			// The old loop must be stopped here, because m_repeat is overwritten below and the old
			// action could not be reached afterwards.
			m_sFly.stopAction(m_repeat);
		}
		
		// Both frame paths stay null if no branch below matches. This happens when a character
		// slot holds a value outside 7, 8, 9, 11, 12 and 13, or when m_iColor is outside 0 to 13.
		// The null paths are still handed to addFrame.
		String strSprite1 = null;
		String strSprite2 = null;
		
		// The attack and leg branches have the same structure. Only the file suffix differs,
		// _attack0N against _leg0N. Any change to one branch has to be mirrored in the other.
		if ( m_iAttack > 0) {
			// Color codes 7, 8, 9, 11, 12 and 13 mean the frames come from a character slot rather
			// than a color. These six values map to character1 through character6 in that order.
			// For example, m_iColor 11 reads character4.
			if ( app.m_iColor == 7) {
				// A character slot value uses the same numbers as the special color codes: 7, 8,
				// 9, 11, 12 and 13 each pick one art set. Codes 10 and 0 to 6 are never checked
				// against a slot.
				if ( app.character1 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character1 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character1 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character1 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character1 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character1 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 8) {
				if ( app.character2 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character2 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character2 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character2 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character2 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character2 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 9) {
				if ( app.character3 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character3 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character3 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character3 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character3 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character3 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 11) {
				if ( app.character4 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character4 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character4 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character4 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character4 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character4 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 12) {
				if ( app.character5 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character5 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character5 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character5 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character5 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character5 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 13) {
				if ( app.character6 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character6 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character6 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character6 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character6 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character6 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iGender == 0 ) {
				// The plain colors are 0 to 6 and 10. Code 10 sits among the character codes but
				// is treated as a plain color, gray, here.
				if ( app.m_iColor == 0 ) {
					strSprite1 = "gamefly/man_red_attack01.png";
					strSprite2 = "gamefly/man_red_attack02.png";
				}
				else if ( app.m_iColor == 1 ) {
					strSprite1 = "gamefly/man_orange_attack01.png";
					strSprite2 = "gamefly/man_orange_attack02.png";
				}
				else if ( app.m_iColor == 2 ) {
					strSprite1 = "gamefly/man_yellow_attack01.png";
					strSprite2 = "gamefly/man_yellow_attack02.png";
				}
				else if ( app.m_iColor == 3 ) {
					strSprite1 = "gamefly/man_green_attack01.png";
					strSprite2 = "gamefly/man_green_attack02.png";
				}
				else if ( app.m_iColor == 4 ) {
					strSprite1 = "gamefly/man_blue_attack01.png";
					strSprite2 = "gamefly/man_blue_attack02.png";
				}
				else if ( app.m_iColor == 5 ) {
					strSprite1 = "gamefly/man_navy_attack01.png";
					strSprite2 = "gamefly/man_navy_attack02.png";
				}
				else if ( app.m_iColor == 6 ) {
					strSprite1 = "gamefly/man_purple_attack01.png";
					strSprite2 = "gamefly/man_purple_attack02.png";
				}
				else if ( app.m_iColor == 10 ) {
					strSprite1 = "gamefly/man_gray_attack01.png";
					strSprite2 = "gamefly/man_gray_attack02.png";
				}
			}
			else {
				if ( app.m_iColor == 0 ) {
					strSprite1 = "gamefly/girl_red_attack01.png";
					strSprite2 = "gamefly/girl_red_attack02.png";
				}
				else if ( app.m_iColor == 1 ) {
					strSprite1 = "gamefly/girl_orange_attack01.png";
					strSprite2 = "gamefly/girl_orange_attack02.png";
				}
				else if ( app.m_iColor == 2 ) {
					strSprite1 = "gamefly/girl_yellow_attack01.png";
					strSprite2 = "gamefly/girl_yellow_attack02.png";
				}
				else if ( app.m_iColor == 3 ) {
					strSprite1 = "gamefly/girl_green_attack01.png";
					strSprite2 = "gamefly/girl_green_attack02.png";
				}
				else if ( app.m_iColor == 4 ) {
					strSprite1 = "gamefly/girl_blue_attack01.png";
					strSprite2 = "gamefly/girl_blue_attack02.png";
				}
				else if ( app.m_iColor == 5 ) {
					strSprite1 = "gamefly/girl_navy_attack01.png";
					strSprite2 = "gamefly/girl_navy_attack02.png";
				}
				else if ( app.m_iColor == 6 ) {
					strSprite1 = "gamefly/girl_purple_attack01.png";
					strSprite2 = "gamefly/girl_purple_attack02.png";
				}
				else if ( app.m_iColor == 10 ) {
					strSprite1 = "gamefly/girl_gray_attack01.png";
					strSprite2 = "gamefly/girl_gray_attack02.png";
				}
			}

		}
		else {
			// The leg branch mirrors the attack branch above, with the same mapping from color to
			// character slot to art.
			if ( app.m_iColor == 7) {
				if ( app.character1 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character1 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character1 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character1 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character1 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character1 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 8) {
				if ( app.character2 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character2 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character2 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character2 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character2 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character2 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 9) {
				if ( app.character3 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character3 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character3 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character3 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character3 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character3 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 11) {
				if ( app.character4 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character4 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character4 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character4 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character4 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character4 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 12) {
				if ( app.character5 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character5 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character5 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character5 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character5 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character5 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 13) {
				if ( app.character6 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character6 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character6 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character6 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character6 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character6 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iGender == 0 ) {
				if ( app.m_iColor == 0 ) {
					strSprite1 = "gamefly/man_red_leg01.png";
					strSprite2 = "gamefly/man_red_leg02.png";
				}
				else if ( app.m_iColor == 1 ) {
					strSprite1 = "gamefly/man_orange_leg01.png";
					strSprite2 = "gamefly/man_orange_leg02.png";
				}
				else if ( app.m_iColor == 2 ) {
					strSprite1 = "gamefly/man_yellow_leg01.png";
					strSprite2 = "gamefly/man_yellow_leg02.png";
				}
				else if ( app.m_iColor == 3 ) {
					strSprite1 = "gamefly/man_green_leg01.png";
					strSprite2 = "gamefly/man_green_leg02.png";
				}
				else if ( app.m_iColor == 4 ) {
					strSprite1 = "gamefly/man_blue_leg01.png";
					strSprite2 = "gamefly/man_blue_leg02.png";
				}
				else if ( app.m_iColor == 5 ) {
					strSprite1 = "gamefly/man_navy_leg01.png";
					strSprite2 = "gamefly/man_navy_leg02.png";
				}
				else if ( app.m_iColor == 6 ) {
					strSprite1 = "gamefly/man_purple_leg01.png";
					strSprite2 = "gamefly/man_purple_leg02.png";
				}
				else if ( app.m_iColor == 10 ) {
					strSprite1 = "gamefly/man_gray_leg01.png";
					strSprite2 = "gamefly/man_gray_leg02.png";
				}
			}
			else {
				if ( app.m_iColor == 0 ) {
					strSprite1 = "gamefly/girl_red_leg01.png";
					strSprite2 = "gamefly/girl_red_leg02.png";
				}
				else if ( app.m_iColor == 1 ) {
					strSprite1 = "gamefly/girl_orange_leg01.png";
					strSprite2 = "gamefly/girl_orange_leg02.png";
				}
				else if ( app.m_iColor == 2 ) {
					strSprite1 = "gamefly/girl_yellow_leg01.png";
					strSprite2 = "gamefly/girl_yellow_leg02.png";
				}
				else if ( app.m_iColor == 3 ) {
					strSprite1 = "gamefly/girl_green_leg01.png";
					strSprite2 = "gamefly/girl_green_leg02.png";
				}
				else if ( app.m_iColor == 4 ) {
					strSprite1 = "gamefly/girl_blue_leg01.png";
					strSprite2 = "gamefly/girl_blue_leg02.png";
				}
				else if ( app.m_iColor == 5 ) {
					strSprite1 = "gamefly/girl_navy_leg01.png";
					strSprite2 = "gamefly/girl_navy_leg02.png";
				}
				else if ( app.m_iColor == 6 ) {
					strSprite1 = "gamefly/girl_purple_leg01.png";
					strSprite2 = "gamefly/girl_purple_leg02.png";
				}
				else if ( app.m_iColor == 10 ) {
					strSprite1 = "gamefly/girl_gray_leg01.png";
					strSprite2 = "gamefly/girl_gray_leg02.png";
				}
			}
		}
		
		// Each of the two frames is shown for 0.3 seconds, so one full cycle of frame 01 then
		// frame 02 lasts 0.6 seconds and then repeats.
		CCAnimation flyAnim = CCAnimation.animation("bothleg", 0.3F);
		// The frame order is fixed: 01 first, then 02. The loop always restarts on frame 01,
		// whatever frame was showing before the switch.
		flyAnim.addFrame(strSprite1);
		flyAnim.addFrame(strSprite2);

		// CCAnimate plays the frames once. It is wrapped in CCRepeatForever so the pose keeps
		// looping until the next call to this method stops it.
		CCAnimate flyAnimate = CCAnimate.action(flyAnim);
		// The new action is stored before it runs, so the next call can stop it. This keeps at
		// most one loop tracked for m_sFly.
		m_repeat = CCRepeatForever.action(flyAnimate);
		m_sFly.runAction(m_repeat);
	}
}
