package app.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives push messages as the system delivers them, an Intent holding the message's extras,
 * and hands each to onMessageReceived on its own thread.
 */
public class MessagingService extends Service {
    /**
     * One worker thread serves all intents, so messages are handled one at a time in arrival
     * order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(new IntentTaskRunner(this, intent, new c.e.b.b.k.h()));
        // START_NOT_STICKY: if the process is killed, the system does not restart the service for
        // this intent.
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        onMessageReceived(new ParcelableBundle(intent.getExtras()));
    }

    /**
     * Empty here; a subclass overrides it to handle messages.
     */
    public void onMessageReceived(ParcelableBundle message) {
    }
}
