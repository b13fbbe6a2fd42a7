// Stand-in for cocos2d-android (own plain code): an action a node runs over time.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
    protected CCNode target;
    protected float duration, elapsed;

    /** (Re)starts the action on t. */
    public void start(CCNode t) {
        target = t;
        elapsed = 0;
    }

    /** Advances by dt seconds; returns the time left over once finished, or -1 while running. */
    public float step(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
        return elapsed >= duration ? elapsed - duration : -1;
    }

    /** Applies progress t (0..1). */
    protected void update(float t) {}
}
