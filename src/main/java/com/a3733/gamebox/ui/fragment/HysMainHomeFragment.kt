/*
 * Shows a paged list of news entries under a search entry bar. onInitView offsets the title bar by
 * the status bar height, wires the search tap and attaches HomeStrategyLeftImageAdapter to the
 * recycler view. onRefresh and onLoadMore both go through loadNews, which requests page mPage, and
 * mPage advances after each successful load.
 */
package com.a3733.gamebox.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.luhaoming.libraries.util.DisplayUtils
import cn.luhaoming.libraries.util.ViewUtil
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.HomeStrategyLeftImageAdapter
import com.a3733.gamebox.api.HttpApi
import com.a3733.gamebox.api.ResponseListener
import com.a3733.gamebox.bean.JBeanNewsMessage
import com.a3733.gamebox.databinding.FragmentHysMainHomeBinding
import com.a3733.gamebox.tab.activity.StrategySearchActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class HysMainHomeFragment : BaseVBRecyclerFragment<FragmentHysMainHomeBinding>() {
    var adapter: HomeStrategyLeftImageAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_hys_main_home
    }

    override fun onInitView(view: View?, group: ViewGroup?, bundle: Bundle?) {
        super.onInitView(view, group, bundle)
        //增加状态栏高度
        ViewUtil.addTopOffset(binding.titleLayout, DisplayUtils.getStatusBarHeight(resources))
        //初始化控件事件
        initListener()
        initAdapter()
    }

    override fun onInitData() {

    }

    /**
     * throttleFirst keeps only the first tap in each 1000 ms window, so a double tap opens the
     * search screen once.
     */
    @SuppressLint("CheckResult")
    fun initListener() {
        RxView.clicks(binding.enterEdit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            StrategySearchActivity.start(mActivity, true)
        }

    }

    override fun onRefresh() {
        // Setting the page back to 1 makes the next result count as the first page in loadNews.
        mPage = 1
        loadNews()
    }

    override fun onLoadMore() {
        loadNews()
    }

    //初始化攻略列表
    fun initAdapter() {
        // The content view gets a white background before the adapter is attached.
        mContentView.setBackgroundResource(R.color.white)
        adapter = HomeStrategyLeftImageAdapter(mActivity)
        recyclerView.setAdapter(adapter)

    }

    fun loadNews() {
        HttpApi.getInstance().getNewsList(mActivity, "22", mPage, object : ResponseListener<JBeanNewsMessage?>() {
            override fun onNg(errCode: Int, errMsg: String?) {
                recyclerView?.onNg(errCode, errMsg)
            }

            override fun onOk(bean: JBeanNewsMessage?) {
                // The flag is true only for page 1, so a refresh's result is handled apart from
                // the pages that load-more appends.
                adapter?.addItems(bean?.data?.list, mPage == 1)
                // A non-empty list reports true. An empty or missing list reports false, for
                // example when a page comes back with 0 entries.
                recyclerView?.onOk(!(bean?.data?.list.isNullOrEmpty()), null)
                // The page counter only moves after a success, so after onNg the next load asks
                // for the same page again.
                mPage++
            }
        })
    }
}
