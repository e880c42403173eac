/*
 * Runnable posted to a Handler that delivers one progress value to the listener held in the
 * owner's payload.
 */
package app.task;

public final class ProgressTask implements Runnable {

    public final MediaCallback owner;
    public final double progress;

    public ProgressTask(MediaCallback owner, double progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ((MediaCallback) this.owner.payload).onProgress(this.progress);
    }
}
