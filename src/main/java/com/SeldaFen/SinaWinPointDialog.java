/*
 * Shows a full-screen, title-less dialog holding an editable share text built from the static
 * strings, plus a close button and a share button. Both buttons swap to a pressed image on
 * touch-down and act on release. Share stores the edited text in SeldaFen.fail_fenxiang and posts
 * message 4 to SeldaFen.main.mhandler when LogoActivity.sina_login is 1; otherwise it posts
 * message 15. The static fields are read once in onCreate, so they must be set before the dialog
 * is first shown.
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

public class SinaWinPointDialog extends Dialog{
	Context context;
	ImageView bt_close,bt_fenxiang;
	EditText edit;
	/**
	 * These statics are shared by every instance; a null body or title is joined into the text as
	 * the literal "null".
	 */
	public static String body;
	public static String title;
	public static String wenti="给你出道题，看看智商如何?";
	public static String beforeTitle="";
	public static String afterTitle="";
	public static String timu="题目:";
	public SinaWinPointDialog(Context context) {
		super(context);
		this.context=context;
	}
	public SinaWinPointDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setBackgroundDrawableResource(R.drawable.touming); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		this.setContentView(R.layout.sina_fenxiang_dialog);
		bt_close=(ImageView)findViewById(R.id.bt_guanbi);
		edit=(EditText)findViewById(R.id.edit_neirong);
		// EditText applies filters to setText too, so the prefilled text is cut to 99 characters.
		edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(99)});
	    edit.setText(body+wenti+timu+beforeTitle+title+afterTitle);
	    bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo);
	    bt_close.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo1);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo);
					SinaWinPointDialog.this.dismiss();
					// Clears the static reference in SeldaFen.dialog_win after dismissing.
					SeldaFen.dialog_win=null;
				}
				// Returning true consumes the gesture, so the following UP event reaches this
				// listener.
				return true;
			}
		});
	    bt_fenxiang=(ImageView)findViewById(R.id.bt_fenxiang);
	    bt_fenxiang.setBackgroundResource(R.drawable.sina_win);
	    bt_fenxiang.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					bt_fenxiang.setBackgroundResource(R.drawable.sina_win1);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					bt_fenxiang.setBackgroundResource(R.drawable.sina_win);
					if((LogoActivity.sina_login==1)){
						SeldaFen.fail_fenxiang=edit.getText().toString();
						Message msg=new Message();
						msg.what=4;
						SeldaFen.main.mhandler.sendMessage(msg);
						SinaWinPointDialog.this.dismiss();
					}else {
						Message msg=new Message();
						msg.what=15;
						SeldaFen.main.mhandler.sendMessage(msg);
					}
				}
				return true;
			}
		});
	}
}
