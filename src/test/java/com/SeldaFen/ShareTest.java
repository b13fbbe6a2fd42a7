/*
 * Tests sharing, invitations and the friend ranking. The server reports a share only by printing a
 * line, so capture() tees System.out into an in-memory log that printed() searches, and release()
 * restores the stream after each test. capture also initialises the Wyx SDK and turns music off
 * before the app starts. press drives buttons with a real DOWN and UP pair, share fills and
 * submits the open share dialog, and slowUntil keeps stepping for the game's timed phases.
 */
package com.SeldaFen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.weiyouxi.android.sdk.Wyx;

/** Sharing, invitations and the friend ranking, ending at the server stand-in (whose only record of a share is its output). */
public class ShareTest extends AppTestBase {
	/**
	 * Both the writing stream and printed() lock this buffer, so a read never sees a half-written
	 * append.
	 */
	final ByteArrayOutputStream log = new ByteArrayOutputStream();
	PrintStream out;

	@Before
	public void capture() {
		out = System.out;
		// FilterOutputStream routes its array writes through write(int), so overriding only that
		// method copies every byte into log while still passing it on. The UTF-8 encoding matches
		// the decoding in printed(), so Chinese lines compare intact.
		System.setOut(new PrintStream(new FilterOutputStream(out) {
			public void write(int b) throws IOException {
				super.write(b);
				synchronized (log) {
					log.write(b);
				}
			}
		}, true, StandardCharsets.UTF_8));
		Wyx.getInstance().init(RuntimeEnvironment.getApplication(), "", "", ""); // as LogoActivity does
		// music off, as GameTest: a looping MediaPlayer under Robolectric can spin the looper
		new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "setting_name").commitInt("is_state1", 1);
	}

	@After
	public void release() {
		// Restores the console so one test's capture does not outlive it.
		System.setOut(out);
	}

	void printed(String line) {
		until(() -> {
			synchronized (log) {
				// The whole buffer is decoded on each poll, so a line split across several writes
				// is still found.
				return log.toString(StandardCharsets.UTF_8).contains(line);
			}
		}, "server printed " + line);
	}

	/** until, for the game's own timers (10 s phases, slower under load) */
	void slowUntil(java.util.function.BooleanSupplier cond, String what) {
		// Steps for up to 60 s of wall time first, then hands the same condition to until, so a
		// timeout still fails with its message.
		long end = System.currentTimeMillis() + 60000;
		while (!cond.getAsBoolean() && System.currentTimeMillis() < end)
			step();
		until(cond, what);
	}

	static void press(View v) {
		long t = SystemClock.uptimeMillis();
		// DOWN and UP at (5, 5), 50 ms apart, fall inside the view and make a click. The six steps
		// let that click's effects run.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		for (int i = 0; i < 6; i++)
			step();
	}

	/** the open share dialog: its text set to the given one, then its share button pressed */
	static Dialog share(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		// Fails if the previous step did not leave a dialog open.
		assertTrue(d.isShowing());
		((EditText) d.findViewById(R.id.edit_neirong)).setText(text);
		press(d.findViewById(R.id.bt_fenxiang));
		return d;
	}

	@Test
	public void failScreenShareSendsEditedText() throws Exception {
		launchRegistered("小红");
		// Set before the fail screen opens, because the share text built from it must end with
		// this question.
		GameMain.btitle = "企鹅生活在北极。";
		app.m_MainMenu.showFailScreen(); // as a lost game's ROOMLEAVE answer does
		tap(475, 50);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof appDialog);
		assertTrue(((EditText) d.findViewById(R.id.edit_neirong)).getText().toString().endsWith("题目：企鹅生活在北极。"));
		LogoActivity.sina_login = 1; // as LogoActivity sets it after its Weibo sign-in
		share("这题我不服");
		// When signed in, sharing sends the text and closes the dialog.
		assertFalse(d.isShowing());
		printed("SHARE_LOST 小红: 这题我不服");
		java.util.Set<Character> openings = new java.util.HashSet<>();
		// Twenty fresh openings must show at least two different first characters. Dismissing each
		// one lets the next call open a new dialog.
		for (int i = 0; i < 20; i++) { // each opening of the dialog picks its phrase anew
			app.sina_fenxiang_fail();
			d = ShadowDialog.getLatestDialog();
			openings.add(((EditText) d.findViewById(R.id.edit_neirong)).getText().charAt(0));
			d.dismiss();
		}
		assertTrue("phrases seen: " + openings, openings.size() > 1);
	}

	@Test
	public void victoryShareSendsWin() throws Exception {
		launchRegistered("赢家");
		Player p = new Player(2, "对手");
		byte[] room = new byte[28];
		room[0] = 2;
		p.send(Def.CMD_ROOMCREATE, 10, room);
		p.await(Def.CMD_ROOMCREATE);
		tap(260, 150);
		until(() -> app.m_GameMain != null, "joined");
		// The opponent starts the game and then leaves, so one correct answer is enough for the
		// single win checked below.
		p.send(Def.CMD_GAME_START, 0, new byte[0]);
		p.await(Def.CMD_GAME_START);
		p.send(Def.CMD_ROOMLEAVE, 0, new byte[0]);
		GameMain g = app.m_GameMain;
		slowUntil(() -> g.m_nGameStatus == Def.GAME_MAIN_CHOICE, "question");
		tap(190, 240); // O: the stand-in's first question is true
		slowUntil(() -> app.m_iTotalWin == 1, "victory");
		tap(475, 50);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof SinaWinDialog);
		// The win dialog's title is the question that was answered.
		assertEquals("太阳从东方升起。", SinaWinDialog.title);
		LogoActivity.sina_login = 1;
		share("轻松拿下");
		assertFalse(d.isShowing());
		printed("SHARE_WIN 赢家: 轻松拿下");
		p.close();
	}

	@Test
	public void notSignedInShareSignsInAndStaysOpen() throws Exception {
		launchRegistered("小蓝");
		GameMain.index = 3;
		GameMain.btitle = "月亮自己会发光。";
		app.m_MainMenu.showFailScreen();
		idle(0.3);
		// Without a sign-in, the first press signs in, sets sina_login to 1 and leaves the dialog
		// open. Only the second press sends the text.
		Dialog d = share("连败了");
		assertTrue(d instanceof SinaFailPointDialog);
		assertEquals(1, LogoActivity.sina_login);
		assertTrue(d.isShowing());
		share("连败了");
		assertFalse(d.isShowing());
		printed("SHARE_LOST 小蓝: 连败了");
	}

	@Test
	public void streakPromptsOpenOneAtATime() throws Exception {
		launchRegistered("连胜");
		app.sina_Point_win();
		Dialog first = ShadowDialog.getLatestDialog();
		app.sina_Point_win();
		// A second call while the first prompt is open returns without opening another one.
		assertSame(first, ShadowDialog.getLatestDialog());
		press(first.findViewById(R.id.bt_guanbi));
		// Closing clears dialog_win, which is what lets the next call open a new prompt.
		assertNull(SeldaFen.dialog_win);
		app.sina_Point_win();
		assertNotSame(first, ShadowDialog.getLatestDialog());
	}

	/** opens the invite panel and signs in through its Weibo button */
	void weiboPanel() {
		tap(260, 92);
		tap(570, 300);
		// More than one child means the friend rows have been laid out, not just the list
		// attached.
		until(() -> attached(app.m_al, app.Sinalist) && app.Sinalist.getChildCount() > 1, "friends listed");
	}

	@Test
	public void inviteTwoPickedFriends() throws Exception {
		launchRegistered("邀请人");
		weiboPanel();
		assertEquals(6, app.arrsinalist.size());
		for (int i : new int[] { 1, 3 })
			app.Sinalist.performItemClick(app.Sinalist.getChildAt(i), i, i);
		idle(0.3);
		assertEquals("风中追风", app.save.get(0).info);
		assertEquals("北京老王", app.save.get(1).info);
		android.graphics.Bitmap yes = BitmapFactory.decodeStream(app.getAssets().open("ui_yes.png"));
		for (int i = 0; i < 4; i++) {
			ImageView mark = app.Sinalist.getChildAt(i).findViewById(R.id.im_yes_no);
			// Only the picked rows, 1 and 3 (the odd ones), show the ui_yes mark.
			assertEquals(i % 2 == 1, ((BitmapDrawable) mark.getDrawable()).getBitmap().sameAs(yes));
		}
		tap(500, 30);
		printed("SINA_INVITE 邀请人: ");
		// The invite line must name both picks, each prefixed with @, in picking order.
		printed("@风中追风@北京老王");
		// Sending empties the picks.
		assertTrue(app.save.isEmpty());
	}

	@Test
	public void weiboUserInfoLostLeavesSignedOut() throws Exception {
		launchRegistered("断网");
		app.m_MainMenu.sinaCallbackBack(null); // the invite panel's Weibo button: sign-in succeeds
		networkOff(); // and the user-info request that follows gets no answer
		idle(0.3);
		// A lost user-info answer must undo the sign-in that just succeeded.
		assertEquals(0, LogoActivity.sina_login);
	}

	@Test
	public void smsInviteOpensComposer() throws Exception {
		launchRegistered("短信");
		tap(260, 92);
		tap(570, 110);
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, i.getAction());
		// The composer opens with no recipient and a body preset from Def.SMS_STRING.
		assertEquals("smsto:", i.getDataString());
		assertEquals(Def.SMS_STRING, i.getStringExtra("sms_body"));
	}

	@Test
	public void weiboNameBindsAndFriendRankingLists() throws Exception {
		// This player exists on the server but never binds a Weibo name.
		new Player(3, "没绑定").close();
		launchRegistered("微博人");
		weiboPanel();
		printed("WB_NICENAME reserve 0 len 305");
		tap(92, 34);
		until(() -> attached(app.m_al, app.rankroomlist), "ranking");
		tap(726, 375);
		until(() -> attached(app.m_al, app.friendroomlist), "friend ranking");
		// The friend ranking holds only the bound player, so the unbound one is left out.
		assertEquals(1, app.arrFriend.size());
		assertEquals("微博人", app.arrFriend.get(0).name);
		assertEquals(1, app.arrFriendDown.size());
		for (TextView t : new TextView[] { app.tx_friend_top, app.tx_friend_name, app.tx_friend_win })
			assertTrue(attached(app.m_al, t));
	}
}
