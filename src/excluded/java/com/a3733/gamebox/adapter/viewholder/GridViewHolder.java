/*
 * Shows one home-page section as a header tag, a "more" button and a grid of game cells. The
 * constructor inflates holder_grid_view and attaches one GridTagAdapter to the TagGroup. Each
 * onBind styles the header, wires the button to the inherited onInitBtnMore and onBtnMoreClicked,
 * gives the section's game list to that adapter and asks the TagGroup to refresh. The adapter's
 * getCount, createView and bindView size each cell at a quarter of the screen width and fill it
 * from one BeanGame, and a tap on a cell opens the game detail page.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.glide.GlideUtils;
import cn.luhaoming.libraries.util.DisplayUtils;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GridViewHolder extends CommonBaseHolder {
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    @BindView(R.id.btnMore)
    TextView btnMore;
    @BindView(R.id.tvHeaderTag)
    IndexTagView tvHeaderTag;

    /**
     * Created once per holder and reused across binds; onBind only swaps its game list.
     */
    public GridTagAdapter tagAdapter;

    public GridViewHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.holder_grid_view, parent, false));
        tagAdapter = new GridTagAdapter();
        tagGroup.setTagAdapter(tagAdapter);
    }

    @Override
    public void onBind(int position) {
        final BeanCommon item = adapter.getItem(position);
        onInitBtnMore(item, btnMore);

        tvHeaderTag.setText(item.getHeaderTitle());
        // A null or empty color keeps the black normal style. Otherwise Color.parseColor must
        // accept the string, because it throws IllegalArgumentException on a value it cannot
        // parse.
        if (TextUtils.isEmpty(item.getHeaderColor())) {
            tvHeaderTag.setTextColor(Color.BLACK);
            tvHeaderTag.setNormalStyle();
        } else {
            tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
        }

        // throttleFirst passes the first tap and drops any further taps in the next 500 ms, so a
        // quick double tap reaches onBtnMoreClicked once.
        RxView.clicks(btnMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBtnMoreClicked(item, btnMore);
                    }
                });
        tagAdapter.setGameList(item.getGameList());
        // The list must be set before this refresh so the TagGroup reads the new count and items.
        tagGroup.notifyDataSetChange();
    }

    public class GridTagAdapter extends TagGroup.TagAdapter {
        /**
         * Null until the first setGameList call; getCount treats null as an empty list.
         */
        public List<BeanGame> gameList;

        // Four items per row across the screen width
        public int itemWidth;

        public GridTagAdapter() {
            // Screen width in pixels divided by four, minus one. On a 1080 px screen each cell is
            // 269 px, so four cells take 1076 px and fit on one row.
            itemWidth = DisplayUtils.getScreenSize(activity)[0] / 4 - 1;
        }

        @Override
        public int getCount() {
            return gameList == null ? 0 : gameList.size();
        }

        @Override
        public View createView(String tagText, final int position) {
            // Inflated without a parent, so the layout's root size attributes are not applied and
            // the width is set explicitly on the next line.
            View view = View.inflate(activity, R.layout.item_game_subscribe, null);
            view.setLayoutParams(new TagGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public void bindView(final View view, final int position) {
            // Relies on getCount, so the list is non-null here and position is below its size.
            final BeanGame game = gameList.get(position);
            ImageView icon = view.findViewById(R.id.ivIcon);
            TextView tvDiscount = view.findViewById(R.id.tvDiscount);
            String discount = game.getDiscount();
            if (TextUtils.isEmpty(discount)) {
                // INVISIBLE rather than GONE keeps the badge's space, so cells with and without a
                // discount keep the same layout.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }
            // Stores the game on the icon view's tag.
            icon.setTag(game);
            TextView tvGameName = view.findViewById(R.id.tvGameName);
            DownloadButton btSubscribe = view.findViewById(R.id.btSubscribe);
            TextView tvTime = view.findViewById(R.id.tvTime);
            // The time label is always hidden in this grid.
            tvTime.setVisibility(View.GONE);

            btSubscribe.init(activity, game);

            tvGameName.setText(game.getTitle());

            GlideUtils.loadImage(activity, game.getTitlepic(), icon);

            // Taps within one second of the first are dropped. The discount view is passed only
            // while it is shown on screen, and null otherwise.
            RxView.clicks(view)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game, icon, null,
                                    tvDiscount.isShown() ? tvDiscount : null,
                                    null
                            );
                        }
                    });
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }
    }
}
