/*
 * Builds a failure screen layer: a scaled background, a second image spinning forever on top, and
 * two menu buttons near the bottom. The share button forwards to m_app, so m_app must be set
 * before the layer can receive taps.
 */
package com.SeldaFen;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class SinaFail extends CCLayer {

	public MainMenu m_app;

	public CCMenu sinaItem, sinaPassItem;

	public CCMenuItemImage sina_win, sina_win_tiaoguo;

	public SinaFail() {

		CCSprite failed_bg = CCSprite.sprite("result/failed_bg.png");
		CCSprite failed_bg2 = CCSprite.sprite("result/failed_bg2.png");
		failed_bg.setScale(2);
		this.addChild(failed_bg);
		failed_bg.setPosition(CGPoint.make(400, 240));
		failed_bg.setVisible(true);

		this.addChild(failed_bg2);
		failed_bg2.setPosition(CGPoint.make(400, 240));
		failed_bg2.setVisible(true);

		// Each 5-second cycle turns 2720 degrees, about 544 degrees per second, and repeats
		// without end.
		CCRotateBy actionRotate = CCRotateBy.action(5f, 2720);

		try {
			failed_bg2.runAction(CCRepeatForever.action(actionRotate));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// cocos2d resolves the selector string by name on this layer, so renaming a callback
		// method breaks its button.
		CCMenuItemImage sina_win = CCMenuItemImage.item("game/sina_win.png",
				"game/sina_win1.png", this, "sinaWinCallbackBack");

		CCMenu sinaItem = CCMenu.menu(sina_win);

		sinaItem.setPosition(CGPoint.make(475, 50));

		CCMenuItemImage sina_win_tiaoguo = CCMenuItemImage.item("game/sina_win_tiaoguo.png",
				"game/sina_win_tiaoguo1.png", this, "sinaWinPassCallbackBack");
		CCMenu sinaPassItem = CCMenu.menu(sina_win_tiaoguo);
		sinaPassItem.setPosition(CGPoint.make(325, 50));

		this.addChild(sinaItem);
		this.addChild(sinaPassItem);
	}

	/**
	 * The share button opens the menu's failure share dialog.
	 */
	public void sinaWinCallbackBack(Object sender) {
		m_app.sinaFailCallbackBack(sender);
	}

	public void sinaWinPassCallbackBack(Object sender) {

	};
}
