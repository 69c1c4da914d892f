/*
 * Logs the network status text from NetworkUtils each time the receiver gets the
 * connectivity-change action, and ignores any other action.
 */
package com.syvivia.receiver;

import android.content.Context;
import android.content.Intent;

import app.media.Logger;

import com.syvivia.utils.NetworkUtils;

public class NetworkChangeReceiver extends ActionReceiver
{

	public static String connectivityChangeAction = "android.net.conn.CONNECTIVITY_CHANGE";
	/**
	 * Logs the current network status when connectivity changes.
	 */
	@Override
	public void onReceiveAction(Context context, String action, Intent intent)
	{
		// action is dereferenced here, so the caller must pass a non-null action.
		if (action.equals(connectivityChangeAction)) {
			String networkStatus = NetworkUtils.getNetworkStatus(context);
			Logger.log(tag, networkStatus);
		}
	}

}
