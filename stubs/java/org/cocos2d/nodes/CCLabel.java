// Stand-in for cocos2d-android (own plain code): a one-line text label.
package org.cocos2d.nodes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    private CCLabel(String text, String font, float size) {
        this.text = text;
        paint.setTypeface(Typeface.create(font, Typeface.NORMAL));
        paint.setTextSize(size);
        paint.setColor(Color.WHITE);
        anchor.x = anchor.y = 0.5f;
    }

    public static CCLabel makeLabel(String text, String font, float size) { return new CCLabel(text, font, size); }

    public void setString(String s) { text = s; }

    public void setColor(ccColor3B c) { paint.setColor(Color.rgb(c.r, c.g, c.b)); }

    @Override
    protected CGSize contentSize() {
        Paint.FontMetrics m = paint.getFontMetrics();
        return CGSize.make(paint.measureText(text), m.descent - m.ascent);
    }

    @Override
    protected void draw(Canvas c) {
        Paint.FontMetrics m = paint.getFontMetrics();
        c.save();
        c.translate(0, m.descent - m.ascent);
        c.scale(1, -1);
        c.drawText(text, 0, -m.ascent, paint);
        c.restore();
    }
}
