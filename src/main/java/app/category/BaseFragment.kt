package app.category

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Joins a fragment to the component graph under its host activity's component: injected on
 * attach, and its view models, asked for through ViewModelProvider(this), built by the graph.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        enableSavedStateHandles()
        inject()
    }

    private fun inject() {
        when (this) {
            is PdfListFragment2 -> (generatedComponent() as PdfListFragment2Injector).injectPdfListFragment2(this)
            is CategoryFragment -> (generatedComponent() as CategoryFragmentInjector).injectCategoryFragment(this)
            is ChildFragment -> (generatedComponent() as ChildFragmentInjector).injectChildFragment(this)
            is SubCategoryFragment -> (generatedComponent() as SubCategoryFragmentInjector).injectSubCategoryFragment(this)
            is ChildCategoryFragment -> (generatedComponent() as ChildCategoryFragmentInjector).injectChildCategoryFragment(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The extras that Hilt's factory makes each SavedStateHandle from; androidx.fragment 1.3 gives none. */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@BaseFragment)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@BaseFragment)
            arguments?.let { set(DEFAULT_ARGS_KEY, it) }
        }
}

/** The base of the sub-category screen. */
abstract class BaseCategoryFragment : BaseFragment()

/** The base of the PDF list screen. */
abstract class BasePdfFragment : BaseFragment()
