/*
 * Robolectric unit tests of three helpers: how AdEventListener forwards full-screen events to a
 * mediation listener, where MainThreadExecutor runs its tasks for each mode, and whether
 * TaggedValue survives a Parcel round trip.
 */
package app;

import adsutil.HandlerHolder;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import app.exec.MainThreadExecutor;
import app.model.TaggedValue;
import app.ui.AdEventListener;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.AdapterListener;
import com.google.android.gms.internal.ads.RemoteMediationListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    @Test
    public void mediationModeForwardsCloseAndOpen() {
        ArrayList<String> events = new ArrayList<>();
        // Only closed and opened are recorded, so the expected list shows that an impression is
        // not forwarded, that showing maps to opened, and that dismissal maps to closed.
        AdEventListener listener = new AdEventListener(new AbstractAdViewAdapter() {}, new AdapterListener(new RemoteMediationListener() {
            public void onAdClosed() { events.add("closed"); }
            public void onAdOpened() { events.add("opened"); }
        }));
        listener.onAdShowedFullScreenContent();
        listener.onAdImpression();
        listener.onAdDismissedFullScreenContent();
        assertEquals(java.util.List.of("opened", "closed"), events);
    }

    @Test
    public void executorRunsTasksByMode() throws Exception {
        ArrayList<Integer> ran = new ArrayList<>();
        // Per the assertions below, this executor and the no-argument one both defer their tasks
        // to the main looper, while the one given a pool runs its task on that pool.
        new MainThreadExecutor(new HandlerHolder(new Handler(Looper.getMainLooper())), 0).execute(() -> ran.add(0));
        new MainThreadExecutor().execute(() -> ran.add(3));
        ExecutorService pool = Executors.newSingleThreadExecutor();
        new MainThreadExecutor(pool, 2).execute(() -> ran.add(2));
        pool.shutdown();
        // Waits for the pool task; before the looper is drained, the list therefore holds only 2.
        pool.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(java.util.List.of(2), ran);
        // Draining the main looper runs the queued tasks in the order they were posted, 0 before
        // 3, so the list becomes 2, 0, 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.List.of(2, 0, 3), ran);
    }

    @Test
    public void taggedValueIsReadBackByItsCreator() {
        Parcel parcel = Parcel.obtain();
        new TaggedValue("ping", 42).writeToParcel(parcel, 0);
        // The write leaves the position at the end, so it is rewound before the creator reads.
        parcel.setDataPosition(0);
        TaggedValue read = TaggedValue.CREATOR.createFromParcel(parcel);
        assertEquals("ping", read.name);
        assertEquals(42, read.value);
        // Reading stops exactly at the end of the written data, so the writer and the creator
        // agree on every field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
