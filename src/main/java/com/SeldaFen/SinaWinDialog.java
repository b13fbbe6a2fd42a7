/*
 * Shows a full-screen share dialog after a win, with the same layout as the failure dialog. It
 * prefills the message with one of four randomly chosen boasts, a fixed prompt and the static
 * title. Its buttons then either close it or pass the edited text to the game's handler, using
 * message 3 when LogoActivity.sina_login is 1 and 15 otherwise.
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

public class SinaWinDialog extends Dialog {
	Context context;
	ImageView bt_close;
	ImageView bt_fenxiang;
	EditText edit;

	/**
	 * The caller sets this before the dialog is shown. It defaults to empty, in which case the
	 * message ends with the prompt alone.
	 */
	public static String title = "";

	public SinaWinDialog(Context context) {
		super(context);
		this.context = context;
	}

	public SinaWinDialog(Context context, int theme) {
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

		setContentView(R.layout.sina_fenxiang_dialog);
		bt_close = (ImageView) findViewById(R.id.bt_guanbi);

		edit = (EditText) findViewById(R.id.edit_neirong);
		// The 99-character filter also trims the prefilled message set below.
		edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(99) });

		// Shuffle indices 0..3 and pick the last one as the opening phrase
		int phraseIndex = 0;
		int[] tganswer = new int[4];
		int[] random = { 0, 1, 2, 3 };
		int len = random.length;
		// Each pass draws d below the remaining count, takes random[d], and moves the last live
		// slot into position d. For example, draws 2, 0, 1, 0 give 2, 0, 1, 3, so each index is
		// equally likely to come last.
		for (int i = 0; i < 4; i++) {
			int d = (int) (Math.random() * len);
			tganswer[i] = random[d];
			random[d] = random[len - 1];
			len--;
		}
		// Only the last drawn value survives this loop, which is the single index left after three
		// removals.
		for (int i : tganswer) {
			phraseIndex = i;
		}

		String[] body = { "木哈哈哈，没有什么题能难住我。", "就算胜利了，我还是要低调一点。",
				"知识太渊博，胜利来的太轻松。", "题目多的像野草，回答各种错不了。" };

		// phraseIndex is always 0 to 3, matching the four boasts in body.
		edit.setText(body[phraseIndex] + "轻松解决!给你出道题，看看智商如何？题目：" + title);

		bt_close.setBackgroundResource(R.drawable.sina_win_tiaoguo);
		bt_close.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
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
					// The edited text goes into SeldaFen.fail_fenxiang before message 3 is posted.
					// Without sina_login 1, the dialog sends 15 and stays open.
					if (LogoActivity.sina_login == 1) {
						SeldaFen.fail_fenxiang = edit.getText().toString();

						Message msg = new Message();
						msg.what = 3;
						SeldaFen.main.mhandler.sendMessage(msg);
						dismiss();
					} else {
						Message msg = new Message();
						msg.what = 15;
						SeldaFen.main.mhandler.sendMessage(msg);

					}

				}
				return true;
			}
		});

	}

}
