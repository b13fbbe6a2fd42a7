// Stand-in for cocos2d-android (own plain code): shows an animation's frames on a sprite.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class CCAnimate extends CCAction {
    private final CCAnimation anim;

    private CCAnimate(CCAnimation a) {
        anim = a;
        duration = a.duration();
    }

    public static CCAnimate action(CCAnimation a) { return new CCAnimate(a); }

    @Override
    protected void update(float t) { anim.apply((CCSprite) target, t); }
}
