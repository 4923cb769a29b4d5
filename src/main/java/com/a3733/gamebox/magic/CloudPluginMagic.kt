/*
 * Starts the cloud hang-up plugin for a game inside the sandbox, first downloading and installing
 * it when it is missing or outdated. startCloud checks login, then fetches and caches simulator
 * info once before calling launchDelayed. launchDelayed stops a plugin running for another game,
 * waits, and chooses between a direct launch and a download. preLaunchCloud makes sure the
 * CloudServer service is bound before launchCloudPlugin sends the game JSON, the equip id and the
 * service binder to the plugin. State lives in the object and is shared across all calls: the
 * current game id, the cached simulator info, the single download dialog and the CloudServer
 * instance.
 */
package com.a3733.gamebox.magic

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import cn.luhaoming.libraries.util.ActivityUtils
import cn.luhaoming.libraries.util.FileUtils
import cn.luhaoming.libraries.util.ProgressDialogUtils
import cn.luhaoming.libraries.util.ToastUtils
import com.a3733.cwbgamebox.bean.BeanSimulatorInfo
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.DownloadSmltDialog
import com.a3733.gamebox.ICloudMsgListener
import com.a3733.gamebox.api.HttpApi
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.plugin.CloudServer
import com.a3733.gamebox.ui.activity.HysLoginActivity
import com.blankj.utilcode.util.Utils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File

object CloudPluginMagic {
    private val logTag = "CloudPluginMagic"
    private var currentGameId: String? = null
    private var cloudMsgListener: ICloudMsgListener? = null
    @SuppressLint("StaticFieldLeak")
    private var downloadDialog: DownloadSmltDialog? = null
    private var simulatorInfo: BeanSimulatorInfo? = null
    /**
     * Any field whose declared type is BeanGame is skipped, so a BeanGame nested inside the
     * serialized object is left out of the JSON.
     */
    private val gson: Gson = GsonBuilder().setExclusionStrategies(BeanGameExclusionStrategy()).create()
    private var cloudServer = CloudServer()


    /**
     * 下载云挂机插件
     */
    private fun downloadCloudPlugin(activity: Activity?, url: String?, callback: () -> Unit) {
        // An invalid activity ends silently; an empty url shows a toast and stops, and in neither
        // case does the callback run.
        if (ActivityUtils.isInvalid(activity)) {
            return
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(activity, "链接错误")
            return
        }
        showDownloadDialog(activity)
        // The apk always goes to this one fixed path under the app's files dir, and the old file
        // there is removed before the download writes to it.
        val apkPath = File(activity!!.filesDir, "CLOUD_APK/cloud_plugin.apk")
        FileUtils.delete(apkPath)
        val apkCachePath = apkPath.absolutePath
        SimpleDownloadMagic().setActivity(activity)
            .setSavePath(apkCachePath)
            .setUrl(url)
            .setListener { success ->
                // 下载结束后关闭弹窗，成功则安装插件并继续启动
                if (downloadDialog != null) {
                    downloadDialog!!.dismiss()
                }
                downloadDialog = null
                // On failure, or if the activity became invalid during the download, nothing is
                // installed and the callback never runs, so the launch is dropped.
                if (success && !ActivityUtils.isInvalid(activity)) {
                    SandboxMagic.installPlugin(apkCachePath)
                    callback()
                }
            }
            .start()
    }


    /**
     * 正常启动云挂机逻辑
     */
    private fun launchCloudPlugin(beanGame: BeanGame?, equipId: String?) {
        try {
            Log.e(logTag, "launchCloudPlugin equipId=$equipId")
            val bundle = Bundle()
            // A null beanGame is serialized by Gson as the text null rather than being skipped.
            bundle.putString("extra_cloud_game_info", gson.toJson(beanGame))
            bundle.putString("extra_cloud_equip_id", equipId)
            // The binder is null when the service is not connected; preLaunchCloud is the step
            // that connects the service before this runs.
            bundle.putBinder("extra_cloud_server", cloudServer.getService()?.asBinder())
            // Plugin user id 0 is used for every cloud plugin call in this object: install check,
            // update check, launch and stop.
            SandboxMagic.sendPluginBundle(
                "com.a3733.plugin.cloud",
                0,
                "extra_cloud_plugin",
                bundle
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化启动云挂机
     */
    private fun preLaunchCloud(activity: Activity?, beanGame: BeanGame?, equipId: String?) {
        // A null activity launches nothing and binds nothing.
        if (activity != null) {
            if (cloudServer.getService() != null) {
                // 服务已连接，直接启动
                launchCloudPlugin(beanGame, equipId)
            } else {
                // 如果为空 绑定service
                cloudServer.setOnConnectedListener { launchCloudPlugin(beanGame, equipId) }
                // The listener is stored before binding, so the launch runs as soon as the service
                // connects.
                cloudServer.bind(activity)
            }
        }
    }


    /**
     * 停止云挂机插件
     */
    fun stopCloudPlugin() {
        try {
            // Throwables are caught so that stopping never throws to callers such as
            // launchDelayed.
            SandboxMagic.stopPlugin("com.a3733.plugin.cloud", 0)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    fun setCloudMsgListener(
        cloudMsgListener: ICloudMsgListener?) {
        CloudPluginMagic.cloudMsgListener = cloudMsgListener
    }

    fun setCurrentGameId(
        currentGameId: String?
    ) {
        CloudPluginMagic.currentGameId = currentGameId
    }

    fun setSimulatorInfo(info: BeanSimulatorInfo?) {
        this.simulatorInfo = info
    }

    fun getCloudMsgListener(): ICloudMsgListener? {
        return cloudMsgListener
    }

    fun getCurrentGameId(): String? {
        return currentGameId
    }

    fun getSimulatorInfo(): BeanSimulatorInfo? {
        return simulatorInfo
    }

    private fun showDownloadDialog(activity: Activity?) {
        if (ActivityUtils.isInvalid(activity)) {
            return
        }
        if (activity != null) {
            // Only one download dialog is kept; a visible earlier one is closed before the new one
            // replaces it.
            if (downloadDialog != null && downloadDialog!!.isShowing) {
                downloadDialog!!.dismiss()
            }
            val dialog = DownloadSmltDialog(activity)
            dialog.show()
            dialog.setTitle("云挂机插件加载中")
            dialog.setHit("正在为您加载云挂机，请稍等片刻 ~")
            downloadDialog = dialog
            // 页面销毁时关闭下载弹窗
            com.blankj.utilcode.util.ActivityUtils.addActivityLifecycleCallbacks(
                activity,
                object : Utils.ActivityLifecycleCallbacks() {
                    override fun onActivityDestroyed(activity: Activity) {
                        if (downloadDialog != null) {
                            downloadDialog!!.dismiss()
                        }
                    }
                })
        }
    }

    private fun launchDelayed(activity: Activity?, beanGame: BeanGame?, equipId: String?) {
        // Example: a currentGameId of 12 with a beanGame id of 15 stops the running plugin and
        // waits 1000 ms; the same id, or no current game, waits 0 ms.
        val delayTime =
            if (currentGameId != null && currentGameId != beanGame?.id) {
                //停止当前云挂机。
                ProgressDialogUtils.show(activity)
                stopCloudPlugin()
                1000L
            } else {
                0L
            }
        // The decision runs on the decor view's queue after the delay; a null activity or window
        // means nothing is posted and no launch happens.
        activity?.window?.decorView?.postDelayed({
            ProgressDialogUtils.dismiss()
            if (ActivityUtils.isInvalid(activity)) return@postDelayed
            val downUrl = simulatorInfo?.down_url
            // A missing version counts as 0 when needUpdate is asked.
            val currentVersionCode = simulatorInfo?.version ?: 0L
            // An installed, current plugin launches at once; otherwise it is downloaded from
            // downUrl, and the launch continues only after a successful install.
            if (SandboxMagic.isInstalled("com.a3733.plugin.cloud", 0)
                && !SandboxMagic.needUpdate(
                    "com.a3733.plugin.cloud",
                    0,
                    currentVersionCode
                )
            ) {
                preLaunchCloud(activity, beanGame, equipId)
            } else {
                downloadCloudPlugin(
                    activity,
                    downUrl
                ) { preLaunchCloud(activity, beanGame, equipId) }
            }
        }, delayTime)
    }

    fun startCloud(activity: Activity?, beanGame: BeanGame?, downIndex: String?) {
        // Logged-out users are sent to the login screen, and the cloud does not start.
        if (!UserMagic.getInstance().isLoggedIn()) {
            ActivityUtils.startActivity(activity, HysLoginActivity::class.java)
            return
        }
        // Simulator info is requested with the argument 2 and then cached; a null reply leaves it
        // unset, so the next call asks again and this launch is dropped.
        if (simulatorInfo == null) {
            ProgressDialogUtils.show(activity)
            HttpApi.getInstance().requestSimulatorInfo(activity, "2") { info ->
                ProgressDialogUtils.dismiss()
                if (info != null) {
                    setSimulatorInfo(info)
                    // downIndex is passed on as the equip id sent to the plugin.
                    launchDelayed(activity, beanGame, downIndex)
                }
            }
        } else {
            launchDelayed(activity, beanGame, downIndex)
        }

    }

    /**
     * Gson转换时跳过类型为BeanGame的字段
     */
    class BeanGameExclusionStrategy : ExclusionStrategy {
        /**
         * Matches on the field's declared type only, not on its name or the class that owns it.
         */
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            return f.declaredClass == BeanGame::class.java
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }


}
