/*
 * Exposes the host app's settings, device values, channel and user session to a bound client
 * through the ICloudserverAPI binder. It also lets the client register listeners and set a current
 * game id. Every getter reads from its singleton when called, so the service caches nothing. While
 * the service exists, it listens for UserMagic.UserEvent on RxBus. Whenever an event finds no
 * logged-in user, it tells the client through the token error listener the client registered.
 */
package com.a3733.gamebox.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import cn.luhaoming.libraries.magic.RxBus
import cn.luhaoming.libraries.util.ApkUtils
import com.a3733.cwbgamebox.utils.PhoneUtils
import com.a3733.gamebox.ICloudMsgListener
import com.a3733.gamebox.ICloudserverAPI
import com.a3733.gamebox.IResponseErrorListener
import com.a3733.gamebox.R
import com.a3733.gamebox.api.ApiDomain
import com.a3733.gamebox.app.App
import com.a3733.gamebox.magic.ChannelMagic
import com.a3733.gamebox.magic.CloudPluginMagic
import com.a3733.gamebox.magic.ConfigsMagic
import com.a3733.gamebox.magic.DeviceEncodeMagic
import com.a3733.gamebox.magic.SharedPreferMagic
import com.a3733.gamebox.magic.UserMagic
import io.reactivex.disposables.Disposable

class CloudService : Service() {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds only the most recent listener set by the client. While it is null, token errors reach
     * no one.
     */
    var responseErrorListener: IResponseErrorListener? = null
    private val binder: IBinder = object : ICloudserverAPI.Stub() {
        override fun getApiBaseUrl(): String = ApiDomain.getInstance().getApiUrl()

        override fun getE(): String = DeviceEncodeMagic.getInstance().getE()

        override fun getD(): String = DeviceEncodeMagic.getInstance().getD()

        override fun getI(): String = DeviceEncodeMagic.getInstance().getI()

        override fun getR(): String = DeviceEncodeMagic.getInstance().getR()

        override fun getV(): String = DeviceEncodeMagic.getInstance().getV()

        override fun getImageBaseUrl(): String = ApiDomain.getInstance().getImageUrl()

        override fun getSdkBaseUrl(): String = ApiDomain.getInstance().getUserUrl()

        override fun getWebAppBaseUrl(): String = ApiDomain.getInstance().getGameUrl()

        override fun getChannel(): String = ChannelMagic.getInstance().getChannel()

        // Passes the application instance as the context for reading the raw channel.
        override fun getRawChannel(): String = ChannelMagic.getInstance().getRawChannel(App.getInstance())

        override fun getMediumDeviceId(): String = SharedPreferMagic.getInstance().getMediumDeviceId()

        override fun getUserId(): String = UserMagic.getInstance().getUserId()

        override fun getToken(): String = UserMagic.getInstance().getToken()

        override fun isLoggedIn(): Boolean = UserMagic.getInstance().isLoggedIn()

        override fun isOfficial(): Boolean = UserMagic.getInstance().isOfficial()

        override fun isTestA(): Boolean = ApiDomain.getInstance().isAaTestMode()

        override fun isTestC(): Boolean = ApiDomain.getInstance().isCcTestMode()

        override fun getMainVersionCode(): Int = ApkUtils.getVersionCode(App.getInstance())

        override fun getMainPkg(): String = App.getInstance().packageName

        override fun getSimOperatorName(): String = PhoneUtils.getSimOperatorName()!!

        override fun isCustomRecdOpen(): Boolean = SharedPreferMagic.getInstance().isCustomRecdOpen()

        override fun miuiDownloadTip(): String = ConfigsMagic.getInstance().getMiuiDownloadTip()

        override fun getUUID(): String = SharedPreferMagic.getInstance().getUUID()

        override fun getUUID_B(): String = SharedPreferMagic.getInstance().getUUID_B()

        override fun getAppName(): String = App.getInstance().resources.getString(R.string.app_name)

        override fun from(): String = "6"

        // setCloudMsgListener and setGameId only hand the value to CloudPluginMagic; the service
        // keeps no copy of its own.
        override fun setCloudMsgListener(cloudMsgListener: ICloudMsgListener?) {
            CloudPluginMagic.setCloudMsgListener(cloudMsgListener)
        }

        override fun setGameId(gameId: String?) {
            CloudPluginMagic.setCurrentGameId(gameId)
        }

        // The parameter has the same name as the service property, so this@CloudService is needed
        // to assign the property rather than the parameter.
        override fun setTokenErrorListener(responseErrorListener: IResponseErrorListener?) {
            this@CloudService.responseErrorListener = responseErrorListener
        }

        override fun getCloudType(): Int = SharedPreferMagic.getInstance().getCloudType()

        override fun getDebugKefu(): String = SharedPreferMagic.getInstance().getDebugKefu()

        // Binder calls can arrive off the main thread, so the logout is posted to the main looper.
        // Its completion callback is empty, and nothing is returned to the client.
        override fun logout() {
            mainHandler.post {
                UserMagic.getInstance().logout {
                }
            }
        }

        // Returns null for every extra type, including a null type.
        override fun getExtras(extraType: String?): String? = null
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Assigned in onCreate, which runs before onBind and onDestroy, so onDestroy always finds it
     * set.
     */
    lateinit var subscribe: Disposable

    override fun onCreate() {
        super.onCreate()
        subscribe = RxBus.getDefault().toObservable(UserMagic.UserEvent::class.java)
            .subscribe {
                if (!UserMagic.getInstance().isLoggedIn()) {
                    responseErrorListener?.onTokenError()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops token error callbacks once the service is torn down.
        RxBus.dispose(subscribe)
    }
}
