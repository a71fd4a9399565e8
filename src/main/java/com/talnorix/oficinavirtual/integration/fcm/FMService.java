/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a system
 * notification. onMessageReceived takes the title and body from the message's notification part
 * and the "Suministro" entry from its data map, filling in fixed Spanish defaults for any that are
 * missing, then passes them to sendNotification. sendNotification bumps a stored notification
 * counter, makes sure the notification channel exists on Android 8.0 and later, and posts a
 * notification whose tap opens DashboardActivity with the supply value and a navigation target as
 * extras. Any exception in either step is caught and logged, so a bad message produces no
 * notification rather than a crash.
 */
package com.talnorix.oficinavirtual.integration.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.ui.dashboard.DashboardActivity;

public class FMService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(@NonNull  RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {
            // A data-only message has no notification part, so title and body fall back to "Sin
            // título" and "N/A".
            String title = remoteMessage.getNotification()!=null ?
                    remoteMessage.getNotification().getTitle() : "Sin título";
            String message = remoteMessage.getNotification()!=null ?
                    remoteMessage.getNotification().getBody() : "N/A";

            // Solo necesitamos obtener el suministro de los datos
            String sup = remoteMessage.getData().get("Suministro");
            if (sup == null) {
                sup = "Sin suministro";
            }

            // Enviamos la notificación con todos los datos
            sendNotification(title, message, sup);
        } catch (Exception e) {
            // Only the exception message is logged, and no notification is shown for this message.
            Log.e(TAG, "Error en onMessageReceived: " + e.getMessage());
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "Refreshed token received");
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token){

    }

    /* Mostrar la notificacion enviada al dispositivo móvil*/

    private void sendNotification(String title, String messageBody, String suministro) {

        try {
            // Incrementar el contador de notificaciones
            AppDataInjector.getInstance().providePreferences().incrementFirebaseNotificationsCount();
            
            // The counter above is incremented before this null check, so it still grows when no
            // notification manager is available and nothing is posted.
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager == null) {
                return;
            }

            // Log todos los datos que se envían
            Log.d(TAG, "Enviando notificación:");
            Log.d(TAG, "Título: " + title);
            Log.d(TAG, "Mensaje: " + messageBody);
            Log.d(TAG, "Suministro: " + suministro);

            // Crear intent y agregar los datos
            Intent intent = new Intent(this, DashboardActivity.class);
            // If DashboardActivity is already in the task, CLEAR_TOP with SINGLE_TOP removes the
            // activities above it and delivers this intent to the existing instance instead of
            // starting a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("Suministro", suministro);
            intent.putExtra("navigate_to", "NotificationsFragment");

            // A request code taken from the current time usually differs between notifications, so
            // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's intent and each tap
            // carries its own "Suministro" extra; FLAG_IMMUTABLE prevents the receiver from
            // changing the intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messageBody);

            // Desde Oreo en adelante, crear NotificationChannel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // From Android 8.0, sound, lights, vibration and importance come from the channel,
                // not the builder; creating a channel whose id already exists does not reset the
                // settings the user has chosen.
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();

                NotificationChannel notificationChannel = new NotificationChannel("lds_notifications_channel",
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setDescription("Channel description");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(defaultSoundUri, audioAttributes);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The channel id passed here must match the one created above; below Android 8.0 the
            // builder's sound and priority are used instead.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                    "lds_notifications_channel")
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setSmallIcon(R.drawable.ic_lds_notification)
                    .setContentTitle(title)
                    .setStyle(bigTextStyle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent);

            // Casting the millisecond clock to int keeps only its low 32 bits, which may be
            // negative; ids still usually differ between calls, so each message posts a new
            // notification instead of replacing the last one.
            int notificationId = (int) System.currentTimeMillis();
            notificationManager.notify(notificationId, notificationBuilder.build());

        } catch (Exception e) {
            Log.e(TAG, "Error en sendNotification: " + e.getMessage());
        }
    }

}
