/*
 * Handles the two C2DM broadcasts. A registration reply stores its id in Def.C2DM_KEY when it
 * succeeds. A pushed message becomes a status-bar notification, and its text is saved in the
 * shared Def.receiveNoti, where DialogActivity reads it when the notification is tapped.
 */
package com.SeldaFen;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class C2DM_BroadcastReceiver extends BroadcastReceiver {

	static String registration_id = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		String intentName = intent.getAction();

		if (intentName.equals("com.google.android.c2dm.intent.REGISTRATION")) {

			handleRegistration(context, intent);

		} else if (intentName.equals("com.google.android.c2dm.intent.RECEIVE")) {

			NotificationManager mNotiManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification noti = new Notification(R.drawable.icon, "从QuizOX来的短信.", System.currentTimeMillis());
			noti.defaults |= Notification.DEFAULT_ALL; 
			noti.flags |= Notification.FLAG_AUTO_CANCEL;
			Def.receiveNoti = intent.getExtras().getString("msg");
			String tempString = Def.receiveNoti.replaceAll("def", " ");
			if(tempString.contains("http")){
				tempString = tempString.substring(0,tempString.indexOf("http"));
			}else if(tempString.contains("ozstore://")){
				tempString = tempString.substring(0,tempString.indexOf("ozstore://"));
			}
			Intent inten = new Intent(context,DialogActivity.class);
			inten.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Each new message overwrites Def.receiveNoti, so the dialog shows the latest message,
			// not necessarily the one whose notification was tapped.
			PendingIntent content = PendingIntent.getActivity(context, 0,inten, 0);
			noti.setLatestEventInfo(context, "SeldaFen", tempString, content);
			// Using the truncated clock as the id gives each message its own notification instead
			// of replacing the previous one.
			mNotiManager.notify((int) System.currentTimeMillis(), noti);
		}
	}

	private void handleRegistration(final Context context, Intent intent) {

		registration_id = intent.getStringExtra("registration_id");
		// The error extra is checked first, so a failed reply never updates Def.C2DM_KEY, even if
		// it carries an id.
		if (intent.getStringExtra("error") != null) {
			MyLog.d("C2DM_REGISTRATION",
					">>>>>Registration failed, should try again later.<<<<<");
		} else if (intent.getStringExtra("unregistered") != null) {
			MyLog.d("C2DM_REGISTRATION",
							">>>>>unregistration done, new messages from the authorized sender will be rejected<<<<<");
		} else if (registration_id != null) {
			MyLog.d("C2DM_REGISTRATION", "registration_id complete!!");
			Def.C2DM_KEY=registration_id;
		}
	}
	 private static class FakeHostnameVerifier implements HostnameVerifier {  

		    @Override  
		    public boolean verify(String hostname, SSLSession session) {  
		        return true;  
		    }  
		}
}
