/*
 * Binds CloudService through the application context, so the binding is not tied to the calling
 * activity, and keeps the proxy that the connection receives. getService returns null until the
 * connection arrives and again after a disconnect, and the listener runs on every connect.
 */
package com.a3733.gamebox.plugin

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.a3733.gamebox.ICloudserverAPI
import com.a3733.gamebox.service.CloudService

/**
 * The app's connection to its own CloudService, held by the application so it outlives the activity.
 */
class CloudServer {
    private var service: ICloudserverAPI? = null
    private var onConnectedListener: (() -> Unit)? = null
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = ICloudserverAPI.Stub.asInterface(binder)
            // A listener set after the connection arrived is not called for it, so set it before
            // bind.
            onConnectedListener?.invoke()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    fun getService(): ICloudserverAPI? = service

    fun setOnConnectedListener(listener: () -> Unit) {
        onConnectedListener = listener
    }

    fun bind(activity: Activity) {
        activity.applicationContext.bindService(Intent(activity, CloudService::class.java), connection, Context.BIND_AUTO_CREATE)
    }
}
