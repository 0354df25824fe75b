/*
 * Broadcast receiver that posts the same fixed match-alert notification for every broadcast it
 * receives, whatever the intent contains. Tapping the notification opens MainActivity through a
 * back stack built from MainActivity's declared parents. On Android O and later, the notification
 * is tagged with a channel, and that channel is created before posting.
 */
package com.pelrorex.cricketfever.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelrorex.cricketfever.MainActivity;
import com.pelrorex.cricketfever.R;

public class MyNotificationPublisher extends BroadcastReceiver {
 
    /**
     * setChannelId and the NotificationChannel must use this same id, or Android O and later will
     * not show the notification.
     */
    private static final String CHANNEL_ID = "this.is.my.channelId";
 
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intent that opens MainActivity
        Intent currentIntent = new Intent(context, MainActivity.class);
 
        //Build the Stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for MainActivity in the manifest, so Back from the
        // opened screen follows that hierarchy.
        stackBuilder.addParentStack(MainActivity.class);
        //Finally add the intent we just created
        stackBuilder.addNextIntent(currentIntent);
        //Use the stackbuilder to build our pending intent!
        //We can also use the FLAG_UPDATE_CURRENT so that the intent is updated if it is already created
        PendingIntent mClick = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder nBuilder = new Notification.Builder(context);
        nBuilder.setContentTitle("Cricket Match Alert!").setContentText("Watch exciting matches and get the fastest score. Open the app now.")
                .setTicker("Scoregram").setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(mClick);

        // setChannelId exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nBuilder.setChannelId(CHANNEL_ID);
        }

        Notification notification = nBuilder.build();
        // Initialize Notification Manager
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel that already exists does not duplicate it, so doing this on every
        // broadcast leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "NotificationDemo";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // With the fixed id 0, each new alert replaces the previous one instead of stacking beside
        // it.
        mNotificationManager.notify(0, notification);
    }
 
}
