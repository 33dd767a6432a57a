/*
 * Prepares process-wide services when the application process starts, before any activity runs:
 * the PDF cache and Audience Network first, then the base application's own setup, then activity
 * lifecycle callbacks, Mobile Ads and a process lifecycle observer. The companion keeps the
 * created instance so getAppContext can hand out the application context from code that has no
 * Context of its own. Callers must only use getAppContext after onCreate has assigned the
 * instance.
 */
package com.gartetia.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.cache.PdfCache
import app.di.BaseApplication
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

class AppInitialization : BaseApplication() , Application.ActivityLifecycleCallbacks, LifecycleObserver
{
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    {
    }

    override fun onActivityDestroyed(activity: Activity)
    {
    }

    override fun onActivityPaused(activity: Activity)
    {
    }

    override fun onActivityResumed(activity: Activity)
    {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
    {
    }

    override fun onActivityStarted(activity: Activity)
    {
    }

    override fun onActivityStopped(activity: Activity)
    {
    }

    override fun onCreate()
    {
        PdfCache.init(this)
        AudienceNetworkAds.initialize(this)

        // Assigned before super.onCreate() so getAppContext already works while the base class
        // runs its setup.
        instance = this
        super.onCreate()

        registerActivityLifecycleCallbacks(this)
        // Initialization finishes asynchronously, and the listener then forwards the status to the
        // companion's handler.
        MobileAds.initialize(this) { onInitializationComplete(it) }
        // The process lifecycle reports ON_START once for the whole app coming to the foreground,
        // not for each activity, and that event reaches onMoveToForeground through its annotation.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground()
    {
        // App is in foreground
    }

    companion object
    {
        private var instance: AppInitialization? = null

        private fun onInitializationComplete(it: InitializationStatus)
        {
        }

        fun getAppContext(): Context
        {
            // Throws NullPointerException if called before onCreate has assigned instance.
            return instance!!.applicationContext
        }
    }
}
