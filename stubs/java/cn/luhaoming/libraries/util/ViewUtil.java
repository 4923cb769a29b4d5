// Stand-in for the cn.luhaoming base library: pushes a view's content down by an offset.
package cn.luhaoming.libraries.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    public static void addTopOffset(View view, int offset) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + offset, view.getPaddingRight(),
                view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += offset;
            view.setLayoutParams(lp);
        }
    }
}
