/*
 * Forwards debug messages to the platform log under a tag.
 */
package com.SeldaFen;

import android.util.Log;

/** Debug log wrapper. */
public class MyLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
