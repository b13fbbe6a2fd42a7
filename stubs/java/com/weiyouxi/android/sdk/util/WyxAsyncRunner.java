// Stand-in for the Sina Weibo game SDK's request runner; the app uses only its listener type.
package com.weiyouxi.android.sdk.util;

public class WyxAsyncRunner {
	public interface RequestListener {
		void onComplete(String response);
	}
}
