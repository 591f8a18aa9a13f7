/*
 * Immutable row data for GameListAdapter: the label shown, the package name that keys the
 * preferences and "app-list", and the icon drawable.
 */
package models;

import android.graphics.drawable.Drawable;

public final class GameInfo {
    public final String name;
    public final String packageName;
    public final Drawable icon;

    public GameInfo(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }
}
