// Stand-in for cocos2d-android (own plain code): a node holding menu items (placed at its position).
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenu extends CCNode {
    public static CCMenu menu(CCMenuItemImage... items) {
        // The menu stays at 0,0 in this stub, while cocos2d places a new menu at the screen
        // centre.
        CCMenu m = new CCMenu();
        for (CCMenuItemImage i : items) m.addChild(i);
        return m;
    }
}
