package com.SeldaFen;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class GameMain extends CCLayer 
{
	//main page
	CCSprite main_menu_board = CCSprite.sprite("main_menu/main_menu_board.png");
	CCSprite board_text = CCSprite.sprite("main_menu/board_text.png");
	CCLabel m_lbBoardText =  CCLabel.makeLabel(SetLabelString("感谢使用."), "DroidSans", 20);
	public int m_nCurBoardIdx = 0;
	public boolean m_bStartBoard = false;
    
	//congratulation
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
	
	/**
	 * These stay null until set elsewhere, so finishVitoryScreen checks them before removing.
	 */
	CCSprite congratulation_count1 = null;
	CCSprite congratulation_count2 = null;
	CCSprite congratulation_fly1 = null;
	
	
	public void showBoardTextNext(float dt)
	{
		// The scheduler thread reads the shared list under its lock, so size and get see the same
		// list.
		synchronized (app.arrBoardTextList)
		{
			if (app.arrBoardTextList.size() > 0)
			{
				m_nCurBoardIdx++;
				
				// Wraps the index back to 0 once it passes the last entry. With 3 texts the shown
				// index runs 0, 1, 2, 0. The check is repeated on every tick, so a shrunken list
				// also resets to 0 rather than reading past its end.
				if (m_nCurBoardIdx + 1 > app.arrBoardTextList.size())
					m_nCurBoardIdx = 0;
				
				m_lbBoardText.setString(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)));
			}
		}
	}
	
	public void showBoardText()
	{
		synchronized (app.arrBoardTextList)
		{
			// With an empty list the label keeps its old text and no rotation starts.
			if (app.arrBoardTextList.size() > 0)
			{
				// Cancels any running rotation first, so calling this twice never leaves two
				// schedules running.
				if (m_bStartBoard)
					unschedule("showBoardTextNext");
				
				m_nCurBoardIdx = 0;
				m_lbBoardText.setString(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)));
				
				m_bStartBoard = true;
				// Rotates to the next text every 3 seconds until hideBoard unschedules it.
				schedule("showBoardTextNext",3.0f);
			}
		}
	}
	
	public void showBoard()
	{
		main_menu_board.setVisible(true);
		board_text.setVisible(true);
		m_lbBoardText.setVisible(true);
		
		showBoardText();
	}
	
	public void hideBoard() {
		main_menu_board.setVisible(false);
		board_text.setVisible(false);
		m_lbBoardText.setVisible(false);
		
		// The flag ensures unschedule is only called when a rotation was actually started.
		if (m_bStartBoard)
		{
			unschedule("showBoardTextNext");
			m_bStartBoard = false;
		}
	}
	
	public SeldaFen app;
	public CCMenu sinaItem;
	public CCMenu sinaPassItem;
	
	/**
	 * Tears down the result screen by removing every congratulation sprite and both menus, with
	 * cleanup.
	 */
	public void finishVitoryScreen(Object sender)
	{
		if (congratulation_count2 != null) {
			this.removeChild(congratulation_count2, true);
			congratulation_count2 = null;
		}

		if (congratulation_count1 != null) {
			this.removeChild(congratulation_count1, true);
			congratulation_count1 = null;
		}

		if (congratulation_fly1 != null) {
			this.removeChild(congratulation_fly1, true);
			congratulation_fly1 = null;
		}

		this.removeChild(congratulation_bg, true);
		this.removeChild(congratulation_bg2, true);
		this.removeChild(congratulation_shadow, true);
		this.removeChild(congratulation_text, true);
		this.removeChild(congratulationtext, true);
		this.removeChild(star_01, true);
		this.removeChild(star_02, true);
		this.removeChild(star_03, true);
		this.removeChild(star_04, true);
		this.removeChild(star_05, true);
		this.removeChild(star_06, true);
		
		this.removeChild(sinaItem, true);
		this.removeChild(sinaPassItem, true);
	}
	
}
