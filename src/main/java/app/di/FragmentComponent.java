/*
 * Fragment-scope component type that gathers the five fragment injectors and the Hilt fragment
 * entry point for view-model factories. FragmentImpl in AppComponent implements it, and instances
 * are created through ActivityImpl.fragmentComponentBuilder.
 */
package app.di;

import app.category.CategoryFragmentInjector;
import app.category.ChildCategoryFragmentInjector;
import app.category.ChildFragmentInjector;
import app.category.PdfListFragment2Injector;
import app.category.SubCategoryFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements ChildCategoryFragmentInjector,
        ChildFragmentInjector,
        CategoryFragmentInjector,
        PdfListFragment2Injector,
        SubCategoryFragmentInjector,
        dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent{

}
