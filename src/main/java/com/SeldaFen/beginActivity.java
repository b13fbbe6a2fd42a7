/*
 * Shows a timed splash sequence and then opens LogoActivity. updateProgress and handler take turns
 * through the shared step counter: each run bumps step, swaps the image and sends step as arg1.
 * The handler reposts the run after 3000 ms for step 1 and after 2000 ms for step 2. On step 3 it
 * starts LogoActivity and finishes, about five seconds after start.
 */
package com.SeldaFen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class beginActivity extends Activity {
	private int step=0;
	ImageView iv1 = null;
	
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			
			super.handleMessage(msg);
			if(msg.arg1==1)
			{
		      handler.postDelayed(updateProgress, 3000);
			}
			else if(msg.arg1==2)
			{
		      handler.postDelayed(updateProgress, 2000);
			}
			else
			{
				Intent it = new Intent();
				it.setClass(beginActivity.this, LogoActivity.class);
				beginActivity.this.startActivity(it);
				finish();
			}
			
		}
	};
	
	Runnable updateProgress = new Runnable()
	{  
		@Override  
		public void run() {  
		    step++;  
		    Message msg = handler.obtainMessage();  
		    msg.arg1 = step;  
		    // Step 1 shows the logo; steps 2 and 3 both show b2.
		    if(step==1){
		    	  iv1.setImageResource(R.drawable.sinia_logo);
		    }
		    else{
		    	  iv1.setImageResource(R.drawable.b2);
		    }
		    handler.sendMessage(msg);  
		}  
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
		// Window features must be requested before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN); //定义窗口为全屏
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.lay_begin);	
		iv1 = (ImageView)findViewById(R.id.imageView1);
		handler.post(updateProgress);		
	}

	@Override
	protected void onDestroy() {
		// Leaving with back drops the pending steps, so LogoActivity is not opened afterwards.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
