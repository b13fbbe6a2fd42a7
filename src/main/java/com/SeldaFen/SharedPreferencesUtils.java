/*
 * Wraps one private SharedPreferences file, opened once in the constructor. Each commit method
 * writes a single key at once with commit(), and each getter returns the stored value or the
 * caller's default when the key is absent.
 */
package com.SeldaFen;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings kept in the private SharedPreferences file of the given name. */
public class SharedPreferencesUtils {
	private final SharedPreferences sp;

	public SharedPreferencesUtils(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void commitInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public void commitBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}
}
