/*
 * Full-screen landscape splash screen: onCreate attaches the animation resource to the layout's
 * image view, and the first finger lift closes this activity and opens LogoActivity.
 */
package com.SeldaFen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class AinimationActivity extends Activity {

	Animation mAnimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // 在手持设置中将此设置成为空屏状态
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.animaiton);
		mAnimation = AnimationUtils.loadAnimation(AinimationActivity.this, R.anim.amin);
		ImageView im=(ImageView)findViewById(R.id.imageView1);
		im.setAnimation(mAnimation);
		mAnimation.start();
		// Reverse mode only affects repeats that the animation resource itself asks for through
		// its repeat count.
		mAnimation.setRepeatMode(Animation.REVERSE);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the lift is handled, so one tap triggers a single transition; finish merely
		// schedules closing, so the startActivity below still runs.
		if(event.getAction() == MotionEvent.ACTION_UP ){
			finish();
			Intent intent = new Intent();
			intent.setClass(AinimationActivity.this, LogoActivity.class);
			AinimationActivity.this.startActivity(intent);
		}
		return super.onTouchEvent(event);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
