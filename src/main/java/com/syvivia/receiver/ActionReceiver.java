/*
 * Hands every broadcast to a subclass by its action. onReceive takes the action out of the intent
 * and passes it, with the context and the intent, to onReceiveAction.
 */
package com.syvivia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver that hands each broadcast's action to onReceiveAction; tag names the subclass in logs.
 */
public abstract class ActionReceiver extends BroadcastReceiver
{
	protected String tag = getClass().getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Intent.getAction returns null when the sender set no action, and the null is passed on
		// as it is.
		onReceiveAction(context, intent.getAction(), intent);
	}

	public abstract void onReceiveAction(Context context, String action, Intent intent);
}
