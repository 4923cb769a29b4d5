/*
 * Hosts a three-tab main screen in which the RadioGroup's checked changes go to switchFragment.
 * That method keeps one instance of each tab fragment in the container and toggles them with hide
 * and show instead of replacing them. The tab fragments are built lazily by the getters and cached
 * in fields, and onCreate refills those fields from the fragment manager after recreation. Once
 * creation finishes, onPostCreate fetches the user into UserMagic and opens any push ad that
 * parseIntent read from the launching intent. Back must be pressed twice within two seconds to
 * leave.
 */
package com.a3733.gamebox.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import cn.luhaoming.libraries.magic.RxBus
import cn.luhaoming.libraries.util.ActivityUtils
import cn.luhaoming.libraries.util.ToastUtils

import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.api.HttpApi
import com.a3733.gamebox.api.ResponseListener
import com.a3733.gamebox.bean.BeanPushAd
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.bean.JBeanUser
import com.a3733.gamebox.bean.rxbus.VestBottomTabEvent
import com.a3733.gamebox.databinding.ActivityHysMainBinding
import com.a3733.gamebox.magic.UserMagic
import com.a3733.gamebox.magic.UmengMagic
import com.a3733.gamebox.ui.fragment.HysMainHomeFragment
import com.a3733.gamebox.ui.fragment.HysMainMineFragment
import com.a3733.gamebox.ui.fragment.HysWelfareFragment
import com.a3733.gamebox.util.AppUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
class HysMainActivity : BaseVBTabActivity<ActivityHysMainBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Time of the last back press that did not exit. Starting at 0 makes the first press's
     * difference huge, so it can only show the toast.
     */
    private var lastBackPressTime = 0L
    /**
     * Kept only so onDestroy can dispose it.
     */
    private var busSubscription: Disposable? = null
    /**
     * Filled by parseIntent and read once in onPostCreate; stays null when the intent carries no
     * such extra.
     */
    private var pushAd: BeanPushAd? = null
    /**
     * Tab fragment last shown, which the next switchFragment hides; null until the first switch.
     */
    private var currentFragment: Fragment? = null
    private var homeFragment: Fragment? = null
    private var welfareFragment: Fragment? = null
    private var mineFragment: Fragment? = null

    /**
     * Creates the fragment on first call and returns the same cached instance afterwards, so
     * switchFragment finds it already added and shows it instead of adding a second copy.
     */
    fun getHomeFragment(): Fragment {
        if (homeFragment == null) {
            homeFragment = HysMainHomeFragment()
        }
        return homeFragment!!
    }

    fun getWelfareFragment(): Fragment {
        if (welfareFragment == null) {
            welfareFragment = HysWelfareFragment()
        }
        return welfareFragment!!
    }

    fun getMineFragment(): Fragment {
        if (mineFragment == null) {
            mineFragment = HysMainMineFragment()
        }
        return mineFragment!!
    }

    private fun initRxBus() {
        busSubscription = RxBus.getDefault().toObservable(VestBottomTabEvent::class.java)
            .subscribe { }
    }

    /**
     * Hides the current tab, then adds the target on its first use or shows it if it is already
     * added. Example: home is current and tab 2 is tapped for the first time, so home is hidden
     * and welfare is added; tapping tab 1 then hides welfare and shows home.
     */
    private fun switchFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (!fragment.isAdded) {
            transaction.add(R.id.layoutContainer, fragment)
        } else {
            transaction.show(fragment)
        }
        // Allowing state loss keeps a switch from throwing after the state has been saved, at the
        // cost that this transaction may not survive a restore.
        transaction.commitAllowingStateLoss()
        // Recorded right away so the next switch hides this fragment even if the transaction has
        // not run yet.
        currentFragment = fragment
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hys_main
    }

    override fun parseIntent() {
        if (intent != null) {
            // The nullable cast yields null when the extra is absent.
            pushAd = intent.getSerializableExtra("serializable") as BeanPushAd?
        }
    }

    override fun onBackPressed() {
        // Example: presses at 10,000 and 11,500 ms are 1,500 apart, so the second one exits.
        // Presses at 10,000 and 12,500 ms are 2,500 apart, so the second one shows the toast again
        // and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.show(activity, getString(R.string.exit_once_again))
        }
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Ids other than the three tabs switch nothing but are still tracked below.
        when (checkedId) {
            R.id.rbTab1 -> {
                switchFragment(getHomeFragment())
                ActivityUtils.setStatusBarLightMode(activity, true)
            }
            R.id.rbTab2 -> {
                switchFragment(getWelfareFragment())
                ActivityUtils.setStatusBarLightMode(activity, true)
            }
            R.id.rbTab3 -> {
                switchFragment(getMineFragment())
                ActivityUtils.setStatusBarLightMode(activity, true)
            }
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityUtils.setStatusBarLightMode(activity, true)
        // The first home tab is shown by a direct switchFragment call, not by checking a button,
        // so this listener does not run for it.
        binding.rgTab.setOnCheckedChangeListener(this)
        initRxBus()
        // On recreation the fragment manager restores the fragments that were already added, so
        // adding home again here would stack a second instance. The restored fragments fill the
        // tab fields instead, and the one not hidden is the current tab.
        if (bundle == null) {
            switchFragment(getHomeFragment())
        } else {
            for (fragment in supportFragmentManager.fragments) {
                when (fragment) {
                    is HysMainHomeFragment -> homeFragment = fragment
                    is HysWelfareFragment -> welfareFragment = fragment
                    is HysMainMineFragment -> mineFragment = fragment
                }
                if (!fragment.isHidden) currentFragment = fragment
            }
        }
    }

    override fun onDestroy() {
        ToastUtils.cancel()
        super.onDestroy()
        // Disposal happens after the superclass teardown; the subscription's handler does nothing,
        // so the order has no visible effect.
        RxBus.dispose(busSubscription)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only replaces what getIntent returns; pushAd is not re-read here.
        setIntent(intent)
    }

    override fun onPostCreate(bundle: Bundle?) {
        super.onPostCreate(bundle)
        // Runs on every creation, including recreation after a configuration change.
        userInfo()
        val beanPushAd = pushAd
        if (beanPushAd != null) {
            AppUtils.openPushAd(activity, beanPushAd)
        }
    }

    private fun userInfo() {
        // A successful response stores its data, which may be null, and any failure sets the user
        // to null, so UserMagic holds no user after an error.
        HttpApi.getInstance().getUserInfo(false, activity, object : ResponseListener<JBeanUser?>() {
            override fun onOk(jBeanUser: JBeanUser?) {
                val data: BeanUser? = jBeanUser?.getData()
                UserMagic.getInstance().setUser(data)
            }

            override fun onNg(errCode: Int, errMsg: String) {
                UserMagic.getInstance().setUser(null)
            }
        })
    }

    override fun onResume() {
        UmengMagic.getInstance().onResume(activity)
        super.onResume()
    }
}
