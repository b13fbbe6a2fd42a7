// Stand-in for cocos2d-android (own plain code): moves a node to a point over a duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCAction {
    private final CGPoint to;
    private CGPoint from;

    private CCMoveTo(float d, CGPoint p) {
        duration = d;
        to = CGPoint.make(p.x, p.y);
    }

    public static CCMoveTo action(float d, CGPoint p) { return new CCMoveTo(d, p); }

    @Override
    public void start(CCNode t) {
        super.start(t);
        from = t.getPosition();
    }

    @Override
    protected void update(float t) { target.setPosition(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t); }
}
