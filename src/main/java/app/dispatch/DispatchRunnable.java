package app.dispatch;

import app.task.MediaCallback;

/**
 * Kind 1 carries an error to the listener wrapped by the owner when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final MediaCallback owner;
    public final Throwable error;

    public DispatchRunnable(int kind, MediaCallback owner, Throwable error) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    /**
     * run does not read kind. owner.payload must be a MediaCallback, or the cast fails.
     */
    @Override
    public final void run() {
        ((MediaCallback) this.owner.payload).onError(this.error);
    }
}
