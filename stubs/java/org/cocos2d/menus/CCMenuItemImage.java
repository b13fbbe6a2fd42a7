// Stand-in for cocos2d-android (own plain code): a button of two images calling target.selector(Object) when tapped.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenuItemImage extends CCNode {
    private final CCSprite normal, selected;
    private final Object target;
    private final String selector;
    private boolean enabled = true;

    private CCMenuItemImage(String normalImage, String selectedImage, Object target, String selector) {
        normal = CCSprite.sprite(normalImage);
        selected = CCSprite.sprite(selectedImage);
        this.target = target;
        this.selector = selector;
        for (CCSprite s : new CCSprite[] {normal, selected}) {
            s.setAnchorPoint(CGPoint.make(0, 0));
            addChild(s);
        }
        selected.setVisible(false);
        setAnchorPoint(CGPoint.make(0.5f, 0.5f));
    }

    public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
        return new CCMenuItemImage(normalImage, selectedImage, target, selector);
    }

    public void setIsEnabled(boolean b) { enabled = b; }

    @Override
    protected CGSize contentSize() { return normal.getBoundingBox().size; }

    @Override
    protected boolean touchable() { return enabled; }

    @Override
    protected void press(boolean down, boolean fire) {
        normal.setVisible(!down);
        selected.setVisible(down);
        if (fire) call(target, selector, Object.class, this);
    }
}
