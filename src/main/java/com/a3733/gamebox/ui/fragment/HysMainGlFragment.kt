/*
 * Builds a tabbed page of strategy categories. onInitView moves the top view down by the status
 * bar height, then initData requests the categories. On success it adds one StrategyPageFragment
 * per category, titled with bean.title, to the pager adapter, and then calls setupViewPager. On
 * failure nothing is added and the pager is never set up.
 */
package com.a3733.gamebox.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter
import cn.luhaoming.libraries.util.DisplayUtils
import cn.luhaoming.libraries.util.ViewUtil
import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.api.HttpApi
import com.a3733.gamebox.api.ResponseListener
import com.a3733.gamebox.bean.JBeanStrategyCate
import com.a3733.gamebox.databinding.FragmentHysMainGlBinding
import com.a3733.gamebox.tab.fragment.strategy.StrategyPageFragment

class HysMainGlFragment : BaseVBTabFragment<FragmentHysMainGlBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_hys_main_gl
    }

    override fun onInitView(view: View?, group: ViewGroup?, bundle: Bundle?) {
        super.onInitView(view, group, bundle)
        ViewUtil.addTopOffset(mTopView, DisplayUtils.getStatusBarHeight(resources))
        initData()
    }

    fun initData() {
        // The pager adapter is created only when none exists, so a later call reuses the same
        // adapter.
        if (mPagerAdapter == null) {
            mPagerAdapter = HMFragmentPagerAdapter(childFragmentManager)
        }
        HttpApi.getInstance().getStrategyCate(mActivity, object : ResponseListener<JBeanStrategyCate>() {
            // On failure no error is shown and setupViewPager is skipped, so the page stays
            // without tabs.
            override fun onNg(errCode: Int, errMsg: String?) {
                // 静默失败，不显示错误提示
            }

            override fun onOk(cate: JBeanStrategyCate?) {
                if (cate != null) {
                    val data = cate.getData()
                    if (data != null) {
                        for (bean in data) {
                            mPagerAdapter.addItem(StrategyPageFragment.newInstance(bean, true), bean.title)
                        }
                    }
                }
                // This runs even when cate or its data is null, so the pager is set up with
                // whatever items exist, possibly none.
                setupViewPager()
            }
        })
    }
}
