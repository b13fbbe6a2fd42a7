package com.SeldaFen;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * Game layer that plays the electric death animation for every player, local or remote, whose
 * answer value is -1 once the OX move finishes.
 */
public class GameMain extends CCLayer
{
	public SeldaFen               app;
	/**
	 * Element order does not matter here; each entry carries its own enternum_, which picks its
	 * effect slot.
	 */
	public Vector<UserInfo> arrUserList = new Vector<UserInfo>();	// 다른 사용자이미지 vector리스트
	/**
	 * The entry number is 1-based and is used as index minus one into electricity_effect, so it
	 * must stay between 1 and 12.
	 */
	public int					m_nEnterNum = 1;
	public CCSprite				m_sFly = null;
	/**
	 * The looping fly action; it may be null, which is why it is checked before stopping.
	 */
	public CCRepeatForever		m_repeat = null;
	
	// 전기 이펙트 프레임이미지 스프라이트 에니메이션
	CCSprite[] electricity_effect = new CCSprite[12];
	/**
	 * -1 is the only value that starts the local death sequence. The field starts at -1, so if it
	 * is never set, the local player is treated as wrong.
	 */
	public int	 m_nMyAns = -1;
	
	/**
	 * Callback run when the OX selection move ends. pSender is not read. Wrong players get a death
	 * animation and an effect, and smashFly is scheduled in every case, even when nobody is wrong.
	 */
	public void startSelMoveFinish(Object pSender)
	{
		// 선택이 시작된 후 OX객체가 이동이 끝이나고
		// - 내 캐릭의 정답여부에 따라 fly를 삭제 해야 하는 상황이라면(내가틀린문제)
		// - fly객체에 전기 사망 액션을 넣고, 전기이펙트를 보여준다
		// - 다른 사용자 중 틀린 사람도 같은 처리를 한다
		
		if( m_nMyAns == -1 )	
		{
			// m_sFly itself is dereferenced without a check, so it must exist whenever m_nMyAns is
			// -1. Only m_repeat may be null.
			if( m_repeat != null )
				m_sFly.stopAction(m_repeat); 		// 반복 액션을 멈춘다
			
			
			
			/// fly액션객체에 전기액션
			CCAnimation dieElec = CCAnimation.animation("elecdie", 0.1f);
			// 내가 정답을 틀린 경우에
				if(app.m_iColor == 7)
				{
					// m_iColor chooses which character field is read: 7 reads character1, 8
					// character2, 9 character3, 11 character4, 12 character5 and 13 character6. If
					// that field holds none of 7, 8, 9, 11, 12 or 13, no frames are added and the
					// animation is empty.
					if(app.character1 == 7)
					{
						// Each skin uses the same seven-frame naming pattern elec_die01..07 with a
						// suffix. At a 0.1 s delay, the animation runs about 0.7 s before the
						// callback fires.
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character1 == 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character1 == 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character1 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character1 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character1 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 8)
				{
					// Same value-to-suffix mapping as the character1 branch, read from character2.
					if(app.character2 == 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character2 == 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character2 == 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character2 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character2 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character2 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 9)
				{
					// Same mapping, read from character3.
					if(app.character3== 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character3== 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character3== 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character3 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character3 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character3 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 11)
				{
					// Same mapping, read from character4.
					if(app.character4== 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character4== 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character4== 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character4 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character4 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character4 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 12)
				{
					// Same mapping, read from character5.
					if(app.character5== 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character5== 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character5== 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character5 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character5 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character5 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 13)
				{
					// Same mapping, read from character6.
					if(app.character6== 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character6== 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character6== 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character6 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character6 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character6 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else
				{
					// Reached only when m_iColor is none of 7, 8, 9, 11, 12 or 13. Gender 0 gets
					// the unsuffixed frames, and any other value gets the _girl frames.
					if(app.m_iGender == 0)
					{
						dieElec.addFrame("gamefly/elec_die01.png");
						dieElec.addFrame("gamefly/elec_die02.png");
						dieElec.addFrame("gamefly/elec_die03.png");
						dieElec.addFrame("gamefly/elec_die04.png");
						dieElec.addFrame("gamefly/elec_die05.png");
						dieElec.addFrame("gamefly/elec_die06.png");
						dieElec.addFrame("gamefly/elec_die07.png");
					}
					else
					{
						dieElec.addFrame("gamefly/elec_die01_girl.png");
						dieElec.addFrame("gamefly/elec_die02_girl.png");
						dieElec.addFrame("gamefly/elec_die03_girl.png");
						dieElec.addFrame("gamefly/elec_die04_girl.png");
						dieElec.addFrame("gamefly/elec_die05_girl.png");
						dieElec.addFrame("gamefly/elec_die06_girl.png");
						dieElec.addFrame("gamefly/elec_die07_girl.png");
					}
				}
				
			// 전기 이미지
			CCAnimate electAni = CCAnimate.action(dieElec);
			// The callback is found by method name, so renaming hideDieSelf breaks only at run
			// time, not at compile time.
			CCCallFuncN pDieEleCFN = CCCallFuncN.action_2(this, "hideDieSelf");
			// Because of the sequence, hideDieSelf runs only after the last electric frame has
			// shown.
			m_sFly.runAction(CCSequence.actions(electAni,pDieEleCFN));
			
			// 전기 이펙트
			electricity_effect[m_nEnterNum-1].setPosition( CGPoint.make(m_sFly.getPosition().x, m_sFly.getPosition().y+86) );
			// The effect is placed 86 units above the fly. The index comes from m_nEnterNum, so a
			// value of 0 or above 12 throws ArrayIndexOutOfBoundsException.
			electricity_effect[m_nEnterNum-1].setVisible(true);

			// 이긴사람이 있다면,화관 숨기기
			hideWinSprite(m_nEnterNum-1);
		}	
		
		
		// 다른 사용자 정답을 검사 한다.
		for(int i = 0 ; i < arrUserList.size() ; i++)
		{
			// Remote players are checked separately from the local one, so the local player must
			// not also appear in this list, or it would get two animations.
			UserInfo ui = arrUserList.get(i);
			// As for the local player, only -1 starts the death sequence.
			if( ui.m_nUserAns == -1 )		// 틀린 사람을 찾는다.
			{
				// 사라지는 액션 넣기전에 반복 액션을 멈춘다.
				if( ui.m_repeat != null )
					ui.m_sFly.stopAction(ui.m_repeat);
				
				
				
				/// fly액션객체에 전기액션
				CCAnimation dieElec = CCAnimation.animation("elecdie"+ui.idx_, 0.1f);
					// Remote players use color_ directly as the skin key, with the same 7, 8, 9,
					// 11, 12 and 13 suffix mapping, without a second per-character field.
					if(ui.color_ == 7)
					{
						
							// Seven frames at a 0.1 s delay give about 0.7 s, the same timing as
							// the local animation.
							dieElec.addFrame("gamefly/elec_die01_gold.png");
							dieElec.addFrame("gamefly/elec_die02_gold.png");
							dieElec.addFrame("gamefly/elec_die03_gold.png");
							dieElec.addFrame("gamefly/elec_die04_gold.png");
							dieElec.addFrame("gamefly/elec_die05_gold.png");
							dieElec.addFrame("gamefly/elec_die06_gold.png");
							dieElec.addFrame("gamefly/elec_die07_gold.png");
						
					}
					else if(ui.color_ == 8)
					{
						
							dieElec.addFrame("gamefly/elec_die01_android.png");
							dieElec.addFrame("gamefly/elec_die02_android.png");
							dieElec.addFrame("gamefly/elec_die03_android.png");
							dieElec.addFrame("gamefly/elec_die04_android.png");
							dieElec.addFrame("gamefly/elec_die05_android.png");
							dieElec.addFrame("gamefly/elec_die06_android.png");
							dieElec.addFrame("gamefly/elec_die07_android.png");
						
					}
					else if(ui.color_ == 9)
					{
						
							dieElec.addFrame("gamefly/elec_die01_smart.png");
							dieElec.addFrame("gamefly/elec_die02_smart.png");
							dieElec.addFrame("gamefly/elec_die03_smart.png");
							dieElec.addFrame("gamefly/elec_die04_smart.png");
							dieElec.addFrame("gamefly/elec_die05_smart.png");
							dieElec.addFrame("gamefly/elec_die06_smart.png");
							dieElec.addFrame("gamefly/elec_die07_smart.png");
						
					}
					else if(ui.color_ == 11)
					{
								dieElec.addFrame("gamefly/elec_die01_paris.png");
								dieElec.addFrame("gamefly/elec_die02_paris.png");
								dieElec.addFrame("gamefly/elec_die03_paris.png");
								dieElec.addFrame("gamefly/elec_die04_paris.png");
								dieElec.addFrame("gamefly/elec_die05_paris.png");
								dieElec.addFrame("gamefly/elec_die06_paris.png");
								dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(ui.color_ == 12)
					{
						
							dieElec.addFrame("gamefly/elec_die01_cacao.png");
							dieElec.addFrame("gamefly/elec_die02_cacao.png");
							dieElec.addFrame("gamefly/elec_die03_cacao.png");
							dieElec.addFrame("gamefly/elec_die04_cacao.png");
							dieElec.addFrame("gamefly/elec_die05_cacao.png");
							dieElec.addFrame("gamefly/elec_die06_cacao.png");
							dieElec.addFrame("gamefly/elec_die07_cacao.png");
						
					}
					else if(ui.color_ == 13)
					{
						
							dieElec.addFrame("gamefly/elec_die01_andre.png");
							dieElec.addFrame("gamefly/elec_die02_andre.png");
							dieElec.addFrame("gamefly/elec_die03_andre.png");
							dieElec.addFrame("gamefly/elec_die04_andre.png");
							dieElec.addFrame("gamefly/elec_die05_andre.png");
							dieElec.addFrame("gamefly/elec_die06_andre.png");
							dieElec.addFrame("gamefly/elec_die07_andre.png");
						
					}	
					else
					{
						// Fallback when color_ matches no skin. Gender 0 gets the plain frames,
						// and any other value gets the _girl frames.
						if(ui.gender_ == 0)
						{
							dieElec.addFrame("gamefly/elec_die01.png");
							dieElec.addFrame("gamefly/elec_die02.png");
							dieElec.addFrame("gamefly/elec_die03.png");
							dieElec.addFrame("gamefly/elec_die04.png");
							dieElec.addFrame("gamefly/elec_die05.png");
							dieElec.addFrame("gamefly/elec_die06.png");
							dieElec.addFrame("gamefly/elec_die07.png");
						}
						else
						{
							dieElec.addFrame("gamefly/elec_die01_girl.png");
							dieElec.addFrame("gamefly/elec_die02_girl.png");
							dieElec.addFrame("gamefly/elec_die03_girl.png");
							dieElec.addFrame("gamefly/elec_die04_girl.png");
							dieElec.addFrame("gamefly/elec_die05_girl.png");
							dieElec.addFrame("gamefly/elec_die06_girl.png");
							dieElec.addFrame("gamefly/elec_die07_girl.png");
						}
					}
					
				// 전기 이미지
				CCAnimate electAni = CCAnimate.action(dieElec);
				// The callback target is the UserInfo, not this layer, so hideDieUserSelf must
				// exist on UserInfo under that exact name.
				CCCallFuncN pDieEleCFN = CCCallFuncN.action_2( ui, "hideDieUserSelf");
				ui.m_sFly.runAction(CCSequence.actions(electAni,pDieEleCFN));
				
				// 전기 이펙트
				electricity_effect[ui.enternum_-1].setPosition( CGPoint.make(ui.m_sFly.getPosition().x, ui.m_sFly.getPosition().y+86) );
				// Indexed by ui.enternum_ minus one. Enter numbers must be unique, 1-based and at
				// most 12, or two players share one effect sprite or the index overflows.
				electricity_effect[ui.enternum_-1].setVisible(true);
	
				// 이긴사람이 있다면,화관 숨기기
				hideWinSprite(ui.enternum_-1);
			}
		}
			
		
		
		// This is scheduled on every call, whether or not anyone answered wrong, and it repeats
		// every 1.0 s until it is unscheduled.
		this.schedule("smashFly", 1.0f);
	}
}
