/*
 * Runnable that passes one Intent to MessagingService.handleIntent and afterwards calls
 * task.a.a(null) on the task it was given.
 */
package app.messaging;

import android.content.Intent;

public final class IntentTaskRunner implements Runnable {
    public final MessagingService service;
    public final Intent intent;
    public final c.e.b.b.k.h task;

    public IntentTaskRunner(MessagingService messagingService, Intent intent, c.e.b.b.k.h taskCompletionSource) {
        this.service = messagingService;
        this.intent = intent;
        this.task = taskCompletionSource;
    }

    @Override
    public final void run() {
        try {
            // An exception from handleIntent still propagates out of run, but only after the
            // finally block has run.
            service.handleIntent(intent);
        } finally {
            // the task is completed whether or not handling the intent succeeded
            task.a.a(null);
        }
    }
}
