package app.exec;

import adsutil.HandlerHolder;
import adsutil.WrappedTask;

import android.os.Looper;

import com.google.android.gms.internal.ads.AdHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Dispatch depends on mode: 0 posts to the Handler held by a HandlerHolder; 2 hands a wrapped task
 * to an ExecutorService; 1, 3 and any other value post to an AdHandler.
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
     * The no-argument form always uses mode 3 with an AdHandler built on the main looper.
     */
    public MainThreadExecutor() {
        mode = 3;
        target = new AdHandler(Looper.getMainLooper(), 4, false);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((HandlerHolder) target).handler.post(runnable);
                return;
            case 1:
            default:
                ((AdHandler) target).post(runnable);
                return;
            case 2:
                ((ExecutorService) target).execute(new WrappedTask(runnable, 2));
                return;
            case 3:
                ((AdHandler) target).post(runnable);
                return;
        }
    }
}
