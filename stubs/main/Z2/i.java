package Z2;

/** Stand-in for the ad SDK's task wrapper: running it runs the task it wraps. */
public final class i implements Runnable {
    public final Runnable task;
    public final int kind;

    public i(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
