// Stand-in for cocos2d-android (own plain code): scene stack, clock, drawing and touch dispatch.
package org.cocos2d.nodes;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final CCDirector shared = new CCDirector();
    private static final long TICK_MS = 33;
    View view;
    private float winW = 800, winH = 480;
    private final ArrayList<CCScene> scenes = new ArrayList<>();
    private Handler handler;
    private long last;
    private CCNode pressed;

    private final Runnable clock = new Runnable() {
        public void run() {
            // Each tick is a fixed 33 ms main-looper callback that advances actions and schedules,
            // unlike cocos2d-android, which steps its scheduler once per OpenGL render frame.
            handler.postDelayed(this, TICK_MS);
            long now = SystemClock.uptimeMillis();
            float dt = (now - last) / 1000f;
            last = now;
            CCScene s = getRunningScene();
            if (s != null) {
                ArrayList<CCNode> all = new ArrayList<>();
                collect(s, all, false);
                for (CCNode n : all) if (root(n) == getRunningScene()) n.tick(dt);
            }
            if (view != null) view.invalidate();
        }
    };

    public static CCDirector sharedDirector() { return shared; }

    /** Sets the view that shows the scenes and starts the clock (on the main looper). */
    public void attachInView(View v) {
        view = v;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            last = SystemClock.uptimeMillis();
            handler.postDelayed(clock, TICK_MS);
        }
    }

    /** Stops the clock and drops all scenes. */
    public void end() {
        if (handler != null) handler.removeCallbacks(clock);
        handler = null;
        scenes.clear();
        pressed = null;
    }

    public void setScreenSize(float w, float h) { winW = w; winH = h; }

    public CGSize winSize() { return CGSize.make(winW, winH); }

    /** View coordinates (y down) to scene coordinates (y up, screen size). */
    public CGPoint convertToGL(CGPoint p) {
        float vw = view == null ? 0 : view.getWidth(), vh = view == null ? 0 : view.getHeight();
        float sx = vw > 0 ? winW / vw : 1, sy = vh > 0 ? winH / vh : 1;
        return CGPoint.make(p.x * sx, winH - p.y * sy);
    }

    public void runWithScene(CCScene s) {
        scenes.clear();
        scenes.add(s);
    }

    public void replaceScene(CCScene s) {
        if (!scenes.isEmpty()) scenes.remove(scenes.size() - 1);
        scenes.add(s);
    }

    public void pushScene(CCScene s) { scenes.add(s); }

    public void popScene() {
        if (!scenes.isEmpty()) scenes.remove(scenes.size() - 1);
    }

    public CCScene getRunningScene() { return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1); }

    /** Draws the running scene into a w x h view. */
    public void drawScene(Canvas c, int w, int h) {
        CCScene s = getRunningScene();
        if (s == null || w == 0 || h == 0) return;
        // Draws with an Android Canvas, scaled from winSize to the view and flipped so y goes up,
        // where cocos2d-android renders through OpenGL ES.
        c.save();
        c.scale(w / winW, h / winH);
        c.translate(0, winH);
        c.scale(1, -1);
        visit(s, c);
        c.restore();
    }

    private void visit(CCNode n, Canvas c) {
        if (!n.visible) return;
        CGSize s = n.contentSize();
        c.save();
        c.translate(n.position.x, n.position.y);
        c.rotate(-n.rotation);
        c.scale(n.scale, n.scale);
        c.translate(-n.anchor.x * s.width, -n.anchor.y * s.height);
        boolean drawn = false;
        for (CCNode ch : n.children) {
            if (!drawn && ch.z >= 0) { n.draw(c); drawn = true; }
            visit(ch, c);
        }
        if (!drawn) n.draw(c);
        c.restore();
    }

    /** A touch on the view: menu items first (they fire on up over them), else touch-enabled layers (on down). */
    public boolean touch(MotionEvent e) {
        CGPoint p = convertToGL(CGPoint.make(e.getX(), e.getY()));
        int act = e.getActionMasked();
        CCScene s = getRunningScene();
        if ((act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) && pressed != null) {
            CCNode n = pressed;
            pressed = null;
            n.press(false, act == MotionEvent.ACTION_UP && s != null && root(n) == s && shown(n) && n.touchable() && inside(n, p));
        } else if (act == MotionEvent.ACTION_DOWN && s != null) {
            ArrayList<CCNode> all = new ArrayList<>();
            collect(s, all, true);
            for (int i = all.size() - 1; i >= 0; i--) {
                CCNode n = all.get(i);
                if (n.touchable() && inside(n, p)) {
                    pressed = n;
                    n.press(true, false);
                    return true;
                }
            }
            // Layers here get only ccTouchesBegan, with raw view coordinates, and only for downs
            // that no menu item took; cocos2d-android's touch dispatcher also sends moved, ended
            // and cancelled touches to touch-enabled layers.
            for (int i = all.size() - 1; i >= 0; i--) {
                CCNode n = all.get(i);
                if (n instanceof CCLayer && ((CCLayer) n).isTouchEnabled_ && ((CCLayer) n).ccTouchesBegan(e)) break;
            }
        }
        return true;
    }

    /** The subtree in drawing order (only shown nodes when visibleOnly). */
    private static void collect(CCNode n, ArrayList<CCNode> out, boolean visibleOnly) {
        if (visibleOnly && !n.visible) return;
        boolean added = false;
        for (CCNode ch : n.children) {
            if (!added && ch.z >= 0) { out.add(n); added = true; }
            collect(ch, out, visibleOnly);
        }
        if (!added) out.add(n);
    }

    private static CCNode root(CCNode n) {
        while (n.parent != null) n = n.parent;
        return n;
    }

    private static boolean shown(CCNode n) {
        for (; n != null; n = n.parent) if (!n.visible) return false;
        return true;
    }

    private static boolean inside(CCNode n, CGPoint world) {
        CGPoint p = toLocal(n, world);
        CGSize s = n.contentSize();
        return p.x >= 0 && p.y >= 0 && p.x <= s.width && p.y <= s.height;
    }

    private static CGPoint toLocal(CCNode n, CGPoint p) {
        if (n.parent != null) p = toLocal(n.parent, p);
        float x = p.x - n.position.x, y = p.y - n.position.y;
        double r = Math.toRadians(n.rotation);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        CGSize s = n.contentSize();
        return CGPoint.make((x * cos - y * sin) / n.scale + n.anchor.x * s.width,
                (x * sin + y * cos) / n.scale + n.anchor.y * s.height);
    }
}
