/*
 * Stores the application context in a static holder and initializes MMKV in every process. On
 * Android P and later it gives secondary processes their own WebView data directory. Only the
 * process whose name equals the package name goes on to reset the "windown" flag, start Koin with
 * AppModules.modules and install the default load-more view. currentProcessName supplies the name
 * used in these checks.
 */
package com.jy.wifi.optimization.expert.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.webkit.WebView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import app.di.AppModules
import com.jy.wifi.optimization.expert.util.MmkvUtil
import app.ui.view.LoadMoreViewProvider
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MyApplication : Application(){

    private var myHandler: Handler = Handler()
    private val packageName =  "com.jy.wifi.optimization.expert"

    companion object{
        /**
         * Delegates.notNull makes any read of CONTEXT before onCreate assigns it throw
         * IllegalStateException.
         */
        private val contextHolder = Delegates.notNull<Context>()
        var CONTEXT:Context by contextHolder

        @JvmStatic
        fun getContext(): Context = CONTEXT
    }

    override fun attachBaseContext(base: Context) {
        // Later calls return early, so the base context is attached at most once.
        if (attached) return
        attached = true
        super.attachBaseContext(base)
    }
    private var attached = false

    override fun onCreate() {
        super.onCreate()
        CONTEXT = this.applicationContext
        MMKV.initialize(this)

        //多进程处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = currentProcessName(this)!!
            // Android P and later reject one WebView data directory shared by several processes,
            // so each secondary process adds its own name as a suffix.
            if (getPackageName() != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        if (!TextUtils.equals(packageName, currentProcessName(this))) return

        MmkvUtil.set("windown",false)

        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@MyApplication)
            modules(AppModules.modules)
        }

        LoadMoreModuleConfig.defLoadMoreView = LoadMoreViewProvider()
    }


    /**
     * Matches this process's pid among the running app processes; returns null if none matches.
     */
    fun currentProcessName(context: Context): String? {

        val pid = android.os.Process.myPid()

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

}
