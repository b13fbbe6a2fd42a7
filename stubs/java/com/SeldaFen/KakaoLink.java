// Stand-in for the KakaoLink helper (shares a link through the KakaoTalk app): a kakaolink:// view
// intent carrying the url-encoded fields, and whether some installed app answers it.
package com.SeldaFen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class KakaoLink {
	private final Context context;
	private final Intent intent;

	public KakaoLink(Context context, String url, String appId, String appVersion, String message,
			String encoding) throws UnsupportedEncodingException {
		this.context = context;
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse("kakaolink://sendurl?msg="
				+ URLEncoder.encode(message, encoding) + "&url=" + URLEncoder.encode(url, encoding)
				+ "&appid=" + URLEncoder.encode(appId, encoding) + "&appver="
				+ URLEncoder.encode(appVersion, encoding) + "&encoding=" + URLEncoder.encode(encoding, encoding)));
	}

	public boolean isAvailable() {
		return !context.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public Intent getIntent() {
		return intent;
	}
}
