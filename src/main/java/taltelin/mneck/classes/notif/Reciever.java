package taltelin.mneck.classes.notif;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import taltelin.mneck.MainActivity;
import taltelin.mneck.R;

/**
 * Fires for a reminder alarm: re-arms the alarms from tnotif, then posts the reminder under the
 * alarm's id. The extra is ALRMS_ID_FIRST + nid*100 + day offset.
 */
public class Reciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("extra", -1);
        NotificationClass notificationClass = new NotificationClass(context, (id - NorificationsSetter.ALRMS_ID_FIRST) / 100);
        // A reminder deleted since its alarm was set has no row and so no name: nothing to post.
        if (notificationClass.name.equals("")) return;
        // Re-arming cancels every posted notification, so it runs before this one is posted.
        NorificationsSetter.setAllNotificationsUpdated(context);
        NotifHelper.Companion.createChannel(context);
        Intent open = new Intent(context, MainActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(context, id, open, NotifHelper.Companion.getPendingIntentFlags());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotifHelper.CHANNEL_ID)
                .setSmallIcon(R.drawable.notif_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(notificationClass.name)
                .setContentIntent(pi)
                .setAutoCancel(true);
        NotificationManager n = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (n != null) n.notify(id, builder.build());
    }
}
