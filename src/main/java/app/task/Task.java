/*
 * Runnable posted by a kind 0 MediaCallback to replay an event on its listener from the handler's
 * thread; kind 0 means start and any other kind means success.
 */
package app.task;

public final class Task implements Runnable {

    public final int kind;
    public final MediaCallback target;

    public Task(MediaCallback target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    // Forwards to the listener wrapped by the target.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MediaCallback) this.target.payload).onStart();
                return;
            default:
                ((MediaCallback) this.target.payload).onSuccess();
        }
    }
}
