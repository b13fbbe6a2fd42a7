// Stand-in for cocos2d-android (own plain code): runs actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
    private final CCAction[] list;
    private int idx;

    private CCSequence(CCAction[] a) { list = a; }

    public static CCSequence actions(CCAction... a) { return new CCSequence(a); }

    @Override
    public void start(CCNode t) {
        super.start(t);
        idx = 0;
        if (list.length > 0) list[0].start(t);
    }

    @Override
    public float step(float dt) {
        while (idx < list.length) {
            float left = list[idx].step(dt);
            if (left < 0) return -1;
            dt = left;
            if (++idx < list.length) list[idx].start(target);
        }
        return dt;
    }
}
