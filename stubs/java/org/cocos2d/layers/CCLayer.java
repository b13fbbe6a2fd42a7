// Stand-in for cocos2d-android (own plain code): a layer that can take touches.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
    /** When true the layer gets touch downs its scene's menu items leave. */
    public boolean isTouchEnabled_;

    /** event holds view coordinates; returning true stops the touch going to layers below. */
    public boolean ccTouchesBegan(MotionEvent event) { return false; }
}
