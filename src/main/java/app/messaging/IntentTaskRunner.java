package app.messaging;

import android.content.Intent;

/**
 * Runs handleIntent on whichever thread executes it. The call in the finally block still happens
 * when handleIntent throws, and the exception propagates afterwards.
 */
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
        MessagingService messagingService = this.service;
        Intent intent = this.intent;
        c.e.b.b.k.h taskCompletionSource = this.task;
        try {
            messagingService.handleIntent(intent);
        } finally {
            // the task is completed whether or not handling the intent succeeded
            taskCompletionSource.a.a((Object) null);
        }
    }
}
