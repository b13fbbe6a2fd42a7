/*
 * Builds and runs a cocos2d shop layer. The constructor lays out the background, the player's
 * character sprite, four item icons with three-digit owned-count displays, a nickname label, three
 * tab highlights and a rotating notice board. Touches on the tab highlights pass a time-based
 * debounce and then reach setShopMode, which swaps the highlighted tab and, on the Android UI
 * thread, shows the matching list view and sends a 16-byte request header through app. The start
 * button stops the layer's timer, pops the scene and hands the UI back to the room list. State is
 * shared with the SeldaFen app object, which holds this layer as m_Shop.
 */
package com.SeldaFen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Shop extends CCLayer{
	public SeldaFen app;
	
	/**
	 * Current tab; set only by setShopMode.
	 */
	public int m_nType = Def.SHOP_MODE_CHARACTER;
	/**
	 * Highlight overlays for the three tabs; their bounding boxes are also the touch targets in
	 * ccTouchesBegan, and setShopMode leaves at most one of them visible.
	 */
	CCSprite character_select = CCSprite.sprite("itemshop/character_select.png");
	CCSprite itemshop_select = CCSprite.sprite("itemshop/itemshop_select.png");
	CCSprite gift_select = CCSprite.sprite("itemshop/gift_select.png");

	/**
	 * Screen positions of the twelve digit sprites, three slots per item in the order itemscreen,
	 * itemtime, itemspray, itemleg, so index 3*k+d is digit d (hundreds, tens, ones) of item k.
	 */
	public float[] m_nMyItemCountPosX = new float[12];
	public float[] m_nMyItemCountPosY = new float[12];
	/**
	 * Current digit sprites, kept so redrawItemCount can remove them before adding new ones.
	 */
	CCSprite[] itemcount = new CCSprite[12];

	/**
	 * Notice-board label, created by showBoardText on the first non-empty list; m_nCurBoardIdx is
	 * the entry shown and m_bStartBoard tells whether the 3-second showBoardTextNext timer is
	 * scheduled.
	 */
	CCLabel m_lbBoardText = null;
	public int m_nCurBoardIdx = 0;
	public boolean m_bStartBoard = false;
	
	public boolean m_bFriendExtend = false;
	public boolean m_bFriendNeedExtend = false;
	
	/**
	 * Touch debounce state: m_bTouch is set when a touch is accepted and is cleared by
	 * TouchRelease only once more than m_lDelayTime milliseconds have passed since m_lStartTime.
	 */
	public long m_lStartTime;
	public long m_lDelayTime;
	public boolean m_bTouch;

	CCLabel nicklabel;
	/**
	 * Rebinds the layer to an app object and registers it as that app's m_Shop, as the constructor
	 * does.
	 */
	public void setMainApp (SeldaFen main) { app = main; app.m_Shop = this; }
	
	public CCMenuItemImage kakaoitem;
	
	// ----------------------------------------------------------------------
	
	public Shop(SeldaFen main)
	{
		// Lets this layer receive ccTouchesBegan.
		this.isTouchEnabled_ = true;
		this.app = main;
		app.m_Shop = this;
	
		// Starting with m_bTouch false lets the very first touch through.
		m_lStartTime	= System.currentTimeMillis();
		m_lDelayTime	= Def.TOUCH_DELAY_TIME;
		m_bTouch		= false;
		
		// Most positions below are y offsets from the window height, so the layout hangs from the
		// top edge; x values are absolute.
		CGSize s = CCDirector.sharedDirector().winSize();
		MyLog.d("Shop", "width : " + s.width + "height : " + s.height);
		
		// 배경
		CCSprite ItemShop_bg = CCSprite.sprite("itemshop/ItemShop_bg.png");
		this.addChild(ItemShop_bg);
		ItemShop_bg.setPosition(CGPoint.make(s.width/2, s.height - 137));
		
		CCSprite boardbg = CCSprite.sprite("itemshop/ItemShop_board_bg.png");
		this.addChild(boardbg);
		boardbg.setPosition(CGPoint.ccp(240, s.height - 36));
		
		// 메인게시판
		CCSprite main_menu_board = CCSprite.sprite("main_menu/main_menu_board.png");
		this.addChild(main_menu_board);
		main_menu_board.setPosition(CGPoint.make(181, s.height - 35));
		CCSprite board_text = CCSprite.sprite("main_menu/board_text.png");
		this.addChild(board_text);
		board_text.setPosition(CGPoint.make(172, s.height - 20));

		// 시작
		CCMenuItemImage start1  = CCMenuItemImage.item("itemshop/btn_start1.png", "itemshop/btn_start2.png", this, "startCallbackBack");
		// The start button calls startCallbackBack by name, so renaming that method breaks the
		// button.
		CCMenu start1menu = CCMenu.menu(start1);
		this.addChild(start1menu);
		start1menu.setPosition(CGPoint.make(419, s.height - 36));
		
		// 내 캐릭터
		String strMyCha = null;
		// Colors 7, 8, 9, 11, 12 and 13 each select a character slot (character1 to character6 in
		// that order), and that slot's value of 7, 8, 9, 11, 12 or 13 picks the sprite; gender is
		// consulted only for other colors. Example: m_iColor 11 with character4 equal to 12 loads
		// cacao.png.
		if(app.m_iColor == 7){
			if(app.character1 == 7){
				strMyCha = "main_menu/gold.png";
			}else if(app.character1 == 8){
				strMyCha = "main_menu/android.png";
			}else if(app.character1 == 9){
				strMyCha = "main_menu/smart.png";
			}else if(app.character1 == 11){
				strMyCha = "main_menu/paris.png";
			}else if(app.character1 == 12){
				strMyCha = "main_menu/cacao.png";
			}else if(app.character1 == 13){
				strMyCha = "main_menu/andre.png";
			}
		}else if(app.m_iColor == 8){
			if(app.character2 == 7){
				strMyCha = "main_menu/gold.png";
			}else if(app.character2 == 8){
				strMyCha = "main_menu/android.png";
			}else if(app.character2 == 9){
				strMyCha = "main_menu/smart.png";
			}else if(app.character2 == 11){
				strMyCha = "main_menu/paris.png";
			}else if(app.character2 == 12){
				strMyCha = "main_menu/cacao.png";
			}else if(app.character2 == 13){
				strMyCha = "main_menu/andre.png";
			}		
		}else if(app.m_iColor == 9){
			if(app.character3 == 7){
				strMyCha = "main_menu/gold.png";
			}else if(app.character3 == 8){
				strMyCha = "main_menu/android.png";
			}else if(app.character3 == 9){
				strMyCha = "main_menu/smart.png";
			}else if(app.character3 == 11){
				strMyCha = "main_menu/paris.png";
			}else if(app.character3 == 12){
				strMyCha = "main_menu/cacao.png";
			}else if(app.character3 == 13){
				strMyCha = "main_menu/andre.png";
			}			
		}else if(app.m_iColor == 11){
			if(app.character4 == 7){
				strMyCha = "main_menu/gold.png";
			}else if(app.character4 == 8){
				strMyCha = "main_menu/android.png";
			}else if(app.character4 == 9){
				strMyCha = "main_menu/smart.png";
			}else if(app.character4 == 11){
				strMyCha = "main_menu/paris.png";
			}else if(app.character4 == 12){
				strMyCha = "main_menu/cacao.png";
			}else if(app.character4 == 13){
				strMyCha = "main_menu/andre.png";
			}
		}else if(app.m_iColor == 12){
			if(app.character5 == 7){
				strMyCha = "main_menu/gold.png";
			}else if(app.character5 == 8){
				strMyCha = "main_menu/android.png";
			}else if(app.character5 == 9){
				strMyCha = "main_menu/smart.png";
			}else if(app.character5 == 11){
				strMyCha = "main_menu/paris.png";
			}else if(app.character5 == 12){
				strMyCha = "main_menu/cacao.png";
			}else if(app.character5 == 13){
				strMyCha = "main_menu/andre.png";
			}			
		}else if(app.m_iColor == 13){
			if(app.character6 == 7){
				strMyCha = "main_menu/gold.png";
			}else if(app.character6 == 8){
				strMyCha = "main_menu/android.png";
			}else if(app.character6 == 9){
				strMyCha = "main_menu/smart.png";
			}else if(app.character6 == 11){
				strMyCha = "main_menu/paris.png";
			}else if(app.character6 == 12){
				strMyCha = "main_menu/cacao.png";
			}else if(app.character6 == 13){
				strMyCha = "main_menu/andre.png";
			}
		}else if (app.m_iGender == 0) { 	// man
			if (app.m_iColor == 0)		strMyCha = "main_menu/red_character_m.png";
			else if (app.m_iColor == 1)	strMyCha = "main_menu/orange_character_m.png";
			else if (app.m_iColor == 2)	strMyCha = "main_menu/yellow_character_m.png";
			else if (app.m_iColor == 3)	strMyCha = "main_menu/green_character_m.png";
			else if (app.m_iColor == 4)	strMyCha = "main_menu/blue_character_m.png";
			else if (app.m_iColor == 5)	strMyCha = "main_menu/navy_character_m.png";
			else if (app.m_iColor == 6)	strMyCha = "main_menu/pink_character_m.png";
			else if (app.m_iColor == 10)strMyCha = "main_menu/gray_character_m.png";
		} else {						// woman
			if (app.m_iColor == 0)		strMyCha = "main_menu/red_character_w.png";
			else if (app.m_iColor == 1)	strMyCha = "main_menu/orange_character_w.png";
			else if (app.m_iColor == 2)	strMyCha = "main_menu/yellow_character_w.png";
			else if (app.m_iColor == 3)	strMyCha = "main_menu/green_character_w.png";
			else if (app.m_iColor == 4)	strMyCha = "main_menu/blue_character_w.png";
			else if (app.m_iColor == 5)	strMyCha = "main_menu/navy_character_w.png";
			else if (app.m_iColor == 6)	strMyCha = "main_menu/pink_character_w.png";
			else if (app.m_iColor == 10)strMyCha = "main_menu/gray_character_w.png";
		}
		
		CCSprite mycharacter = CCSprite.sprite(strMyCha);
		this.addChild(mycharacter);
		mycharacter.setPosition(CGPoint.make(75, s.height - 164));

		
		// 아이템
		CCSprite item_sight = CCSprite.sprite("itemshop/item_sight.png");
		this.addChild(item_sight);	
		item_sight.setPosition(CGPoint.make(185, s.height - 204));
		
		CCSprite item_time = CCSprite.sprite("itemshop/item_time.png");
		this.addChild(item_time);	
		item_time.setPosition(CGPoint.make(267, s.height - 204));

		CCSprite item_spray = CCSprite.sprite("itemshop/item_spray.png");
		this.addChild(item_spray);	
		item_spray.setPosition(CGPoint.make(349, s.height - 204));

		CCSprite item_leg = CCSprite.sprite("itemshop/item_leg.png");
		this.addChild(item_leg);	
		item_leg.setPosition(CGPoint.make(431, s.height - 204));		
		
		// 닉네임 배경
		CCSprite nickbg = CCSprite.sprite("main_menu/main_menu_nick_bg.png");
		this.addChild(nickbg);
		nickbg.setPosition(CGPoint.make(76, s.height - 247));
		
		// 멀티바이트 닉네임
		nicklabel = CCLabel.makeLabel(SetLabelString(app.m_strNick), "GB2312", 20);
		this.addChild(nicklabel);
		nicklabel.setPosition(CGPoint.make(76, s.height - 247));
		
		// 보유 아이템
		CCSprite itemcount_x1 = CCSprite.sprite("itemshop/itemcount_x.png");
		this.addChild(itemcount_x1);	
		itemcount_x1.setPosition(CGPoint.make(163, s.height - 238));				
		CCSprite itemcount_x2 = CCSprite.sprite("itemshop/itemcount_x.png");
		this.addChild(itemcount_x2);	
		itemcount_x2.setPosition(CGPoint.make(246, s.height - 238));
		CCSprite itemcount_x3 = CCSprite.sprite("itemshop/itemcount_x.png");
		this.addChild(itemcount_x3);	
		itemcount_x3.setPosition(CGPoint.make(328, s.height - 238));
		CCSprite itemcount_x4 = CCSprite.sprite("itemshop/itemcount_x.png");
		this.addChild(itemcount_x4);	
		itemcount_x4.setPosition(CGPoint.make(410, s.height - 238));
		
		// Three digit slots per item, 16 px apart, placed just right of that item's x sign sprite.
		m_nMyItemCountPosX[0] = 177;	m_nMyItemCountPosY[0] = s.height - 238;
		m_nMyItemCountPosX[1] = 193;	m_nMyItemCountPosY[1] = s.height - 238;
		m_nMyItemCountPosX[2] = 209;	m_nMyItemCountPosY[2] = s.height - 238;
		m_nMyItemCountPosX[3] = 260;	m_nMyItemCountPosY[3] = s.height - 238;
		m_nMyItemCountPosX[4] = 276;	m_nMyItemCountPosY[4] = s.height - 238;
		m_nMyItemCountPosX[5] = 292;	m_nMyItemCountPosY[5] = s.height - 238;
		m_nMyItemCountPosX[6] = 342;	m_nMyItemCountPosY[6] = s.height - 238;
		m_nMyItemCountPosX[7] = 358;	m_nMyItemCountPosY[7] = s.height - 238;
		m_nMyItemCountPosX[8] = 374;	m_nMyItemCountPosY[8] = s.height - 238;
		m_nMyItemCountPosX[9] = 424;	m_nMyItemCountPosY[9] = s.height - 238;
		m_nMyItemCountPosX[10] = 440;	m_nMyItemCountPosY[10] = s.height - 238;
		m_nMyItemCountPosX[11] = 456;	m_nMyItemCountPosY[11] = s.height - 238;		
		
		// Nulls mark that no digit sprites exist yet, so the first redrawItemCount call removes
		// nothing.
		for (int i = 0 ; i < 12; i++) { itemcount[i] = null; }
		// Must run after the position arrays are filled, since each digit is placed at those
		// coordinates.
		redrawItemCount();
		
		// 메뉴
		CCSprite ItemShop_menu = CCSprite.sprite("itemshop/ItemShop_menu.png");
		this.addChild(ItemShop_menu);		
		ItemShop_menu.setPosition(CGPoint.make(240, s.height - 373 + 72));

		// The highlights are added after the menu background so they draw on top; all three start
		// visible until setShopMode hides two.
		this.addChild(character_select);
		character_select.setPosition(CGPoint.make(82, s.height - 373 + 72));

		this.addChild(itemshop_select);
		itemshop_select.setPosition(CGPoint.make(241, s.height - 373 + 72));

		this.addChild(gift_select);
		gift_select.setPosition(CGPoint.make(398, s.height - 373 + 72));		
	
		// 게시판
		showBoardText();
				
		
		// This button stays visible until setShopMode runs, which hides it for every mode except
		// SHOP_MODE_FRIEND. Its position is absolute rather than offset from the window height.
		kakaoitem = CCMenuItemImage.item("itemshop/kakao.png", "itemshop/kakao.png", this, "kakaoitemCallbackBack");
		CCMenu kakaomenu = CCMenu.menu(kakaoitem);
		this.addChild(kakaomenu);
		kakaomenu.setPosition(CGPoint.make(240, 230));
	}
	
	/**
	 * Builds a KakaoLink from the share message and app identifiers; when isAvailable reports true
	 * it starts the link's intent, otherwise it shows an alert dialog. The dialog is created
	 * inside runOnUiThread because Android dialogs must be built on the UI thread, while this menu
	 * callback may run elsewhere.
	 */
	public void kakaoitemCallbackBack(Object sender) {
		
		final String message = Def.SMS_STRING;
		final String referenceURLString = "http://m.quizapp.example/oxquiz";
		final String appPackageId = "com.SeldaFen";
		final String appVersion = "1.0";

		KakaoLink kakaoLink = null;
		try {
			kakaoLink = new KakaoLink(app, referenceURLString, appPackageId, appVersion, message, "UTF-8");
		} catch (Exception ie) {
			MyLog.d("SeldaFen", ie.toString());
		}

		if (kakaoLink.isAvailable())
			app.startActivity(kakaoLink.getIntent());
		else {
			app.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(app)
					.setTitle("KKO Talk 推荐朋友")
					.setMessage("KKO Talk没有安装.  请安装KKO Talk之后重试一下.")
					.setNeutralButton("确认", new DialogInterface.OnClickListener() {
						// Empty listener: the neutral button only closes the dialog.
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.show();				
				}
			});
		}
	}
	
	/**
	 * Replaces the nickname label with one built from the current app.m_strNick; call it after the
	 * nickname changes. The old label is removed with cleanup before the new one is added at the
	 * same spot.
	 */
	public void mshop()
	{
		CGSize s = CCDirector.sharedDirector().winSize();

		// 멀티바이트 닉네임
		removeChild(nicklabel, true);
		nicklabel = CCLabel.makeLabel(SetLabelString(app.m_strNick), "GB2312", 20);
		this.addChild(nicklabel);
		nicklabel.setPosition(CGPoint.make(76, s.height - 247));
	}
	

	/**
	 * Removes the old digit sprites, caps each owned-item count at 999 and splits it into
	 * hundreds, tens and ones. Digits that are not reached stay 0, so leading zeros are drawn.
	 * Example: itemtime 57 gives digit[3]=0 (57 is not above 99), digit[4]=5, digit[5]=7, shown as
	 * 057; 1200 shows 999; 0 shows 000.
	 */
	public void redrawItemCount() {
		int[] digit = new int[12];
		int i;
		for (i = 0; i < 12; i++) {
			if (itemcount[i] != null)
				removeChild(itemcount[i], true);
			digit[i] = 0;
		}
		
		int nItem1 = (app.itemscreen > 999) ? 999 : app.itemscreen;
		int nItem2 = (app.itemtime > 999) ? 999 : app.itemtime;
		int nItem3 = (app.itemspray > 999) ? 999 : app.itemspray;
		int nItem4 = (app.itemleg > 999) ? 999 : app.itemleg;
		
		if (nItem1 > 99)	digit[0] = nItem1 / 100;
		if (nItem1 > 9)		digit[1] = (nItem1 / 10) % 10;
		if (nItem1 != 0)	digit[2] = nItem1 % 10;
		
		if (nItem2 > 99)	digit[3] = nItem2 / 100;
		if (nItem2 > 9)		digit[4] = (nItem2 / 10) % 10;
		if (nItem2 != 0)	digit[5] = nItem2 % 10;		

		if (nItem3 > 99)	digit[6] = nItem3 / 100;
		if (nItem3 > 9)		digit[7] = (nItem3 / 10) % 10;
		if (nItem3 != 0)	digit[8] = nItem3 % 10;		

		if (nItem4 > 99)	digit[9] = nItem4 / 100;
		if (nItem4 > 9)		digit[10] = (nItem4 / 10) % 10;
		if (nItem4 != 0)	digit[11] = nItem4 % 10;		

		// Each digit picks its own itemcount_N sprite, which is added and placed at the slot's
		// stored coordinates.
		for (i = 0; i < 12; i++) {
			if (digit[i] == 0)			itemcount[i] = CCSprite.sprite("itemshop/itemcount_0.png");
			else if (digit[i] == 1)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_1.png");
			else if (digit[i] == 2)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_2.png");
			else if (digit[i] == 3)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_3.png");
			else if (digit[i] == 4)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_4.png");
			else if (digit[i] == 5)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_5.png");
			else if (digit[i] == 6)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_6.png");
			else if (digit[i] == 7)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_7.png");
			else if (digit[i] == 8)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_8.png");
			else if (digit[i] == 9)		itemcount[i] = CCSprite.sprite("itemshop/itemcount_9.png");
			this.addChild(itemcount[i]);
			itemcount[i].setPosition(m_nMyItemCountPosX[i], m_nMyItemCountPosY[i]);		
		}
	}	
	
	/**
	 * Timer callback, scheduled every 3 seconds by showBoardText, that advances to the next notice
	 * and wraps to 0 past the end. Example with 3 entries: index 2 becomes 3, and 3 + 1 > 3, so it
	 * resets to 0. The lock on the list keeps the size check and get together against any other
	 * code locking the same list.
	 */
	public void showBoardTextNext(float dt)
	{	
		synchronized (app.arrBoardTextList)
		{
			if (app.arrBoardTextList.size() <= 0) return;
			
			m_nCurBoardIdx++;
			if (m_nCurBoardIdx + 1 > app.arrBoardTextList.size())
				m_nCurBoardIdx = 0;
		
			m_lbBoardText.setString(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)));
		}
	}
	
	/**
	 * Restarts the board from the first entry: cancels a running timer so it is not scheduled
	 * twice, creates the label on first use or else updates its text, then schedules
	 * showBoardTextNext by name every 3 seconds. An empty list returns early, leaving no label and
	 * no timer.
	 */
	public void showBoardText()
	{
		synchronized (app.arrBoardTextList)
		{
			if (app.arrBoardTextList.size() <= 0) return;
			
			if (m_bStartBoard == true)
			{
				unschedule("showBoardTextNext");
			}
			m_nCurBoardIdx = 0;
			
			if (m_lbBoardText == null)
			{
				m_lbBoardText = CCLabel.makeLabel(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)), "DroidSans", 20);
				this.addChild(m_lbBoardText);
				m_lbBoardText.setColor(ccColor3B.ccc3(255, 255, 0));		
				// Unlike most elements, this position is absolute rather than offset from the
				// window height.
				m_lbBoardText.setPosition(CGPoint.make(183, 754));	
			} else {
				m_lbBoardText.setString(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)));
			}
			m_bStartBoard = true;
			schedule("showBoardTextNext", 3);	
		}
	}
	
	// ----------------------------------------------------------------------
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Android touch coordinates have their origin at the top left; convertToGL flips them to
		// cocos2d's bottom-left origin so they can be tested against sprite bounding boxes.
		CGPoint touchLocation =	CGPoint.make(event.getX(), event.getY());
		CGPoint location = CCDirector.sharedDirector().convertToGL(
						CGPoint.ccp(touchLocation.x, touchLocation.y));
		
		// Clears the debounce flag first if the delay has passed, so a touch after the delay is
		// accepted.
		TouchRelease();
		
		if (!m_bTouch) {
			// Any accepted touch, even one that misses all three tabs, starts a new delay period.
			TouchOnMode();
			if (CGRect.containsPoint(character_select.getBoundingBox(), location)) {
				setShopMode(Def.SHOP_MODE_CHARACTER);
			} else if(CGRect.containsPoint(itemshop_select.getBoundingBox(), location)) {
				setShopMode(Def.SHOP_MODE_ITEM);
			} else if(CGRect.containsPoint(gift_select.getBoundingBox(), location)) {
				setShopMode(Def.SHOP_MODE_GIFT);
			}
		}

		// Always reports the touch as handled.
		return true;
	}
	
	/**
	 * Hides all tab highlights and the share button, records the mode, then shows the chosen
	 * highlight and, on the UI thread as Android views require, makes only the matching list
	 * visible. Character, item and gift modes also show the network dialog, fill the shared
	 * SendHeader at OFFSET_LENGTH and OFFSET_CMD with the mode's CMD_SHOP_ constant, and send it
	 * as a 16-byte header with no body. No touch area in this layer selects SHOP_MODE_FRIEND.
	 */
	public void setShopMode(int nMode) {
		character_select.setVisible(false);
		itemshop_select.setVisible(false);
		gift_select.setVisible(false);
		
		m_nType = nMode;
		
		kakaoitem.setVisible(false);
		
		if (nMode == Def.SHOP_MODE_CHARACTER) {
			character_select.setVisible(true);
			app.runOnUiThread(new Runnable() {
				public void run() {
					app.ShopCharacterlist.setVisibility(View.VISIBLE);
					app.ShopItemlist.setVisibility(View.INVISIBLE);
					app.ShopFriendlist.setVisibility(View.INVISIBLE);
					app.ShopGiftlist.setVisibility(View.INVISIBLE);
					
					app.showNetworkDialog();
					ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
					ClientSocket.reverseIntToByte2(Def.CMD_SHOP_CHARACTER, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
					app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
				}
			});
		} else if (nMode == Def.SHOP_MODE_ITEM) {
			itemshop_select.setVisible(true);
			app.runOnUiThread(new Runnable() {
				public void run() {
					app.ShopCharacterlist.setVisibility(View.INVISIBLE);
					app.ShopItemlist.setVisibility(View.VISIBLE);
					app.ShopFriendlist.setVisibility(View.INVISIBLE);
					app.ShopGiftlist.setVisibility(View.INVISIBLE);
					
					app.showNetworkDialog();
					ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
					ClientSocket.reverseIntToByte2(Def.CMD_SHOP_ITEM, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
					app.sendPacket(app.m_socket.SendHeader, 16, null, 0);				
				}});
		} else if (nMode == Def.SHOP_MODE_FRIEND) {

			// Friend mode sends no request and sets no highlight; it hides the other three lists,
			// leaves ShopFriendlist's visibility unchanged and shows the share button.
			app.runOnUiThread(new Runnable() {
				public void run() {
					app.ShopCharacterlist.setVisibility(View.INVISIBLE);
					app.ShopItemlist.setVisibility(View.INVISIBLE);
					app.ShopGiftlist.setVisibility(View.INVISIBLE);
					
					kakaoitem.setVisible(true);
				}});
			
		} else if (nMode == Def.SHOP_MODE_GIFT) {
			gift_select.setVisible(true);
			app.runOnUiThread(new Runnable() {
				public void run() {
					app.ShopCharacterlist.setVisibility(View.INVISIBLE);
					app.ShopItemlist.setVisibility(View.INVISIBLE);
					app.ShopFriendlist.setVisibility(View.INVISIBLE);
					app.ShopGiftlist.setVisibility(View.VISIBLE);
					
					app.showNetworkDialog();
					ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
					ClientSocket.reverseIntToByte2(Def.CMD_SHOP_GIFT, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
					app.sendPacket(app.m_socket.SendHeader, 16, null, 0);						
				}});
		}
	}
	
	/**
	 * Leaves the shop when the debounce allows. It stops the notice timer and clears m_bStartBoard
	 * so showBoardText will not unschedule it again, then plays the button sound if m_nSound is 1.
	 * It switches back to landscape at 800 by 480 and pops this scene. Finally, on the UI thread,
	 * it hides all four shop lists, sets the app type to TYPE_MAIN and adds Roomlist to m_al.
	 */
	public void startCallbackBack(Object sender) {
		TouchRelease();
		
		if (!m_bTouch) {
			TouchOnMode();
			
			if (m_bStartBoard == true)
			{
				unschedule("showBoardTextNext");
				m_bStartBoard = false;
			}
			
			if (app.m_nSound == 1)
			{
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			}
			
			app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			CCDirector.sharedDirector().setScreenSize(800.0f, 480.0f);
			CCDirector.sharedDirector().popScene();
			
			app.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					app.ShopCharacterlist.setVisibility(View.INVISIBLE);
					app.ShopItemlist.setVisibility(View.INVISIBLE);
					app.ShopFriendlist.setVisibility(View.INVISIBLE);
					app.ShopGiftlist.setVisibility(View.INVISIBLE);
					app.m_nType = Def.TYPE_MAIN;
					app.m_al.addView(app.Roomlist);
				}
			});	
		}
	}
	
	// ----------------------------------------------------------------------
	
	void TouchRelease() {
		// The flag is cleared only once strictly more than m_lDelayTime ms have passed since the
		// last accepted touch; earlier calls change nothing, so the caller's !m_bTouch check
		// rejects the touch.
		if (m_bTouch) {
			if (System.currentTimeMillis() - m_lStartTime > m_lDelayTime)
			{
				m_bTouch		= false;
				m_lStartTime	= System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * Marks a touch as accepted and starts the delay period that TouchRelease measures.
	 */
	void TouchOnMode() {
		m_bTouch		= true;
		m_lStartTime	= System.currentTimeMillis();
	}
	
	// ----------------------------------------------------------------------

	String SetLabelString(String s)
	{
		// Prepends one space to every board entry and nickname; by Java string concatenation a
		// null argument becomes " null".
		return " " + s;
	}
}
