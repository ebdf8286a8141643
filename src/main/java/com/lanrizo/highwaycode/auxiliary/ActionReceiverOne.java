/*
 * Handles a referral broadcast: when the analytics_enabled_current_value setting in app_settings
 * is on, or has never been set, it reads the referrer string and numeric value extras from the
 * intent.
 */
package com.lanrizo.highwaycode.auxiliary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ActionReceiverOne extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{

		SharedPreferences prefs = context.getSharedPreferences(
				"app_settings", Context.MODE_PRIVATE);
		boolean enabled = prefs.getBoolean("analytics_enabled_current_value",
				true);

		if (enabled)
		{
			intent.getStringExtra("referral_event_referrer");
			// Gives -1 when the intent has no value extra.
			intent.getDoubleExtra("referral_event_value", -1);
		}

	}

}
