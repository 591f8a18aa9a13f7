/*
 * A Robolectric entry point that installs fake games, hosts MainActivity, prints its status,
 * connect label, empty text and each visible row with its switch state, and then renders the
 * window to a PNG. The NATIVE graphics mode makes drawing produce real pixels. installGames is
 * shared with MainActivityTest.
 */
package com.ixdenia.pingbooster;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.GameListAdapter;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import views.ActivityViews;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: Robolectric hosts MainActivity as a launcher starts it,
 * with the packages in -Dgames installed as games, then prints the screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainActivity {
    /** Installs each package as a game named as the package. */
    public static void installGames(String... packageNames) {
        // Each package becomes a PackageInfo marked CATEGORY_GAME and is installed in the shadow
        // package manager of the Robolectric application.
        for (String name : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // loadLabel returns nonLocalizedLabel when it is set, so the row shows the package
            // name as the game's name.
            info.applicationInfo.nonLocalizedLabel = name;
            info.applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    @Test
    public void start() throws Exception {
        String games = System.getProperty("games", "");
        // A comma-separated list such as -Dgames=com.tencent.ig,com.example.racing installs two
        // games. An unset property installs none, which the emptiness check keeps from becoming
        // one package with an empty name.
        installGames(games.isEmpty() ? new String[0] : games.split(","));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posted start-up work must run before the views are read, or the labels and rows would
        // still be in their initial state.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityViews views = activity.activityViews;
        System.out.println("Status: " + ((TextView) views.statusText).getText());
        System.out.println("Connect: " + ((TextView) views.connectText).getText());
        if (views.emptyText.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) views.emptyText).getText());
        }
        RecyclerView list = (RecyclerView) views.gameList;
        // Only rows currently attached as children are printed, so games scrolled out of view are
        // not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            GameListAdapter.Row row = (GameListAdapter.Row) list.getChildViewHolder(list.getChildAt(i));
            System.out.println("Game: " + row.name.getText() + " [" + (row.toggle.isChecked() ? "on" : "off") + "]");
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which is non-zero because setup has
        // already run layout.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
