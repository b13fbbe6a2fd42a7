// Stand-in for cocos2d-android (own plain code): turns a node by an angle (degrees, clockwise) over a duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCAction {
    private final float angle;
    private float from;

    private CCRotateBy(float d, float angle) {
        duration = d;
        this.angle = angle;
    }

    public static CCRotateBy action(float d, float angle) { return new CCRotateBy(d, angle); }

    @Override
    public void start(CCNode t) {
        super.start(t);
        from = t.getRotation();
    }

    @Override
    protected void update(float t) { target.setRotation(from + angle * t); }
}
