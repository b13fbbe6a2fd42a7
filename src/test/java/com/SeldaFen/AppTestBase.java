/*
 * Gives each test its own QuizServer and points Def at it before the app is launched. stopServer
 * closes the server and ends the cocos2d director. Time moves only through step(), which idle,
 * until and Player.await all call, so the main looper keeps running while a test waits on the app
 * or on a socket. Player is an extra client whose reader thread queues packets for await.
 */
package com.SeldaFen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import quizserver.QuizServer;

/** Starts the server stand-in on a free port, points the app at it and drives the app in real time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	/**
	 * Charset used to encode nicknames in packet bodies.
	 */
	static final Charset GB = Charset.forName("GB2312");
	protected QuizServer server;
	protected SeldaFen app;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back through getPort.
		server = QuizServer.start(0, new File("stubs/server"));
		Def.SERVER_ADDRESS = "127.0.0.1";
		Def.SERVER_PORT = server.getPort();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		LogoActivity.sina_login = 0;
	}

	@After
	public void stopServer() {
		server.close();
		CCDirector.sharedDirector().end();
	}

	/** the device reports no connected network */
	static void networkOff() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The same DISCONNECTED info is set both as the active network and for TYPE_MOBILE, so a
		// lookup by either route finds no connection.
		NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setActiveNetworkInfo(off);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, off);
	}

	/** launches the game activity, as LogoActivity does, and waits for its login answer */
	protected SeldaFen launch() {
		// SeldaFen is built directly here, so the static util that LogoActivity would set is
		// filled in first.
		LogoActivity.util = new SharedPreferencesUtils(org.robolectric.RuntimeEnvironment.getApplication(), "setting_name");
		app = Robolectric.buildActivity(SeldaFen.class).setup().get();
		until(() -> app.m_socket.isConnect(), "login sent");
		idle(0.5);
		return app;
	}

	/** registers an account for phone 0 beforehand, so that the app logs straight in */
	protected SeldaFen launchRegistered(String nick) throws Exception {
		Player p = new Player(0);
		// The register body is 28 bytes, with the GB2312 nick copied from offset 8. A nick longer
		// than 20 encoded bytes makes arraycopy throw.
		byte[] body = new byte[28];
		System.arraycopy(nick.getBytes(GB), 0, body, 8, nick.getBytes(GB).length);
		p.send(Def.CMD_REGISTER, 0, body);
		p.await(Def.CMD_REGISTER);
		p.close();
		launch();
		until(() -> app.m_strNick.equals(nick), "logged in as " + nick);
		return app;
	}

	/** runs the main looper for this much real time */
	protected void idle(double seconds) {
		// Each step gives the looper 50 ms but sleeps only about 10 ms, so looper time can run
		// ahead of the clock, unlike AppStart.run.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end)
			step();
	}

	/**
	 * The condition is checked before each step, so one that is already true returns at once. The
	 * test fails after 15 seconds of real time.
	 */
	protected void until(BooleanSupplier cond, String what) {
		long end = System.currentTimeMillis() + 15000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for: " + what);
			step();
		}
	}

	static void step() {
		// The 10 ms sleep lets the app's network threads deliver results for the next pass to
		// handle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** a tap on the game view at design coordinates (y up), as a finger would make it */
	protected void tap(float x, float y) {
		View gl = find(app.m_al, CCGLSurfaceView.class);
		float vx = x * gl.getWidth() / CCDirector.sharedDirector().winSize().width;
		// The mapping is the same as AppStart.tapGame: y counts up from the bottom in design units
		// and down from the top in pixels.
		float vy = gl.getHeight() - y * gl.getHeight() / CCDirector.sharedDirector().winSize().height;
		long t = SystemClock.uptimeMillis();
		gl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
		gl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vx, vy, 0));
		idle(0.3);
	}

	/**
	 * Unlike AppStart.findView, this ignores visibility and returns the first match in depth-first
	 * order, or null.
	 */
	static View find(View v, Class<?> type) {
		if (type.isInstance(v))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View c = find(((ViewGroup) v).getChildAt(i), type);
				if (c != null)
					return c;
			}
		return null;
	}

	protected static boolean attached(ViewGroup parent, View v) {
		// Tests direct parenthood only, and returns false for a null view.
		return v != null && v.getParent() == parent;
	}

	/** a second player speaking the protocol to the stand-in */
	protected class Player implements AutoCloseable {
		final Socket socket;
		final OutputStream out;
		/**
		 * Each entry is a 16-byte header and its body, filled by the reader thread and drained by
		 * await.
		 */
		final LinkedBlockingQueue<byte[][]> in = new LinkedBlockingQueue<>();
		int id;

		Player(int phone) throws Exception {
			socket = new Socket("127.0.0.1", server.getPort());
			out = socket.getOutputStream();
			Thread t = new Thread(() -> {
				try {
					DataInputStream r = new DataInputStream(socket.getInputStream());
					// Reads frames until the socket fails or closes, taking the body length from
					// header offset 4. The exception that ends the loop is swallowed.
					while (true) {
						byte[] h = new byte[16];
						r.readFully(h);
						byte[] d = new byte[ClientSocket.reverseByte4ToInt(h, 4)];
						r.readFully(d);
						in.add(new byte[][] { h, d });
					}
				} catch (Exception e) {
				}
			});
			// A daemon thread, so an unclosed Player does not keep the JVM running.
			t.setDaemon(true);
			t.start();
			byte[] login = new byte[24];
			// The login body is 24 bytes, with the phone number at offset 0. id is set only when
			// the answer body has at least 4 bytes.
			ClientSocket.reverseIntToByte4(login, phone, 0);
			send(Def.CMD_LOGIN, 0, login);
			byte[][] r = await(Def.CMD_LOGIN);
			if (r[1].length >= 4)
				id = ClientSocket.reverseByte4ToInt(r[1], 0);
		}

		/** logs in a new account for this phone under the given name */
		Player(int phone, String nick) throws Exception {
			this(phone);
			byte[] body = new byte[28];
			System.arraycopy(nick.getBytes(GB), 0, body, 8, nick.getBytes(GB).length);
			send(Def.CMD_REGISTER, 0, body);
			// Replaces the login id with the one in the register answer.
			id = ClientSocket.reverseByte4ToInt(await(Def.CMD_REGISTER)[1], 0);
		}

		void send(int cmd, int reserve, byte[] body) throws Exception {
			byte[] h = new byte[16];
			// The header holds the identifier at offset 0, the body length at 4, a 2-byte command
			// at 8, the version byte at 10 and reserve at 12. Tests use reserve for arguments such
			// as the answer side.
			ClientSocket.reverseIntToByte4(h, ClientSocket.SKT_IDENTIFIER, 0);
			ClientSocket.reverseIntToByte4(h, body.length, 4);
			ClientSocket.reverseIntToByte2(cmd, h, 8);
			h[10] = Def.QUIZ_VERSION;
			ClientSocket.reverseIntToByte4(h, reserve, 12);
			out.write(h);
			out.write(body);
			out.flush();
		}

		/** the next packet of this command (others are skipped), as {header, body} */
		byte[][] await(int cmd) throws Exception {
			long end = System.currentTimeMillis() + 15000;
			while (System.currentTimeMillis() < end) {
				// Packets of other commands are removed and lost. While the queue is empty, the
				// app's looper is stepped so the app keeps running.
				byte[][] p = in.poll(20, TimeUnit.MILLISECONDS);
				if (p != null && ClientSocket.reverseByte2ToInt(p[0], 8) == cmd)
					return p;
				if (p == null)
					step();
			}
			// fail throws, so the return is never reached.
			fail("player got no packet " + cmd);
			return null;
		}

		public void close() throws Exception {
			socket.close();
		}
	}
}
