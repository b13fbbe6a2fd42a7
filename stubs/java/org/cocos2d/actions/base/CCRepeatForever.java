// Stand-in for cocos2d-android (own plain code): runs an action again and again until stopped.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
    private final CCAction inner;

    private CCRepeatForever(CCAction a) { inner = a; }

    public static CCRepeatForever action(CCAction a) { return new CCRepeatForever(a); }

    @Override
    public void start(CCNode t) {
        super.start(t);
        inner.start(t);
    }

    @Override
    public float step(float dt) {
        float left = inner.step(dt);
        if (left >= 0) {
            inner.start(target);
            if (left > 0) inner.step(left);
        }
        return -1;
    }
}
