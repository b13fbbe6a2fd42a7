package com.SeldaFen;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * Cocos2d layer for the quiz game screen. This part builds the victory screen: it bumps and saves
 * the win streak, shows the streak number and the animated character, and may queue a share
 * message on the UI thread.
 */
public class GameMain extends CCLayer{
	
	/**
	 * Static fields shared with other classes. showVictoryScreen overwrites them on milestone wins
	 * and on a colour change, so their values reflect the last victory shown.
	 */
	public static int _index;
	public static int _type;
	public static int index;
	
	String s_sex = "";
	
	public SeldaFen app; // 메인 액티비티 이용을 위한 클래스
	
	public int m_nEnterNum = 1;
	public CCSprite m_sFly = null;
	
	CCSprite congratulation_bg = CCSprite.sprite("result/congratulation_bg.png");
	CCSprite congratulation_bg2 = CCSprite.sprite("result/congratulation_bg2.png");
	CCSprite congratulation_shadow = CCSprite.sprite("result/congratulation_shadow.png");
	CCSprite congratulation_text = CCSprite.sprite("result/congratulation_text.png");
	CCSprite congratulationtext = CCSprite.sprite("result/congratulationtext.png");
		
	CCSprite star_01 = CCSprite.sprite("result/star_01.png");
	CCSprite star_02 = CCSprite.sprite("result/star_01.png");
	CCSprite star_03 = CCSprite.sprite("result/star_02.png");
	CCSprite star_04 = CCSprite.sprite("result/star_03.png");
	CCSprite star_05 = CCSprite.sprite("result/star_04.png");
	CCSprite star_06 = CCSprite.sprite("result/star_05.png");
	
	CCSprite congratulation_count1 = null;
	CCSprite congratulation_count2 = null;
	
	CCSprite congratulation_fly1 =null;
	
	// Sina Menu Btn
	public CCMenu sinaItem;
	public CCMenu sinaPassItem;
	
	// 승리화면 나타내기
	public void showVictoryScreen()
	{
		
		 // One z-order for the whole victory overlay. The menus added below use 18 so they sit
		 // above it.
		 final int nVictoryorder = 13;

		// The streak is capped at 99 because the number is drawn with at most two digit sprites.
		// It is saved before anything is displayed.
		this.app.m_iWinCount++;
		if(this.app.m_iWinCount>99)
			this.app.m_iWinCount=99;
		this.app.SaveConfigFile();
		
		// The enter number is passed as m_nEnterNum - 1. The streak count passed is the capped
		// value.
		addWinSprite(m_sFly, m_nEnterNum-1, this.app.m_iWinCount);	
		
		/*배경 넣기*/
		addChild(congratulation_bg, nVictoryorder);
		addChild(congratulation_bg2, nVictoryorder);
		addChild(congratulation_shadow, nVictoryorder);
		addChild(congratulation_text, nVictoryorder);
		addChild(congratulationtext, nVictoryorder);
		addChild(star_01, nVictoryorder);
		addChild(star_02, nVictoryorder);
		addChild(star_03, nVictoryorder);
		addChild(star_04, nVictoryorder);
		addChild(star_05, nVictoryorder);
		addChild(star_06, nVictoryorder);
		
		// The share menus get z-order 18 so they stay clickable above the z-13 overlay.
		addChild(sinaItem, 18);
		addChild(sinaPassItem, 18);

		index= this.app.m_iWinCount;
		int sexx=app.m_iGender;
		// A gender of 0 selects one form of address; any other value selects the other. The
		// messages below join this word into their text.
		if(sexx ==0){
			s_sex = "哥";
		}else{
			s_sex="姐";
		}
		// Only streaks of 1, 3, 5, 10, 15 and 20 queue a share message. Any other count skips the
		// switch. Each case sets _index to the streak and _type to 2 before posting.
		switch(index){
			case 1:
				_index = 1;
				_type = 2;
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						// shuffle 0..2 and take the last one as the message index
						int[] a ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] b = new int[3];
						// This is a partial Fisher-Yates shuffle. Each pass picks from the first
						// len entries, then moves the last unpicked entry into the gap, so b ends
						// up a permutation of 0..2. The for-each loop then keeps b's last element,
						// so j is uniformly 0, 1 or 2. Example: picks 1, then 2, then 0 give b =
						// {1,2,0} and j = 0.
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							b[i]= a[index];
							a[index]=a[len-1];
							len--;
						}
						for(int k:b){
							j=k;
						}

						String bb[]={"亲，这里的题目还有点意思。要不要和我一决高下？",s_sex+"的胜利，完全归功于"+s_sex+"广阔的知识面，要不要来比拼一下？","木哈哈哈，没有什么难题能难住我。轻松解决！"};
						SinaWinPointDialog.body=bb[j];
					
						// For a streak of 1, the message is posted only when the total win count
						// is also 1.
						if(app.m_iTotalWin==1){
						app.sina_Point_win();
						}
					
					}
				});
				break;
			case 3:
				_index = 3;
				_type = 2;
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						int[] a ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] b = new int[3];
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							b[i]= a[index];
							a[index]=a[len-1];
							len--;
						}
						for(int k:b){
							j=k;
						}

						// The streak-3 message is posted unconditionally. The colour-change block
						// further down skips its own post in that case.
						String bb[]={"轻松3连胜！这题太挫了，再来点厉害的！","3连胜到手！一题在手，天下我有。","小小3道题还是拦不住我的，木哈哈哈。"};
						SinaWinPointDialog.body=bb[j];
				
						app.sina_Point_win();
					}
				});
				break;
			case 5:
				_index = 5;
				_type = 2;
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						int[] a ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] b = new int[3];
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							b[i]= a[index];
							a[index]=a[len-1];
							len--;
						}
						for(int k:b){
							j=k;
						}

						String bb[]={s_sex+"要继续乘胜追击！5道小题难不住我。再接再厉！","火车不是推的，牛皮不是吹的。","小小的5连胜仅仅是我晋级的开始。"};
						SinaWinPointDialog.body=bb[j];
										
						app.sina_Point_win();
					}
				});
			break;
			case 10:
				_index = 10;
				_type = 2;
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						int[] a ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] b = new int[3];
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							b[i]= a[index];
							a[index]=a[len-1];
							len--;
						}
						for(int k:b){
							j=k;
						}

						// The streak-10 message is also posted unconditionally, which is why the
						// colour-change block checks for 10.
						String bb[]={"挖哈哈。胜利的节奏已经拦不住了。。。10连胜！",s_sex+"的胜利拦不住啊！哈哈！10连胜！有木有！","有问题，来问"+s_sex+"。10连胜挡不住哦！"};
						SinaWinPointDialog.body=bb[j];
						
						app.sina_Point_win();
					}
				});
		
				break;
			case 15:
				_index = 15;
				_type = 2;
				
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						int[] a ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] b = new int[3];
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							b[i]= a[index];
							a[index]=a[len-1];
							len--;
						}
						for(int k:b){
							j=k;
						}

						String bb[]={"全场被我HOLD住呀！ 祝贺我吧！15连胜了！","一个一般人遥望而不可及的高度，15连胜！","当别人在为题苦恼的时候，"+s_sex+"已经15连胜了……"};
						SinaWinPointDialog.body=bb[j];
						
						app.sina_Point_win();
					}
				});

	
			break;
			case 20:
				_index = 20;
				_type = 2;
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						// A streak of 20 has a single fixed message and no shuffle.
						String bb="20连胜……唉，没有对手是孤独的。但求一败！";
						
						SinaWinPointDialog.body=bb;
						
						app.sina_Point_win();
					}
				});
			break;
		}

		String strCount1 = null;
		String strCount2 = null;
		String strSprite1 = null;
		String strSprite2 = null;
		

		int nNumber1 = 0;
		int nNumber2 = 0;
		
		// The count is split into digits for the sprites. For example, 23 gives nNumber1 = 3
		// (units) and nNumber2 = 2 (tens). Counts up to 9 leave nNumber2 at 0.
		if(this.app.m_iWinCount > 9)
		{
			nNumber1 = this.app.m_iWinCount%10;
			nNumber2 = (this.app.m_iWinCount)/10;			
		}
		else
		{
			nNumber1 = this.app.m_iWinCount;
		}		
		
		if(nNumber1 == 0)
		{
			strCount2 = "result/congratulationtext0.png";
		}
		else if(nNumber1 == 1)
		{
			strCount2 = "result/congratulationtext1.png";
		}
		else if(nNumber1 == 2)
		{
			strCount2 = "result/congratulationtext2.png";
		}
		else if(nNumber1 == 3)
		{
			strCount2 = "result/congratulationtext3.png";
		}
		else if(nNumber1 == 4)
		{
			strCount2 = "result/congratulationtext4.png";
		}
		else if(nNumber1 == 5)
		{
			strCount2 = "result/congratulationtext5.png";
		}
		else if(nNumber1 == 6)
		{
			strCount2 = "result/congratulationtext6.png";
		}
		else if(nNumber1 == 7)
		{
			strCount2 = "result/congratulationtext7.png";
		}
		else if(nNumber1 == 8)
		{
			strCount2 = "result/congratulationtext8.png";
		}
		else if(nNumber1 == 9)
		{
			strCount2 = "result/congratulationtext9.png";
		}
				
		// strCount1 is always assigned a file name, but it is only drawn when nNumber2 is non-zero
		// (see below).
		if(nNumber2 == 0)
		{
			strCount1 = "result/congratulationtext0.png";
		}
		else if(nNumber2 == 1)
		{
			strCount1 = "result/congratulationtext1.png";
		}
		else if(nNumber2 == 2)
		{
			strCount1 = "result/congratulationtext2.png";
		}
		else if(nNumber2 == 3)
		{
			strCount1 = "result/congratulationtext3.png";
		}
		else if(nNumber2 == 4)
		{
			strCount1 = "result/congratulationtext4.png";
		}
		else if(nNumber2 == 5)
		{
			strCount1 = "result/congratulationtext5.png";
		}
		else if(nNumber2 == 6)
		{
			strCount1 = "result/congratulationtext6.png";
		}
		else if(nNumber2 == 7)
		{
			strCount1 = "result/congratulationtext7.png";
		}
		else if(nNumber2 == 8)
		{
			strCount1 = "result/congratulationtext8.png";
		}
		else if(nNumber2 == 9)
		{
			strCount1 = "result/congratulationtext9.png";
		}

		// Colours 7, 8, 9, 11, 12 and 13 use the character stored in character1..character6
		// respectively. Only character values 7, 8, 9, 11, 12 and 13 select a sprite. Any other
		// value leaves strSprite1 and strSprite2 null.
		if(this.app.m_iColor == 7){
	    	 if(this.app.character1 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character1 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character1 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character1 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character1 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character1 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     } else if(this.app.m_iColor == 8){
	    	 if(this.app.character2 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character2 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character2 ==9){ 
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character2 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character2 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character2 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iColor == 9){
	    	 if(this.app.character3 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character3 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character3 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character3 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character3 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character3 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iColor == 11){
	    	 if(this.app.character4 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character4 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character4 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character4 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character4 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character4 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iColor == 12){
	    	 if(this.app.character5 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character5 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character5 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character5 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character5 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character5 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iColor == 13){
	    	 if(this.app.character6 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character6 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character6 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character6 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character6 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character6 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iGender == 0)// 남자일 때
		{
			if(this.app.m_iColor == 0)
			{
				strSprite1 = "result/result_character_Mr1.png";
				strSprite2 = "result/result_character_Mr2.png";
			}
			else if(this.app.m_iColor == 1)
			{
				strSprite1 = "result/result_character_Mo1.png";
				strSprite2 = "result/result_character_Mo2.png";
			}
			else if(this.app.m_iColor == 2)
			{
				strSprite1 = "result/result_character_My1.png";
				strSprite2 = "result/result_character_My2.png";
			}
			else if(this.app.m_iColor == 3)
			{
				strSprite1 = "result/result_character_Mg1.png";
				strSprite2 = "result/result_character_Mg2.png";
			}
			else if(this.app.m_iColor == 4)
			{
				strSprite1 = "result/result_character_Mb1.png";
				strSprite2 = "result/result_character_Mb2.png";
			}
			else if(this.app.m_iColor == 5)
			{
				strSprite1 = "result/result_character_Mn1.png";
				strSprite2 = "result/result_character_Mn2.png";
			}
			else if(this.app.m_iColor == 6)
			{
				strSprite1 = "result/result_character_Mp1.png";
				strSprite2 = "result/result_character_Mp2.png";
			}
			else if(this.app.m_iColor == 10)
			{
				strSprite1 = "result/result_character_Mgray1.png";
				strSprite2 = "result/result_character_Mgray2.png";
			}
		}
		else
		{
			if(this.app.m_iColor == 0)
			{
				strSprite1 = "result/result_character_Wr1.png";
				strSprite2 = "result/result_character_Wr2.png";
			}
			else if(this.app.m_iColor == 1)
			{
				strSprite1 = "result/result_character_Wo1.png";
				strSprite2 = "result/result_character_Wo2.png";
			}
			else if(this.app.m_iColor == 2)
			{
				strSprite1 = "result/result_character_Wy1.png";
				strSprite2 = "result/result_character_Wy2.png";
			}
			else if(this.app.m_iColor == 3)
			{
				strSprite1 = "result/result_character_Wg1.png";
				strSprite2 = "result/result_character_Wg2.png";
			}
			else if(this.app.m_iColor == 4)
			{
				strSprite1 = "result/result_character_Wb1.png";
				strSprite2 = "result/result_character_Wb2.png";
			}
			else if(this.app.m_iColor == 5)
			{
				strSprite1 = "result/result_character_Wn1.png";
				strSprite2 = "result/result_character_Wn2.png";
			}
			else if(this.app.m_iColor == 6)
			{
				strSprite1 = "result/result_character_Wp1.png";
				strSprite2 = "result/result_character_Wp2.png";
			}
			else if(this.app.m_iColor == 10)
			{
				strSprite1 = "result/result_character_Wgray1.png";
				strSprite2 = "result/result_character_Wgray2.png";
			}
		}
		
		// A colour change (colours 1–6 or 10 with bMyChange set) queues its own share message and
		// then clears the flag, so the message is sent once per change. This Runnable is queued
		// after any streak Runnable above, so its _index, _type and body values come last.
		if((app.m_iColor == 1 || app.m_iColor == 2 || app.m_iColor == 3 || app.m_iColor == 4 || app.m_iColor == 5 || app.m_iColor == 6 || app.m_iColor == 10) && app.bMyChange==true)
		{
			app.runOnUiThread(new Runnable(){
				public void run()
				{
					_index = 10;
					_type = 5;
					
					SinaWinPointDialog.body="哈哈，亲，我的等级又高了！看看这颜色好看不";
					SinaWinPointDialog.wenti="";
					SinaWinPointDialog.title="?";
					SinaWinPointDialog.timu="";
					SinaWinPointDialog.a="";
					SinaWinPointDialog.b="";
					// The post is skipped when both counts are 3 or both are 10, because the
					// streak case has already called sina_Point_win for those streaks.
					if(!((app.m_iWinCount==3&&app.m_iTotalWin==3)||(app.m_iWinCount==10&&app.m_iTotalWin==10))){
						app.sina_Point_win();
					}
					app.bMyChange=false;
				}
			});
		}
		
		// The tens digit is drawn only for streaks of 10 or more. Single-digit streaks show just
		// the units sprite.
		if(nNumber2 != 0)
		{
			congratulation_count1 = CCSprite.sprite(strCount1);
			addChild(congratulation_count1, nVictoryorder);
			congratulation_count1.setPosition(CGPoint.make(305, 330));			
		}
		
		// strSprite1 must be non-null here. CCSprite.sprite receives whatever the colour and
		// character checks left in it.
		congratulation_fly1 = CCSprite.sprite(strSprite1);
		addChild(congratulation_fly1, nVictoryorder);	
		
		congratulation_count2 = CCSprite.sprite(strCount2);
		addChild(congratulation_count2, nVictoryorder);
		// The units digit sits at x = 337, and the tens digit at x = 305 to its left.
		congratulation_count2.setPosition(CGPoint.make(337, 330));
				
		congratulation_fly1.setPosition(CGPoint.make(400, 200));
		// Two frames at 0.1 s each, repeated 23 times, run for about 4.6 s before
		// finishVitoryScreen is called.
		CCAnimation animation = CCAnimation.animation("victory", 0.1f);
		try{
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);
		CCAnimate ani = CCAnimate.action(animation);
		// The callback is found by its name string, so renaming the method requires changing this
		// string too, misspelling included.
		CCCallFuncN actionMoveDone = CCCallFuncN.action_2(this,"finishVitoryScreen");
		congratulation_fly1.runAction(CCSequence.actions(CCRepeat.action(ani, 23),actionMoveDone));
		}catch (Exception e) {
            e.printStackTrace();
        }
		
		// The winner sound plays only when m_nSound is exactly 1.
		if(this.app.m_nSound == 1) SeldaFen.SOUND_WINNER.start();
		
	}// end showVictoryScreen

}
