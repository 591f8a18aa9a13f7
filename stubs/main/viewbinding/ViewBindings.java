package viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX's ViewBindings, which the registry does not serve. */
public final class ViewBindings {
    /** The first view with this id below root's children, or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
