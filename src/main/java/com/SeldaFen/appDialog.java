/*
 * Builds a full-screen dialog that prefills an editable share message and offers close and share
 * image buttons. The text joins one randomly picked phrase, a fixed sentence and the static title,
 * so title must be assigned before the dialog is created. Releasing the share button does one of
 * two things. If LogoActivity.sina_login is 1, it stores the edited text in
 * SeldaFen.fail_fenxiang, sends message 2 to SeldaFen.main.mhandler and closes. Otherwise it sends
 * message 16 and keeps the dialog open.
 */
package com.SeldaFen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 新浪微博的分享窗口
 */
public class appDialog extends Dialog {
	ImageView bt_close = null;   //关闭按钮
	ImageView bt_fenxiang = null;//分享按钮
	EditText edit = null;       //显示要分享的文字
	/**
	 * Static, so one value is shared by every instance and read when onCreate builds the text.
	 */
	public static String title;   //题目的内容	
	Context context = null;
		
	public appDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public appDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示标题 
		getWindow().setBackgroundDrawableResource(R.drawable.touming);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN); //定义窗口为全屏
		setContentView(R.layout.sina_fenxiang_dialog);       //加载布局文件
		
		bt_close = (ImageView)findViewById(R.id.bt_guanbi);
		edit = (EditText)findViewById(R.id.edit_neirong);
		// The filter also applies to the text set below, so a long title makes the whole message
		// stop at 99 characters.
		edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(99)});//限制输入文字的长度为99		
		
		int n = 4;
		int[] y = new int[n]; //存储数组
		int[] q = new int[n];
		for(int i =0;i<y.length;i++)
			{
			y[i] = i;
			}
			// 随机打乱顺序，取最后一个作为分享语的下标
			for(int i = 0;i<q.length;i++)
			{
				// tt lies in 0..n-1, and each pick moves the last unused value into the taken
				// slot, so q ends as a permutation of 0..3; for example, picks 1, 2, 0, 0 give q =
				// {1, 2, 0, 3}.
				int tt = (int) (Math.random()*n);//n:剩余可选的个数
				q[i] = y[tt];
				y[tt] = y[n - 1];
				n--;
			}
			// phraseIndex indexes fenxiang_neirong, so it must stay within 0..3.
			int phraseIndex= 0;
			// Leaves the last entry of q, the one value not drawn by the earlier picks.
			for(int i=0;i<q.length;i++)
			{
				phraseIndex = q[i];			
			}
		String fenxiang_neirong[] = {
				"这是谁出的题啊，咋这么难?",
				"在浩瀚的题海中，我翻船了。",
				"刚要向胜利迈进，哪知这题就是绊脚石。",
				"少壮不努力，看题空流泪"};
		
		edit.setText(fenxiang_neirong[phraseIndex]+"谁帮我看看这道题，到底是对还是错啊！题目："+title);
		bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo);
		bt_close.setOnTouchListener(new View.OnTouchListener() {		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo1);//按下
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo);  //抬起
					dismiss();
				}
				return true;
			}
		});		
				
		bt_fenxiang = (ImageView)findViewById(R.id.bt_fenxiang);
		bt_fenxiang.setBackgroundResource(R.drawable.sina_win);
		bt_fenxiang.setOnTouchListener(new View.OnTouchListener() {		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					bt_fenxiang.setBackgroundResource(R.drawable.sina_win1);
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{
					bt_fenxiang.setBackgroundResource(R.drawable.sina_win);
					
					// Only this branch dismisses; when not logged in the dialog stays open after
					// sending message 16.
					if(LogoActivity.sina_login==1)
					{
						SeldaFen.fail_fenxiang = edit.getText().toString();
						Message msg = new Message();
						msg.what = 2;
						SeldaFen.main.mhandler.sendMessage(msg);
						dismiss();
					}
					else
					{
						Message msg = new Message();
						msg.what = 16;
						SeldaFen.main.mhandler.sendMessage(msg);
					}
				}
				return true;
			}
		});


	}
}
