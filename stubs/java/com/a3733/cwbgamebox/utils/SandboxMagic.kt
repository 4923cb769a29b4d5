// Stand-in for the sandbox engine that runs plugins: installs a plugin file (package and versionCode properties), keeps the last bundle sent to each plugin and which ones run.
package com.a3733.cwbgamebox.utils

import android.os.Bundle
import java.io.File
import java.util.Properties

object SandboxMagic {
    val installed = HashMap<String, Long>()
    val bundles = HashMap<String?, Pair<String, Bundle>>()
    val running = HashSet<String?>()

    fun installPlugin(apkPath: String) {
        val properties = Properties()
        File(apkPath).inputStream().use { properties.load(it) }
        installed[properties.getProperty("package")] = properties.getProperty("versionCode").toLong()
    }

    fun isInstalled(pkg: String, userId: Int): Boolean = installed.containsKey(pkg)

    fun needUpdate(pkg: String, userId: Int, versionCode: Long): Boolean = (installed[pkg] ?: 0L) < versionCode

    fun sendPluginBundle(pkg: String?, userId: Int, key: String, bundle: Bundle) {
        bundles[pkg] = key to bundle
        running.add(pkg)
    }

    fun stopPlugin(pkg: String, userId: Int) {
        running.remove(pkg)
    }
}
