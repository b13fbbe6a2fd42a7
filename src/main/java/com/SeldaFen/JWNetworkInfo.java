/*
 * Static checks of whether the Wi-Fi or the mobile data network is both available and connected,
 * queried through the system ConnectivityManager. Each method returns false when the manager is
 * missing or when the query throws.
 */
package com.SeldaFen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JWNetworkInfo {
	
	public static boolean IsWifiAvailable(Context context)
	{
		boolean bConnect = false;
		ConnectivityManager m_NetConnectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(m_NetConnectMgr != null)
		{
			try
			{
				// getNetworkInfo returns null when the device lacks this network type; the
				// resulting NullPointerException is caught below and gives false.
				NetworkInfo Info = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if ((Info.isAvailable()) && (Info.isConnected()))
				{
					bConnect = true;
				}
				else
				{
					bConnect = false;
				}
			}
			catch (Exception e)
			{
				bConnect = false;
			}
		}
		return bConnect;
	}
	public static boolean Is3GAvailable(Context context)
	{
		boolean bConnect = false;
		ConnectivityManager m_NetConnectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(m_NetConnectMgr != null)
		{
			try
			{
				// Same test as IsWifiAvailable, but for TYPE_MOBILE, the cellular data connection.
				NetworkInfo Info = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if ((Info.isAvailable()) && (Info.isConnected()))
				{
					bConnect = true;
				}
				else
				{
					bConnect = false;
				}
			}
			catch (Exception e)
			{
				bConnect = false;
			}
		}
		return bConnect;
	}
}
