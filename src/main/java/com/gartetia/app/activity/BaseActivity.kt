/*
 * Each screen's Hilt component comes lazily from an ActivityComponentManager. onCreate injects the
 * screen through the injector interface that matches its concrete class. View models go through
 * Hilt's activity factory, which is given creation extras that this class builds itself.
 */
package com.gartetia.app.activity

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.ui.DashBoardActivityInjector
import app.ui.ToolbarActivity
import app.ui.ViewActivity2Injector
import app.ui.ViewActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Joins each screen to the component graph: injected before its views are made, and its view
 * models, asked for through ViewModelProvider(this), built by the graph.
 */
abstract class BaseActivity : ToolbarActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * This runs in the constructor while the lifecycle is still initialized, as
     * enableSavedStateHandles requires, so the SavedStateHandles made from the extras below can be
     * created.
     */
    init {
        enableSavedStateHandles()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected fields are set before the superclass
        // and any restored fragments use them.
        inject()
        super.onCreate(savedInstanceState)
    }

    private fun inject() {
        // Any other subclass is left uninjected, and each cast works only while the component
        // implements the matching injector.
        when (this) {
            is DashBoardActivity -> (generatedComponent() as DashBoardActivityInjector).injectDashBoardActivity(this)
            is ViewActivity -> (generatedComponent() as ViewActivityInjector).injectViewActivity(this)
            is ViewActivity2 -> (generatedComponent() as ViewActivity2Injector).injectViewActivity2(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** The extras that Hilt's factory makes each SavedStateHandle from; androidx.activity 1.3 gives none. */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@BaseActivity)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@BaseActivity)
            // The opener's extras become the view model's default arguments; a screen started
            // without extras gets no DEFAULT_ARGS_KEY.
            intent?.extras?.let { set(DEFAULT_ARGS_KEY, it) }
        }
}
