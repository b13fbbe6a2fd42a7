// Stand-in for cocos2d-android (own plain code): a list of frame images shown delay seconds each.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
    private final float delay;
    private final ArrayList<String> frames = new ArrayList<>();

    private CCAnimation(float delay) { this.delay = delay; }

    /**
     * Ignores name, which cocos2d keeps.
     */
    public static CCAnimation animation(String name, float delay) { return new CCAnimation(delay); }

    public void addFrame(String path) { frames.add(path); }

    public float duration() { return frames.size() * delay; }

    /** Shows on s the frame due at t (0..1 of the duration). */
    public void apply(CCSprite s, float t) {
        if (!frames.isEmpty()) s.setImage(frames.get(Math.min(frames.size() - 1, (int) (t * frames.size()))));
    }
}
