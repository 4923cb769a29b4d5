// Stand-in for the cn.luhaoming base library: a list with pull to refresh and load more at its end.
package cn.luhaoming.libraries.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HMRecyclerView extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView recyclerView;
    private OnLoadListener listener;
    private boolean loading;
    private boolean hasMore;

    public HMRecyclerView(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            loading = true;
            if (listener != null) {
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (hasMore && !loading && !view.canScrollVertically(1) && listener != null) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Starts a refresh as a pull would. */
    public void refresh() {
        setRefreshing(true);
        loading = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void onOk(boolean hasMore, String msg) {
        this.hasMore = hasMore;
        loading = false;
        setRefreshing(false);
    }

    public void onNg(int code, String msg) {
        loading = false;
        setRefreshing(false);
    }
}
