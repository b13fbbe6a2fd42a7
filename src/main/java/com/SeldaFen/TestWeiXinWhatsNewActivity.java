/*
 * Runs a full-screen, landscape paged intro. The dots in pointLLayout both show the current page
 * of mScrollLayout and jump to it when tapped, and the pager reports page changes back through
 * OnViewChange. The start button records the intro as seen and swaps the pager for the split
 * animation. One second later it replaces this activity with SeldaFen.
 */
package com.SeldaFen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * First-run what's-new pages. The start button on the last page stores is_state5 = true, opens
 * the two halves of animLayout and goes on to SeldaFen.
 */
public class TestWeiXinWhatsNewActivity extends Activity implements OnViewChangeListener {
	private ScrollLayout mScrollLayout;
	private LinearLayout pointLLayout;
	private View animLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.mains);
		mScrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayout);
		pointLLayout = (LinearLayout) findViewById(R.id.llayout);
		animLayout = findViewById(R.id.animLayout);
		for (int i = 0; i < pointLLayout.getChildCount(); i++) {
			// The index is copied into a final local so each anonymous listener keeps its own page
			// number.
			final int page = i;
			pointLLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mScrollLayout.snapToScreen(page);
				}
			});
		}
		mScrollLayout.setOnViewChangeListener(this);
		// Called once by hand so the first dot is marked before any scroll has happened.
		OnViewChange(0);
		findViewById(R.id.startBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startGame();
			}
		});
	}

	/** Marks the dot of the current page. */
	public void OnViewChange(int view) {
		// Each child of pointLLayout is cast to ImageView, and its index is taken as the page
		// number that onCreate's listeners snap to.
		for (int i = 0; i < pointLLayout.getChildCount(); i++)
			((ImageView) pointLLayout.getChildAt(i)).setImageResource(i == view
					? R.drawable.page_indicator_focused : R.drawable.page_indicator_unfocused);
	}

	private void startGame() {
		// The flag is committed before the views change, so it is stored even if the activity ends
		// during the animation.
		new SharedPreferencesUtils(this, "setting_name").commitBoolean("is_state5", true);
		mScrollLayout.setVisibility(View.GONE);
		pointLLayout.setVisibility(View.GONE);
		animLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.leftLayout).startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_left));
		findViewById(R.id.rightLayout).startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_right));
		// Posting on animLayout runs the switch on the UI thread after 1000 ms, which gives the
		// two slide animations time to run. finish() then removes this activity from the back
		// stack.
		animLayout.postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(TestWeiXinWhatsNewActivity.this, SeldaFen.class));
				overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
				finish();
			}
		}, 1000);
	}
}
