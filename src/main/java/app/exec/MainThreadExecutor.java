package app.exec;

import Z2.i;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Jt;

import h2.e;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Dispatch depends on mode: 0 posts to the Handler held by an e; 2 hands a wrapped task to an
 * ExecutorService; 1, 3 and any other value post to a Jt.
 */
public final class MainThreadExecutor implements Executor {
    public final Object target;
    public final int mode;

    /**
     * target must have the type its mode expects, or execute throws ClassCastException.
     */
    public MainThreadExecutor(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The no-argument form always uses mode 3 with a Jt built on the main looper.
     */
    public MainThreadExecutor() {
        mode = 3;
        Jt handler = new Jt(Looper.getMainLooper(), 4, false);
        Looper.getMainLooper();
        target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((Handler) ((e) target).o).post(runnable);
                return;
            case 1:
            default:
                ((Jt) target).post(runnable);
                return;
            case 2:
                i wrapped = new i(runnable, 2);
                ((ExecutorService) target).execute(wrapped);
                return;
            case 3:
                ((Jt) target).post(runnable);
                return;
        }
    }
}
