/*
 * Covers the way into the game: the timed logo swap, LogoActivity's toggles, back dialog, offline
 * handling and sign-in buttons, the what's-new pager, the animation screen, ClientSocket reading a
 * header across a dropped connection, and SeldaFen building its menu scene. fresh() zeroes the
 * static sound and music flags before each test and opens the setting_name preferences the tests
 * read back. next() takes the activity the previous screen started, checks its class and builds it
 * from that same intent, so screens chain as they would on a device.
 */
package com.SeldaFen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: logos, LogoActivity, the what's-new screen and SeldaFen's menu scene. */
public class StartTest extends AppTestBase {
	SharedPreferencesUtils prefs;

	@Before
	public void fresh() {
		// These static flags outlive a single test, so each test starts with both set to 0.
		LogoActivity.sound = LogoActivity.music = 0;
		prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "setting_name");
	}

	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// getNextStartedActivity consumes the intent, so a second call sees the activity started
		// after it, if any.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull(cls.getSimpleName() + " started", i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	static void press(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 5, 5, 0));
		// Idling the main looper runs the click's posted work before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int res(android.graphics.drawable.Drawable d) {
		// Images are compared by the resource id they were created from, not by their pixels.
		return shadowOf(d).getCreatedFromResId();
	}

	static LogoActivity logo() {
		return Robolectric.buildActivity(LogoActivity.class).setup().get();
	}

	@Test
	public void logosLeadToLogoActivity() {
		beginActivity b = Robolectric.buildActivity(beginActivity.class).setup().get();
		assertEquals(R.drawable.sinia_logo, res(b.iv1.getDrawable()));
		// After 3 s the second logo must show, but no activity may have started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(R.drawable.b2, res(b.iv1.getDrawable()));
		assertNull(shadowOf(b).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Two more seconds finish this screen and start LogoActivity with its guest button
		// visible.
		assertTrue(b.isFinishing());
		assertEquals(View.VISIBLE, next(b, LogoActivity.class).guestlogin.getVisibility());
	}

	@Test
	public void soundAndMusicTogglesCycleAndPersist() {
		LogoActivity a = logo();
		a.im1.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.sound_x, res(a.im1.getBackground()));
		// The first click turns sound off (sound_x, is_state 1), and the second turns it back on
		// (sound_o, 0).
		assertEquals(1, prefs.getInt("is_state", -1));
		a.im1.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.sound_o, res(a.im1.getBackground()));
		assertEquals(0, prefs.getInt("is_state", -1));
		a.im2.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		LogoActivity.sound = LogoActivity.music = 0; // a new process
		LogoActivity b = logo();
		// A new LogoActivity must restore both toggles from the preferences, including music off
		// as 1.
		assertEquals(R.drawable.sound_o, res(b.im1.getBackground()));
		assertEquals(R.drawable.music_x, res(b.im2.getBackground()));
		assertEquals(1, LogoActivity.music);
	}

	@Test
	public void backAsksToQuit() {
		LogoActivity a = logo();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("确认退出", shadowOf(d).getTitle().toString());
		// The neutral button only closes the dialog, and the activity keeps running.
		d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
	}

	@Test
	public void offlineBothButtonsShowNetworkFailure() {
		networkOff();
		LogoActivity a = logo();
		assertFalse(JWNetworkInfo.IsWifiAvailable(a) || JWNetworkInfo.Is3GAvailable(a));
		for (View button : new View[] { a.guestlogin, a.sinalogin }) {
			press(button);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(d.isShowing());
			assertEquals("网络故障", shadowOf(d).getTitle().toString());
			d.dismiss();
			// Resetting makes the next iteration's getLatestAlertDialog return that button's
			// dialog, not this one.
			ShadowAlertDialog.reset();
		}
		assertNull(shadowOf(a).getNextStartedActivity());
		// Neither offline press may start an activity or mark a sign-in.
		assertEquals(0, LogoActivity.sina_login);
	}

	@Test
	public void firstRunGuestPagesWhatsNewIntoGame() {
		LogoActivity a = logo();
		press(a.guestlogin);
		TestWeiXinWhatsNewActivity w = next(a, TestWeiXinWhatsNewActivity.class);
		ScrollLayout pages = (ScrollLayout) w.findViewById(R.id.ScrollLayout);
		LinearLayout dots = (LinearLayout) w.findViewById(R.id.llayout);
		assertEquals(R.drawable.page_indicator_focused, res(((ImageView) dots.getChildAt(0)).getDrawable()));
		long t = SystemClock.uptimeMillis();
		// Dragging from x 600 to x 100 swipes left by one page and moves the focused dot with it.
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 200, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 350, 200, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 200, 0));
		assertEquals(1, pages.getCurScreen());
		assertEquals(R.drawable.page_indicator_focused, res(((ImageView) dots.getChildAt(1)).getDrawable()));
		assertEquals(R.drawable.page_indicator_unfocused, res(((ImageView) dots.getChildAt(0)).getDrawable()));
		// Tapping a dot jumps straight to its page.
		dots.getChildAt(4).performClick();
		assertEquals(4, pages.getCurScreen());
		w.findViewById(R.id.startBtn).performClick();
		// The start button stores is_state5, which makes a later run skip this screen.
		assertTrue(prefs.getBoolean("is_state5", false));
		idle(1.2);
		app = next(w, SeldaFen.class);
		until(() -> app.m_socket.isConnect(), "login sent");
		assertSame(app, SeldaFen.main);
	}

	@Test
	public void secondRunGoesStraightToGame() {
		// With is_state5 already true, the guest button must open the game directly.
		prefs.commitBoolean("is_state5", true);
		LogoActivity a = logo();
		press(a.guestlogin);
		assertEquals(SeldaFen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void weiboButtonSignsInToWhatsNew() {
		LogoActivity a = logo();
		press(a.sinalogin);
		next(a, TestWeiXinWhatsNewActivity.class);
		assertEquals(1, LogoActivity.sina_login);
		assertEquals("2035186473", com.weiyouxi.android.sdk.Wyx.getInstance().getCurrentUserId());
	}

	@Test
	public void weiboSignInOnLaterRunHidesGuestButtonNextStart() {
		prefs.commitBoolean("is_state5", true);
		press(logo().sinalogin);
		// A sign-in on a later run stores 3 under is_state2, and the next LogoActivity then hides
		// the guest button as GONE.
		assertEquals(3, prefs.getInt("is_state2", 0));
		assertEquals(View.GONE, logo().guestlogin.getVisibility());
	}

	@Test
	public void animationReturnsToLogoOnTap() {
		AinimationActivity a = Robolectric.buildActivity(AinimationActivity.class).setup().get();
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 240, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 400, 240, 0));
		// A tap must close the animation and start LogoActivity again.
		assertTrue(a.isFinishing());
		next(a, LogoActivity.class);
	}

	@Test
	public void reconnectAfterDropMidPacketReadsWholeHeaders() throws Exception {
		// The socket's reader may add to this list from a thread other than the one polling it.
		java.util.List<Integer> cmds = new java.util.concurrent.CopyOnWriteArrayList<>();
		ClientSocket s = new ClientSocket();
		// An anonymous SeldaFen subclass records only the command of each packet and ignores
		// disconnects.
		s.setMainApp(new SeldaFen() {
			public void ReadCB(int cmd, byte[] header, int headerLen, byte[] data, int len) {
				cmds.add(cmd);
			}

			public void DisconnectCB() {
			}
		});
		// A 16-byte header with the identifier in bytes 0 to 3 and CMD_LOGIN at OFFSET_CMD.
		byte[] h = new byte[16];
		ClientSocket.reverseIntToByte4(h, ClientSocket.SKT_IDENTIFIER, 0);
		ClientSocket.reverseIntToByte2(Def.CMD_LOGIN, h, ClientSocket.OFFSET_CMD);
		// The first connection sends 8 bytes and closes. The second sends the whole 16-byte
		// header.
		for (int half : new int[] { 8, 16 }) // first the line drops after half a header
			try (java.net.ServerSocket srv = new java.net.ServerSocket(0)) {
				assertTrue(s.connect("127.0.0.1", srv.getLocalPort()));
				try (java.net.Socket c = srv.accept()) {
					c.getOutputStream().write(h, 0, half);
					// With 8 bytes nothing can be read, so the loop moves on at once. With 16
					// bytes it waits for the packet.
					until(() -> half == 8 || !cmds.isEmpty(), "a packet read");
				}
				// The drop must be noticed before the next connect reuses the same ClientSocket.
				until(() -> !s.isConnect(), "drop noticed");
			}
		// Exactly one LOGIN must arrive. The 8 bytes left from the first connection must not
		// combine with the second header into a wrong packet.
		assertEquals(java.util.List.of(Def.CMD_LOGIN), cmds);
	}

	@Test
	public void gameBuildsMenuSceneAndSplashStartsLogin() {
		launch();
		assertSame(app, SeldaFen.main);
		// SeldaFen must have handed the director a running scene during launch.
		assertNotNull(CCDirector.sharedDirector().getRunningScene());
		assertFalse("splash timer fired", app.m_MainMenu.bShowLogo);
		assertFalse("waiting dialog closed by the answer", app.m_dlgNetwork.isShowing());
	}
}
