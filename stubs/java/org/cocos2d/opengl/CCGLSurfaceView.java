// Stand-in for cocos2d-android (own plain code): the view showing CCDirector's running scene and taking its touches.
package org.cocos2d.opengl;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) { super(context); }

    @Override
    protected void onDraw(Canvas c) { CCDirector.sharedDirector().drawScene(c, getWidth(), getHeight()); }

    @Override
    public boolean onTouchEvent(MotionEvent e) { return CCDirector.sharedDirector().touch(e); }
}
