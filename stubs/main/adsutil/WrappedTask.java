package adsutil;

/** Stand-in for the ad SDK's task wrapper: running it runs the task it wraps. */
public final class WrappedTask implements Runnable {
    public final Runnable task;

    public WrappedTask(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
