// Stand-in for cocos2d-android (own plain code): runs an action a number of times.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeat extends CCAction {
    private final CCAction inner;
    private final int times;
    private int done;

    private CCRepeat(CCAction a, int times) {
        inner = a;
        this.times = times;
    }

    public static CCRepeat action(CCAction a, int times) { return new CCRepeat(a, times); }

    @Override
    public void start(CCNode t) {
        super.start(t);
        done = 0;
        inner.start(t);
    }

    @Override
    public float step(float dt) {
        while (done < times) {
            float left = inner.step(dt);
            if (left < 0) return -1;
            dt = left;
            if (++done < times) inner.start(target);
        }
        return dt;
    }
}
