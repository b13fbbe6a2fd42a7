// Stand-in for the Sina Weibo game SDK (com.weiyouxi.android.sdk.Wyx): sign-in, user info and friend
// pages of one account read from stubs/weibo/account.json (or the path in -Dweibo.account).
package com.weiyouxi.android.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.weiyouxi.android.sdk.util.WyxAsyncRunner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Wyx {
	private static final Wyx instance = new Wyx();
	private Context context;
	private String userId, sessionKey;

	public static Wyx getInstance() {
		return instance;
	}

	public void init(Context context, String appKey, String appSecret, String appId) {
		this.context = context.getApplicationContext();
	}

	/** Answers (on the caller's thread) the account's screen_name and verified_type; "" when offline. */
	public void showUserInfo(String uid, WyxAsyncRunner.RequestListener listener) {
		String answer = "";
		try {
			JSONObject a = account();
			if (a != null)
				answer = new JSONObject().put("id", a.getString("uid"))
						.put("screen_name", a.getString("screen_name"))
						.put("verified_type", a.getInt("verified_type")).toString();
		} catch (Exception e) {
			answer = "";
		}
		listener.onComplete(answer);
	}

	/** Signs the account in; the handler gets what 1 on success, 0 when offline or no account. */
	public void openLoginWebView(Handler handler) {
		JSONObject a = account();
		if (a != null) {
			userId = a.optString("uid");
			sessionKey = a.optString("session_key");
		}
		handler.sendEmptyMessage(a != null ? 1 : 0);
	}

	public String getCurrentUserId() {
		return userId;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	/** Answers page (from 1) of count friends of the signed-in account as {"users":[{"screen_name":..}]}. */
	public void userFriends(int page, int count, int flag, WyxAsyncRunner.RequestListener listener) {
		String answer = "";
		try {
			JSONObject a = userId == null ? null : account();
			if (a != null) {
				JSONArray friends = a.getJSONArray("friends"), users = new JSONArray();
				for (int i = Math.max(0, (page - 1) * count); i < friends.length() && i < page * count; i++)
					users.put(new JSONObject().put("screen_name", friends.getString(i)));
				answer = new JSONObject().put("users", users).toString();
			}
		} catch (Exception e) {
			answer = "";
		}
		listener.onComplete(answer);
	}

	/** The account file, or null when no network is connected or the file can't be read. */
	private JSONObject account() {
		ConnectivityManager cm = context == null ? null
				: (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
		if (ni == null || !ni.isConnected())
			return null;
		File f = new File("stubs/weibo/account.json");
		if (!f.isFile() && System.getProperty("weibo.account") != null)
			f = new File(System.getProperty("weibo.account"));
		try {
			return new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}
}
