/*
 * Shows a full-screen share dialog after a failed answer. The caller sets static strings before
 * showing it, and the dialog prefills an editable message from them. Two touch-driven image
 * buttons either close the dialog or hand the edited text to the game's handler. The handler's
 * message code depends on whether LogoActivity.sina_login is 1.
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

public class SinaFailPointDialog extends Dialog {
	Context context;
	public static String timu = "题目：";
	public static String beforeTitle = "";
	public static String wenti = "谁帮我看看这道题，到底是对还是错啊";
	/**
	 * These fields are static and shared by every instance. If body is left null, Java
	 * concatenation writes the word null into the message.
	 */
	public static String title, body;
	public static String afterTitle = "";
	ImageView bt_close;
	ImageView bt_fenxiang;
	EditText edit;

	public SinaFailPointDialog(Context context) {
		super(context);

		this.context = context;
	}

	public SinaFailPointDialog(Context context, int theme) {

		super(context, theme);
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 透明
		getWindow().setBackgroundDrawableResource(R.drawable.touming);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Content is set only after the no-title request, because Android rejects window feature
		// requests once content exists.
		setContentView(R.layout.sina_fenxiang_dialog);
		bt_close = (ImageView) findViewById(R.id.bt_guanbi);
		edit = (EditText) findViewById(R.id.edit_neirong);
		// The length filter caps the message at 99 characters, and it also trims the prefilled
		// text set next.
		edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(99) });

		edit.setText(body + wenti + timu + beforeTitle + title + afterTitle);

		bt_close.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true for ACTION_DOWN keeps the gesture coming to this listener, so
				// ACTION_UP arrives. Down shows the pressed image, and up restores it before
				// acting.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo);
					dismiss();
				}

				return true;
			}
		});
		bt_fenxiang = (ImageView) findViewById(R.id.bt_fenxiang);
		bt_fenxiang.setBackgroundResource(R.drawable.sina_win);
		bt_fenxiang.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					bt_fenxiang.setBackgroundResource(R.drawable.sina_win1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					bt_fenxiang.setBackgroundResource(R.drawable.sina_win);

					// The text is stored in SeldaFen.fail_fenxiang before message 5 is posted.
					// When sina_login is not 1, message 16 is sent instead and the dialog stays
					// open.
					if (LogoActivity.sina_login == 1) {
						SeldaFen.fail_fenxiang = edit.getText().toString();

						Message msg = new Message();
						msg.what = 5;
						SeldaFen.main.mhandler.sendMessage(msg);
						dismiss();
					} else {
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
