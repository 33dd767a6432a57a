package app.category

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import factories.ViewModelFactories
import managers.FragmentManagement

/**
 * Joins a fragment to the component graph under its host activity's component: injected on
 * attach, and its view models, asked for through ViewModelProvider(this), built by the graph.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentManagement(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    private fun inject() {
        when (this) {
            is PdfListFragment2 -> (generatedComponent() as PdfListFragment2Injector).injectOne(this)
            is CategoryFragment -> (generatedComponent() as CategoryFragmentInjector).injectTwo(this)
            is ChildFragment -> (generatedComponent() as ChildFragmentInjector).injectThree(this)
            is SubCategoryFragment -> (generatedComponent() as SubCategoryFragmentInjector).injectFour(this)
            is ChildCategoryFragment -> (generatedComponent() as ChildCategoryFragmentInjector).injectFive(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (generatedComponent() as ViewModelFactories.FragmentSource).viewModelBuilder
            .fromOwner(this, arguments)
}

/** The base of the sub-category screen. */
abstract class BaseCategoryFragment : BaseFragment()

/** The base of the PDF list screen. */
abstract class BasePdfFragment : BaseFragment()
