// Stand-in for cocos2d-android (own plain code): calls target.selector(node) once, with the node running it.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFuncN extends CCAction {
    private final Object obj;
    private final String selector;

    private CCCallFuncN(Object obj, String selector) {
        this.obj = obj;
        this.selector = selector;
    }

    public static CCCallFuncN action(Object target, String selector) { return new CCCallFuncN(target, selector); }

    @Override
    protected void update(float t) { CCNode.call(obj, selector, Object.class, target); }
}
