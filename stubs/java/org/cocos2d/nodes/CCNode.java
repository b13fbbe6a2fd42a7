// Stand-in for cocos2d-android (own plain code): a node of the scene tree.
package org.cocos2d.nodes;

import android.graphics.Canvas;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
    CCNode parent;
    int z;
    boolean visible = true;
    float scale = 1, rotation;
    final CGPoint position = CGPoint.make(0, 0), anchor = CGPoint.make(0, 0);
    final List<CCNode> children = new CopyOnWriteArrayList<>();
    private final List<CCAction> actions = new CopyOnWriteArrayList<>();
    private final List<Timer> timers = new CopyOnWriteArrayList<>();

    private static final class Timer {
        final String name;
        final float interval;
        float acc;
        Timer(String name, float interval) { this.name = name; this.interval = interval; }
    }

    public void addChild(CCNode child) { addChild(child, 0); }

    public void addChild(CCNode child, int z) {
        // A child that already has a parent is moved here; cocos2d rejects such a child with an
        // assertion.
        if (child.parent != null) child.parent.removeChild(child, false);
        child.z = z;
        child.parent = this;
        int i = children.size();
        while (i > 0 && children.get(i - 1).z > z) i--;
        children.add(i, child);
    }

    /** Detaches child; with cleanup its actions and schedules (and its subtree's) are dropped. */
    public void removeChild(CCNode child, boolean cleanup) {
        if (child == null || !children.remove(child)) return;
        child.parent = null;
        if (cleanup) child.cleanup();
    }

    private void cleanup() {
        actions.clear();
        timers.clear();
        for (CCNode c : children) c.cleanup();
    }

    public void setVisible(boolean v) { visible = v; }

    public boolean getVisible() { return visible; }

    public void setPosition(CGPoint p) { setPosition(p.x, p.y); }

    public void setPosition(float x, float y) { position.x = x; position.y = y; }

    public CGPoint getPosition() { return CGPoint.make(position.x, position.y); }

    public void setAnchorPoint(CGPoint p) { anchor.x = p.x; anchor.y = p.y; }

    public void setScale(float s) { scale = s; }

    public float getRotation() { return rotation; }

    /** Degrees, clockwise. */
    public void setRotation(float r) { rotation = r; }

    /** The node's box in its parent's coordinates (rotation ignored). */
    public CGRect getBoundingBox() {
        // This stub leaves rotation out, unlike cocos2d, whose box covers the node's full
        // transform.
        CGSize s = contentSize();
        return CGRect.make(position.x - anchor.x * s.width * scale, position.y - anchor.y * s.height * scale,
                s.width * scale, s.height * scale);
    }

    public void runAction(CCAction a) {
        a.start(this);
        actions.add(a);
    }

    public void stopAction(CCAction a) { actions.remove(a); }

    /** Calls public void name(float dt) every interval seconds (0: every tick) while in the running scene. */
    public void schedule(String name, float interval) {
        unschedule(name);
        timers.add(new Timer(name, interval));
    }

    public void unschedule(String name) {
        for (Timer t : timers) if (t.name.equals(name)) timers.remove(t);
    }

    /** Size of the node's own content, in its local coordinates. */
    protected CGSize contentSize() { return CGSize.make(0, 0); }

    /** Draws the node's own content in local coordinates (y up, box from 0,0). */
    protected void draw(Canvas c) {}

    /** Whether a touch on the node's box goes to the node (menu items). */
    protected boolean touchable() { return false; }

    /** A touch went down (down) or up on the node; fire: it was a tap. */
    protected void press(boolean down, boolean fire) {}

    void tick(float dt) {
        for (CCAction a : actions)
            if (actions.contains(a) && a.step(dt) >= 0) actions.remove(a);
        for (Timer t : timers) {
            if (!timers.contains(t)) continue;
            t.acc += dt;
            if (t.acc >= t.interval) {
                float d = t.acc;
                t.acc = t.interval > 0 ? d % t.interval : 0;
                call(this, t.name, float.class, d);
            }
        }
    }

    /** Calls target's public method name(type) with arg (used for selectors). */
    public static void call(Object target, String name, Class<?> type, Object arg) {
        try {
            target.getClass().getMethod(name, type).invoke(target, arg);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("selector " + name + " on " + target.getClass().getName(), e);
        }
    }
}
