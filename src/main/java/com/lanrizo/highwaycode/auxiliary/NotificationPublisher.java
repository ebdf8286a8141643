/*
 * Posts a Notification that a broadcast carries as a parcelable extra, using the id from a second
 * extra.
 */
package com.lanrizo.highwaycode.auxiliary;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationPublisher extends BroadcastReceiver
{

public static String EXTRA_NOTIFICATION_ID = "notification_id";

public static String EXTRA_NOTIFICATION_KEY = "notification_key_string";

@Override
public void onReceive(Context context, Intent intent)
{
Notification notification = intent.getParcelableExtra(EXTRA_NOTIFICATION_KEY);
int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
// Only id 11 is posted; any other id is dropped, including 0 when the id extra is absent.
if(notificationId==11)
{
NotificationManager notificationManager =  (NotificationManager) context
.getSystemService(Context.NOTIFICATION_SERVICE);
// Posting with an id that is already showing replaces that notification.
notificationManager.notify(notificationId, notification);
}
}
}
