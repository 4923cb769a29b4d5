/*
 * Shows one category's strategies, taken from the "cate" argument that newInstance stores, in an
 * HMRecyclerView that calls back here for refresh and load more. Both paths run loadNews with the
 * shared page counter: refresh resets it to 1, and each successful answer advances it.
 */
package com.a3733.gamebox.tab.fragment.strategy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.luhaoming.libraries.widget.HMRecyclerView
import com.a3733.gamebox.adapter.HomeStrategyLeftImageAdapter
import com.a3733.gamebox.api.HttpApi
import com.a3733.gamebox.api.ResponseListener
import com.a3733.gamebox.bean.JBeanNewsMessage
import com.a3733.gamebox.bean.JBeanStrategyCate

/**
 * One strategy category's list: page 1 on refresh, the next page on load more.
 */
class StrategyPageFragment : Fragment(), HMRecyclerView.OnLoadListener {
    private lateinit var recyclerView: HMRecyclerView
    private lateinit var adapter: HomeStrategyLeftImageAdapter
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = HomeStrategyLeftImageAdapter(requireActivity())
        recyclerView = HMRecyclerView(requireContext())
        recyclerView.setAdapter(adapter)
        recyclerView.setOnLoadListener(this)
        // Starts the first load through onRefresh, so the list fills as soon as the view is
        // created.
        recyclerView.refresh()
        return recyclerView
    }

    override fun onRefresh() {
        page = 1
        loadNews()
    }

    override fun onLoadMore() {
        loadNews()
    }

    private fun loadNews() {
        // Throws if the fragment was made without newInstance, because it then has no arguments.
        val cate = requireArguments().getSerializable("cate") as JBeanStrategyCate.BeanCate
        HttpApi.getInstance().getNewsList(activity, cate.id, page, object : ResponseListener<JBeanNewsMessage>() {
            override fun onOk(bean: JBeanNewsMessage) {
                val list = bean.data?.list
                // Page 1 replaces the items and later pages append. After a refresh loads page 1
                // the counter is 2, so load more fetches page 2 and appends it.
                adapter.addItems(list, page == 1)
                recyclerView.onOk(!list.isNullOrEmpty(), null)
                // The counter moves only on success, so after a failure the next load asks for the
                // same page again.
                page++
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(cate: JBeanStrategyCate.BeanCate, isStrategy: Boolean): StrategyPageFragment {
            val fragment = StrategyPageFragment()
            fragment.arguments = Bundle().apply { putSerializable("cate", cate) }
            return fragment
        }
    }
}
