// Stand-in for cocos2d-android (own plain code): a layer filled with one colour.
package org.cocos2d.layers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
    private final Paint paint = new Paint();

    public CCColorLayer(ccColor4B c) { paint.setColor(Color.argb(c.a, c.r, c.g, c.b)); }

    @Override
    protected CGSize contentSize() { return CCDirector.sharedDirector().winSize(); }

    @Override
    protected void draw(Canvas c) {
        CGSize s = contentSize();
        c.drawRect(0, 0, s.width, s.height, paint);
    }
}
