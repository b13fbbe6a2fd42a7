/*
 * Sends push broadcasts to the manifest's receiver with no network involved. A RECEIVE broadcast
 * must post a notification whose intent opens DialogActivity, and the tests check that activity's
 * dialog and what its button does. The "执行" button ends in System.exit, so blockExit installs a
 * SecurityManager that turns the exit into a SecurityException, and each test clears it again in
 * finally. REGISTRATION broadcasts must store the registration id in Def.C2DM_KEY only when no
 * error extra comes with them.
 */
package com.SeldaFen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** C2DM pushes through the manifest's receiver, its notification and DialogActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	final Application ctx = RuntimeEnvironment.getApplication();

	void broadcast(Intent i) {
		ctx.sendBroadcast(i);
		// Idling the main looper runs the receiver before the caller looks at its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** a RECEIVE push with this msg, then its notification tapped: DialogActivity's dialog */
	AlertDialog push(String msg, String noticeText) {
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing earlier notifications leaves this push's notification as the only one, so
		// get(0) is that notification.
		nm.cancelAll();
		broadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("msg", msg));
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(noticeText, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// contentIntent is a PendingIntent. The shadow returns the Intent it wraps, which must
		// target DialogActivity.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(DialogActivity.class.getName(), open.getComponent().getClassName());
		// setup() runs the create, start and resume steps, so the activity's dialog is showing
		// when the latest one is read.
		Robolectric.buildActivity(DialogActivity.class, open).setup();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog d) {
		return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
	}

	/** System.exit throws instead of ending the tests */
	static void blockExit() {
		// checkPermission allows everything, so installing and removing the manager still works.
		// Only checkExit throws, and its message carries the exit status.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
	}

	@Test
	public void receiveShowsDialogForEachKindOfNotice() {
		// "def" splits a push into a title and a body. For example, "今晚八点defOX大赛" becomes "今晚八点
		// OX大赛" in the notification and "今晚八点\nOX大赛" in the dialog. A link body leaves only "\n"
		// in the dialog and labels the button "连接", as a store link without "def" also does.
		AlertDialog d = push("新题上线defhttp://quiz.example/new", "新题上线 ");
		assertEquals("新题上线\n", message(d));
		assertEquals("连接", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		d = push("去商店看看ozstore://app/1", "去商店看看");
		assertEquals("去商店看看", message(d));
		assertEquals("连接", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		d = push("今晚八点defOX大赛", "今晚八点 OX大赛");
		assertEquals("今晚八点\nOX大赛", message(d));
		assertEquals("执行", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		blockExit(); // its click ends with System.exit
		try {
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Reached only if the click returned without calling System.exit.
			fail("no exit");
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(null);
		}
		// Before exiting, the click must have started the game's main activity.
		Intent started = shadowOf(ctx).getNextStartedActivity();
		assertEquals(SeldaFen.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void storeLinkWithoutStoreAppShowsErrorAndStays() {
		AlertDialog d = push("去商店看看ozstore://app/1", "去商店看看");
		// With checkActivities(true), starting an activity that nothing resolves throws instead of
		// being recorded.
		shadowOf(ctx).checkActivities(true); // no app on the device takes the store link
		blockExit();
		try {
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setSecurityManager(null);
		}
		// An error dialog must appear, and the failed store link must not end the process.
		assertEquals("本终端机没有设置 U+AppMarket", message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void registrationErrorLeavesKeyUnset() {
		// The key is reset first so the assertion shows the failed broadcast changed nothing, even
		// though it carried an id.
		Def.C2DM_KEY = "";
		broadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-1")
				.putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertEquals("", Def.C2DM_KEY);
		broadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-2"));
		// A REGISTRATION with no error extra stores its id.
		assertEquals("reg-2", Def.C2DM_KEY);
	}
}
