// Stand-in for cocos2d-android (own plain code): the root of a node tree.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
    public static CCScene node() { return new CCScene(); }
}
