/*
 * Shows the pushed message saved in Def.receiveNoti as an alert dialog, after turning each "def"
 * into a line break. If the text contains "http", or failing that the other link prefix the
 * receiver also checks, the part before the link is shown and the connect button opens the rest
 * with ACTION_VIEW. Otherwise a button starts the main SeldaFen activity. Every button ends with
 * finish and System.exit(0), so the whole process ends once the user chooses.
 */
package com.SeldaFen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class DialogActivity extends Activity{
	Context context_ ;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//屏幕常亮显示
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		//背景模糊 FLAG_BLUR_BEHIND
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, 
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);		
		context_ = this;
		Def.receiveNoti = Def.receiveNoti.replaceAll("def", "\n");
		if(Def.receiveNoti.contains("http")){
			String contentNoti = Def.receiveNoti.substring(0,Def.receiveNoti.indexOf("http"));
			// The link runs from its prefix to the end of the message, so any text after it
			// becomes part of the URI.
			String urlNoti = Def.receiveNoti.substring(Def.receiveNoti.indexOf("http"));
			new AlertDialog.Builder(this).setTitle("SeldaFen")
			.setMessage(contentNoti)
			.setPositiveButton("连接", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which){
					Uri uri = Uri.parse(urlNoti);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					finish();
					// startActivity has already dispatched the intent, so the target still opens
					// after the process exits.
					System.exit(0);
				} // click(dialog,which)
			}) // setPositiveButton
			.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which){
					finish();
					System.exit(0);
				} // onClick(dialog, which)
			}) // setNegativeButton
			.setIcon(R.drawable.icon)
			.show();
		}else if(Def.receiveNoti.contains("ozstore://")){
			final String contentNoti = Def.receiveNoti.substring(0,Def.receiveNoti.indexOf("ozstore://"));
			final String urlNoti = Def.receiveNoti.substring(Def.receiveNoti.indexOf("ozstore://"));
			final DialogActivity activity = this;
			// onCreate already runs on the UI thread, so runOnUiThread executes this block at
			// once.
			runOnUiThread(new Runnable()
	        { 
	          public void run() 
	          {
	              new AlertDialog.Builder(activity).setTitle("SeldaFen")
	              .setMessage(contentNoti)
				.setPositiveButton("连接", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which){
						Uri uri = Uri.parse(urlNoti);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						try{
							startActivity(intent);
						}catch(ActivityNotFoundException e){
							// Reached when no installed app handles the link's scheme.
							new AlertDialog.Builder(activity).setTitle("").setMessage("本终端机没有设置 U+AppMarket")
							.setPositiveButton("确认",new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									finish();
									System.exit(0);;
								}              	 
							})
							.setCancelable(false)
							.setOnKeyListener(new DialogInterface.OnKeyListener()
							{
								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									// With the dialog not cancelable, Back does nothing. Menu and
									// Search end the process, and returning false leaves every
									// other key to default handling.
									switch(keyCode)
					                {
					                    case KeyEvent.KEYCODE_MENU:
					                    	System.exit(0);
					                        break;
					                    case KeyEvent.KEYCODE_SEARCH:
					                    	System.exit(0);
					                        break;
					                }
					                return false;
								}			            	
			            	}).show();
							// Returning here keeps the error dialog on screen instead of exiting
							// below.
							return;
						}
						finish();
						System.exit(0);
					} // click(dialog,which)
				}) // setPositiveButton
				.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which){
						finish();
						System.exit(0);
					} // onClick(dialog, which)
				}) // setNegativeButton
				.setIcon(R.drawable.icon)
				.show();
	          }
	        });
		}else{
			// No link was found, so the whole message is shown.
			new AlertDialog.Builder(this).setTitle("SeldaFen")
			.setMessage(Def.receiveNoti)
			.setPositiveButton("执行", new DialogInterface.OnClickListener() {
	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 执行主程式
					Intent i = new Intent(context_,SeldaFen.class);
					startActivity(i);
					finish();
					System.exit(0);
				} // click(dialog,which)
			}) // setPositiveButton
			.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { 
					finish();
					System.exit(0);
				} // onClick(dialog, which)
			}) // setNegativeButton
			.setIcon(R.drawable.icon)
			.show();
		}
		
	}
}
