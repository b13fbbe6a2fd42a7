/*
 * Keeps its state in two fields. current is the activity that every step, find, tapGame and report
 * act on, and controller is the Robolectric handle used for configuration changes. Both are
 * replaced whenever run() or a push step builds a newly started activity. start() reads the
 * arguments, fixes the server address and launches the first activity. It then alternates steps
 * with run() so that each step's effects settle, and ends with report().
 */
package com.SeldaFen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import quizserver.QuizServer;

/**
 * The app's start: launches beginActivity under Robolectric on a landscape 800x480 screen, runs the
 * main looper in real time, follows the activities it starts and the orientation they ask for (printing
 * each started intent that no activity of this app takes), carries out the steps given in
 * -Dapp.args, then prints the activity reached and its texts and writes a screenshot.
 * app.args: server=HOST:PORT (127.0.0.1:12001; a stand-in is started there when none answers),
 * seconds=N (time to run before and after the steps), phone=DIGITS, out=FILE.png, network=off (the
 * device reports no connected network), and steps separated by spaces: tap:ID (touch down and up on
 * a view by id name), click:ID, xy:X,Y (a tap on the game screen in its design coordinates), row:N
 * (a tap on row N of the shown list), wait:SECONDS, back (the back key, down and up), dialog:BUTTON (-1 positive,
 * -2 negative, -3 neutral), type:TEXT (into the open dialog's or the focused edit box) and
 * push:TEXT (a push notice with that text arrives and its notification is opened).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	/**
	 * Replaced each time a started activity is built, so later steps always act on the newest
	 * activity.
	 */
	Activity current;
	org.robolectric.android.controller.ActivityController<? extends Activity> controller;

	@Test
	public void start() throws Exception {
		String server = "127.0.0.1:12001", out = "target/screen.png", phone = null;
		double seconds = 4;
		boolean offline = false;
		StringBuilder steps = new StringBuilder();
		// An unset property gives "", which splits into one empty token that every branch skips.
		// Tokens starting with ${ are dropped rather than taken as steps.
		for (String arg : System.getProperty("app.args", "").trim().split("\\s+")) {
			if (arg.startsWith("server=")) server = arg.substring(7);
			else if (arg.startsWith("seconds=")) seconds = Double.parseDouble(arg.substring(8));
			else if (arg.startsWith("phone=")) phone = arg.substring(6);
			else if (arg.startsWith("out=")) out = arg.substring(4);
			else if (arg.equals("network=off")) offline = true;
			else if (arg.length() > 0 && !arg.startsWith("${")) steps.append(arg).append(' ');
		}
		String host = server.substring(0, server.lastIndexOf(':'));
		int port = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
		Def.SERVER_ADDRESS = host;
		Def.SERVER_PORT = port;
		// The connection only probes whether something is listening. On any failure, QuizServer is
		// started on the same port from stubs/server.
		try (Socket s = new Socket(host, port)) {
			System.out.println("server: " + server);
		} catch (Exception e) {
			QuizServer.start(port, new File("stubs/server"));
			System.out.println("server: stand-in started on " + server);
		}
		// Every MediaPlayer data source gets a 600000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		if (phone != null)
			shadowOf((android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
					.getSystemService(android.content.Context.TELEPHONY_SERVICE)).setLine1Number(phone);

		if (offline)
			AppTestBase.networkOff();
		// setup() takes the activity through create, start and resume, so its views exist before
		// the first run().
		controller = Robolectric.buildActivity(beginActivity.class).setup();
		current = controller.get();
		run(seconds);
		for (String step : steps.toString().trim().split(" ")) {
			if (step.isEmpty()) continue;
			System.out.println("step: " + step);
			// Takes everything after the first colon. For back, which has no colon, indexOf gives
			// -1 and v is the whole step, which is then unused.
			String v = step.substring(step.indexOf(':') + 1);
			if (step.startsWith("tap:")) {
				View view = find(v);
				// Both events carry time 0 and position 1,1, so the view is pressed near its
				// top-left corner, not at its centre.
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
			} else if (step.startsWith("click:")) {
				find(v).performClick();
			} else if (step.startsWith("xy:")) {
				String[] p = v.split(",");
				tapGame(Float.parseFloat(p[0]), Float.parseFloat(p[1]));
			} else if (step.startsWith("row:")) {
				// Takes the first visible ListView under the decor view. The row view is built
				// fresh from the adapter, so N is an adapter position and the row need not be on
				// screen.
				android.widget.ListView lv = (android.widget.ListView) findView(current.getWindow().getDecorView(), android.widget.ListView.class);
				int n = Integer.parseInt(v);
				lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, n);
			} else if (step.startsWith("wait:")) {
				run(Double.parseDouble(v));
				// This skips the one-second settle at the end of the loop, so wait:2 runs two
				// seconds rather than three.
				continue;
			} else if (step.equals("back")) {
				current.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
				current.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
			} else if (step.startsWith("dialog:")) {
				((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Integer.parseInt(v)).performClick();
			} else if (step.startsWith("type:")) {
				Dialog d = ShadowDialog.getLatestDialog();
				// An open dialog comes first, and its last EditText is chosen. Otherwise the
				// focused view is used, or the activity's last EditText if focus is not on a
				// TextView.
				View f = d != null && d.isShowing() ? lastEdit(d.getWindow().getDecorView()) : current.getCurrentFocus();
				((TextView) (f instanceof TextView ? f : lastEdit(current.getWindow().getDecorView()))).setText(v);
			} else if (step.startsWith("push:")) {
				android.app.Application a = org.robolectric.RuntimeEnvironment.getApplication();
				// The text goes in as the msg extra of a broadcast limited to this package. Half a
				// second of looper time lets the app post its notification.
				a.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(a.getPackageName()).putExtra("msg", v));
				run(0.5);
				android.app.NotificationManager nm = (android.app.NotificationManager) a.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
				java.util.List<android.app.Notification> all = shadowOf(nm).getAllNotifications();
				// The newest notification is taken as the one just posted. The activity its
				// content intent starts is read from the application's queue of started
				// activities, not from current's.
				System.out.println("notification: " + shadowOf(all.get(all.size() - 1)).getContentText());
				all.get(all.size() - 1).contentIntent.send();
				Intent next = shadowOf(a).getNextStartedActivity();
				@SuppressWarnings("unchecked")
				Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
				controller = Robolectric.buildActivity(c, next).setup();
				current = controller.get();
				System.out.println("activity: " + c.getSimpleName());
			}
			// Every step except wait is followed by one second of real time.
			run(1);
		}
		run(seconds);
		report(out);
	}

	/** runs the main looper for the given real time, following started activities */
	void run(double seconds) throws InterruptedException {
		// Each pass advances the main looper by the real time since the previous pass. Delayed
		// posts, such as a 1000 ms postDelayed, therefore fire after about the same wall time as
		// on a device.
		long last = System.currentTimeMillis(), end = last + (long) (seconds * 1000);
		while (last < end) {
			long now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
			last = now;
			// When the requested orientation and the configuration disagree, the qualifiers switch
			// between 800x480 landscape and 480x800 portrait, and the controller applies the
			// change. Any request other than portrait counts as landscape.
			boolean portrait = current.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			if (portrait != (current.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT)) {
				org.robolectric.RuntimeEnvironment.setQualifiers(portrait ? "w480dp-h800dp-port" : "w800dp-h480dp-land");
				controller.configurationChange(org.robolectric.RuntimeEnvironment.getApplication().getResources().getConfiguration());
			}
			// At most one started intent is taken per pass. An intent with no component, or one
			// whose class is not on the classpath, is printed instead of launched.
			Intent next = shadowOf(current).getNextStartedActivity();
			if (next != null) {
				try {
					if (next.getComponent() == null)
						throw new ClassNotFoundException(next.toString());
					@SuppressWarnings("unchecked")
					Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					controller = Robolectric.buildActivity(c, next).setup();
					current = controller.get();
					System.out.println("activity: " + c.getSimpleName());
				} catch (ClassNotFoundException e) {
					System.out.println("intent: " + next);
				}
			}
			// The 20 ms sleep lets background threads, such as the app's socket, make progress
			// between passes.
			Thread.sleep(20);
		}
	}

	/**
	 * The id name is resolved in the com.SeldaFen package. The view is looked for in current first
	 * and then in the latest dialog, even one that is no longer showing.
	 */
	View find(String idName) {
		int id = current.getResources().getIdentifier(idName, "id", "com.SeldaFen");
		View v = current.findViewById(id);
		Dialog d = ShadowDialog.getLatestDialog();
		if (v == null && d != null)
			v = d.findViewById(id);
		if (v == null)
			throw new IllegalArgumentException("no view " + idName);
		return v;
	}

	/**
	 * Walks depth-first and keeps overwriting found, so the last EditText in tree order wins.
	 * Returns null when there is none.
	 */
	static View lastEdit(View v) {
		View found = v instanceof android.widget.EditText ? v : null;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View c = lastEdit(((ViewGroup) v).getChildAt(i));
				if (c != null) found = c;
			}
		return found;
	}

	/** a tap on the game view at design coordinates (y up) */
	void tapGame(float x, float y) {
		View root = current.getWindow().getDecorView();
		View gl = findView(root, org.cocos2d.opengl.CCGLSurfaceView.class);
		// Scales design units to view pixels and flips y. With an 800x480 design size and a view
		// of the same size, xy:100,80 becomes pixel 100,400.
		float vx = x * gl.getWidth() / CCDirector.sharedDirector().winSize().width;
		float vy = gl.getHeight() - y * gl.getHeight() / CCDirector.sharedDirector().winSize().height;
		long t = SystemClock.uptimeMillis();
		gl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
		gl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vx, vy, 0));
	}

	/**
	 * Returns the first view of the type in depth-first order whose own visibility is VISIBLE, or
	 * null.
	 */
	static View findView(View v, Class<?> type) {
		if (type.isInstance(v) && v.getVisibility() == View.VISIBLE)
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View c = findView(((ViewGroup) v).getChildAt(i), type);
				if (c != null) return c;
			}
		return null;
	}

	void report(String out) throws Exception {
		System.out.println("== activity: " + current.getClass().getSimpleName());
		texts(current.getWindow().getDecorView(), "");
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			System.out.println("== dialog:");
			texts(d.getWindow().getDecorView(), "");
		}
		View root = current.getWindow().getDecorView();
		// Each side is at least 1, because createBitmap rejects a zero size, which a decor view
		// that has not been laid out would give.
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		if (d != null && d.isShowing()) {
			View dv = d.getWindow().getDecorView();
			Canvas c = new Canvas(bmp);
			// The dialog is drawn centred over the activity. With an 800x480 root and a 400x200
			// dialog, the canvas shifts by 200,140.
			c.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
			dv.draw(c);
		}
		// Creates missing parent directories, so that out can name a path in a new folder.
		new File(out).getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream f = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		System.out.println("== screenshot: " + new File(out).getAbsolutePath());
	}

	static void texts(View v, String indent) {
		// Hidden subtrees are skipped entirely, and only non-empty texts are printed, in tree
		// order.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("text: " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), indent);
	}
}
