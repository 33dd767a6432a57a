package com.gartetia.app.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.DashBoardActivityInjector
import app.ui.ToolbarActivity
import app.ui.ViewActivity2Injector
import app.ui.ViewActivityInjector
import dagger.hilt.internal.GeneratedComponentManager
import factories.ViewModelFactories
import managers.ActivityManagement

/**
 * Joins each screen to the component graph: injected before its views are made, and its view
 * models, asked for through ViewModelProvider(this), built by the graph.
 */
abstract class BaseActivity : ToolbarActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityManagement(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    private fun inject() {
        when (this) {
            is DashBoardActivity -> (generatedComponent() as DashBoardActivityInjector).injectDashBoard(this)
            is ViewActivity -> (generatedComponent() as ViewActivityInjector).injectView(this)
            is ViewActivity2 -> (generatedComponent() as ViewActivity2Injector).injectViewTwo(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (generatedComponent() as ViewModelFactories.ActivitySource).fragmentBuilder
            .fromOwner(this, intent?.extras)
}
