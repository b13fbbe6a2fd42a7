// Stand-in for cocos2d-android (own plain code): a sprite showing an image from the app's assets.
package org.cocos2d.nodes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
    private static final HashMap<String, Bitmap> cache = new HashMap<>();
    private static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
    private String path;
    private boolean flipX;

    private CCSprite(String path) {
        this.path = path;
        anchor.x = anchor.y = 0.5f;
    }

    public static CCSprite sprite(String path) { return new CCSprite(path); }

    public void setFlipX(boolean f) { flipX = f; }

    /** Shows another image (animation frames); null shows nothing. */
    public void setImage(String path) { this.path = path; }

    private Bitmap bitmap() {
        if (path == null) return null;
        synchronized (cache) {
            Bitmap b = cache.get(path);
            if (b != null) return b;
            View v = CCDirector.sharedDirector().view;
            if (v == null) throw new IllegalStateException("no view attached to CCDirector, cannot load " + path);
            // The image loads lazily on first size or draw, from the attached view's assets, and
            // throws if no view is attached yet; cocos2d-android loads the texture when the sprite
            // is made.
            try (InputStream in = v.getContext().getAssets().open(path)) {
                b = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new RuntimeException("cannot open asset " + path, e);
            }
            if (b == null) throw new RuntimeException("cannot decode asset " + path);
            cache.put(path, b);
            return b;
        }
    }

    @Override
    protected CGSize contentSize() {
        Bitmap b = bitmap();
        return b == null ? CGSize.make(0, 0) : CGSize.make(b.getWidth(), b.getHeight());
    }

    @Override
    protected void draw(Canvas c) {
        Bitmap b = bitmap();
        if (b == null) return;
        int w = b.getWidth(), h = b.getHeight();
        c.save();
        c.translate(flipX ? w : 0, h);
        c.scale(flipX ? -1 : 1, -1);
        c.drawBitmap(b, null, new RectF(0, 0, w, h), PAINT);
        c.restore();
    }
}
