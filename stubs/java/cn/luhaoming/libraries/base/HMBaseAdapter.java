// Stand-in for the cn.luhaoming base library: a RecyclerView adapter over a list of items.
package cn.luhaoming.libraries.base;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HMBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Activity mActivity;
    protected final List<T> mItems = new ArrayList<>();

    public HMBaseAdapter(Activity activity) {
        mActivity = activity;
    }

    /** Replaces the items when clear is true, else appends them. */
    public void addItems(List<? extends T> items, boolean clear) {
        if (clear) {
            mItems.clear();
        }
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
