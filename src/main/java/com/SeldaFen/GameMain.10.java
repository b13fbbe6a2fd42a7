package com.SeldaFen;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

/**
 * Layer that shows the player's flying character and switches it between a two-frame base loop and
 * a two-frame attack loop.
 */
public class GameMain extends CCLayer {
	public CCSprite m_sFly=null;
	public CCRepeatForever m_repeat=null;
	public int m_iAttack=0;

	public SeldaFen app;

	// Picks the attack or base animation frames for the chosen character and colour,
	// then starts a repeating dance animation on the fly sprite.
	public void selectMoveFinished(Object sender){
		// Stops the loop started by the previous call before a new one is built, so only one
		// repeating animation drives m_sFly at a time. On the first call m_repeat is null and
		// nothing is stopped.
		if(m_repeat!=null)
			m_sFly.stopAction(m_repeat);

		// Both names stay null if no branch below matches, for example a character slot holding a
		// value other than 7, 8, 9, 11, 12 or 13, or an m_iColor outside the listed values. The
		// null names are then passed to addFrame unchanged.
		String strSprite1=null,strSprite2=null;

		// Any positive m_iAttack selects the attack frames; zero or a negative value selects the
		// base frames. The two halves of this method use the same colour and character tests and
		// differ only in the file suffix, so a new colour or character has to be added to both.
		if(m_iAttack>0){
			// Colours 7, 8, 9, 11, 12 and 13 each read their own slot: 7 reads character1, 8 reads
			// character2, 9 reads character3, 11 reads character4, 12 reads character5 and 13
			// reads character6. These colours are tested before m_iGender, so for them the gender
			// is ignored.
			if(app.m_iColor==7){
				if(app.character1==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character1==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character1==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character1==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character1==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character1==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==8){
				if(app.character2==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character2==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character2==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character2==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character2==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character2==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==9){
				if(app.character3==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character3==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character3==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character3==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character3==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character3==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==11){
				if(app.character4==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character4==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character4==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character4==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character4==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character4==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==12){
				if(app.character5==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character5==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character5==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character5==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character5==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character5==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==13){
				if(app.character6==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character6==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character6==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character6==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character6==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character6==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iGender==0){
				if(app.m_iColor==0){
					strSprite1="gamefly/man_red_attack01.png";
					strSprite2="gamefly/man_red_attack02.png";
				}else if(app.m_iColor==1){
					strSprite1="gamefly/man_orange_attack01.png";
					strSprite2="gamefly/man_orange_attack02.png";
				}else if(app.m_iColor==2){
					strSprite1="gamefly/man_yellow_attack01.png";
					strSprite2="gamefly/man_yellow_attack02.png";
				}else if(app.m_iColor==3){
					strSprite1="gamefly/man_green_attack01.png";
					strSprite2="gamefly/man_green_attack02.png";
				}else if(app.m_iColor==4){
					strSprite1="gamefly/man_blue_attack01.png";
					strSprite2="gamefly/man_blue_attack02.png";
				}else if(app.m_iColor==5){
					strSprite1="gamefly/man_navy_attack01.png";
					strSprite2="gamefly/man_navy_attack02.png";
				}else if(app.m_iColor==6){
					strSprite1="gamefly/man_purple_attack01.png";
					strSprite2="gamefly/man_purple_attack02.png";
				}else if(app.m_iColor==10){
					strSprite1="gamefly/man_gray_attack01.png";
					strSprite2="gamefly/man_gray_attack02.png";
				}
			}else{
				if(app.m_iColor==0){
					strSprite1="gamefly/girl_red_attack01.png";
					strSprite2="gamefly/girl_red_attack02.png";
				}else if(app.m_iColor==1){
					strSprite1="gamefly/girl_orange_attack01.png";
					strSprite2="gamefly/girl_orange_attack02.png";
				}else if(app.m_iColor==2){
					strSprite1="gamefly/girl_yellow_attack01.png";
					strSprite2="gamefly/girl_yellow_attack02.png";
				}else if(app.m_iColor==3){
					strSprite1="gamefly/girl_green_attack01.png";
					strSprite2="gamefly/girl_green_attack02.png";
				}else if(app.m_iColor==4){
					strSprite1="gamefly/girl_blue_attack01.png";
					strSprite2="gamefly/girl_blue_attack02.png";
				}else if(app.m_iColor==5){
					strSprite1="gamefly/girl_navy_attack01.png";
					strSprite2="gamefly/girl_navy_attack02.png";
				}else if(app.m_iColor==6){
					strSprite1="gamefly/girl_purple_attack01.png";
					strSprite2="gamefly/girl_purple_attack02.png";
				}else if(app.m_iColor==10){
					strSprite1="gamefly/girl_gray_attack01.png";
					strSprite2="gamefly/girl_gray_attack02.png";
				}
			}
		}else{
			// Same colour-to-slot mapping as the attack half above: 7 reads character1, 8 reads
			// character2, 9 reads character3, 11 reads character4, 12 reads character5 and 13
			// reads character6, each using the "_base" files.
			if(app.m_iColor==7){
				if(app.character1==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character1==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character1==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character1==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character1==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character1==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==8){
				if(app.character2==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character2==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character2==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character2==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character2==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character2==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==9){
				if(app.character3==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character3==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character3==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character3==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character3==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character3==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==11){
				if(app.character4==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character4==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character4==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character4==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character4==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character4==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==12){
				if(app.character5==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character5==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character5==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character5==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character5==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character5==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==13){
				if(app.character6==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character6==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character6==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character6==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character6==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character6==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iGender==0){
				if(app.m_iColor==0){
					strSprite1="gamefly/man_red_base01.png";
					strSprite2="gamefly/man_red_base02.png";
				}else if(app.m_iColor==1){
					strSprite1="gamefly/man_orange_base01.png";
					strSprite2="gamefly/man_orange_base02.png";
				}else if(app.m_iColor==2){
					strSprite1="gamefly/man_yellow_base01.png";
					strSprite2="gamefly/man_yellow_base02.png";
				}else if(app.m_iColor==3){
					strSprite1="gamefly/man_green_base01.png";
					strSprite2="gamefly/man_green_base02.png";
				}else if(app.m_iColor==4){
					strSprite1="gamefly/man_blue_base01.png";
					strSprite2="gamefly/man_blue_base02.png";
				}else if(app.m_iColor==5){
					strSprite1="gamefly/man_navy_base01.png";
					strSprite2="gamefly/man_navy_base02.png";
				}else if(app.m_iColor==6){
					strSprite1="gamefly/man_purple_base01.png";
					strSprite2="gamefly/man_purple_base02.png";
				}else if(app.m_iColor==10){
					strSprite1="gamefly/man_gray_base01.png";
					strSprite2="gamefly/man_gray_base02.png";
				}
			}else{
				if(app.m_iColor==0){
					strSprite1="gamefly/girl_red_base01.png";
					strSprite2="gamefly/girl_red_base02.png";
				}else if(app.m_iColor==1){
					strSprite1="gamefly/girl_orange_base01.png";
					strSprite2="gamefly/girl_orange_base02.png";
				}else if(app.m_iColor==2){
					strSprite1="gamefly/girl_yellow_base01.png";
					strSprite2="gamefly/girl_yellow_base02.png";
				}else if(app.m_iColor==3){
					strSprite1="gamefly/girl_green_base01.png";
					strSprite2="gamefly/girl_green_base02.png";
				}else if(app.m_iColor==4){
					strSprite1="gamefly/girl_blue_base01.png";
					strSprite2="gamefly/girl_blue_base02.png";
				}else if(app.m_iColor==5){
					strSprite1="gamefly/girl_navy_base01.png";
					strSprite2="gamefly/girl_navy_base02.png";
				}else if(app.m_iColor==6){
					strSprite1="gamefly/girl_purple_base01.png";
					strSprite2="gamefly/girl_purple_base02.png";
				}else if(app.m_iColor==10){
					strSprite1="gamefly/girl_gray_base01.png";
					strSprite2="gamefly/girl_gray_base02.png";
				}
			}
		}

		// Each frame lasts 0.3 seconds, so one pass of the two frames takes 0.6 seconds before it
		// repeats.
		CCAnimation animation=CCAnimation.animation("dance",0.3f);
		// Frame order matters: file 01 is shown first and 02 second on every cycle.
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);

		// CCAnimate plays the frames once; wrapping it in CCRepeatForever keeps the two-frame
		// cycle looping until it is stopped.
		CCAnimate ani=CCAnimate.action(animation);
		// The new repeat is kept in m_repeat so the next call can stop it; without this the old
		// loop would keep running alongside the new one and the frames would fight over the
		// sprite.
		m_repeat=CCRepeatForever.action(ani);
		// Assumes m_sFly has already been created; it is null when the layer is constructed and
		// this method does not create it.
		m_sFly.runAction(m_repeat);
	}

}
