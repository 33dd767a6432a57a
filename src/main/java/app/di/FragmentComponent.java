package app.di;

import app.category.CategoryFragmentInjector;
import app.category.ChildCategoryFragmentInjector;
import app.category.ChildFragmentInjector;
import app.category.PdfListFragment2Injector;
import app.category.SubCategoryFragmentInjector;

import components.FragmentLevelComponent;
import dagger.hilt.internal.GeneratedComponent;
import factories.ViewModelFactories;

/**
 * Fragment-level component: one injector per category fragment type, plus the view-model factory
 * source that fragments use.
 */
public abstract class FragmentComponent implements ChildCategoryFragmentInjector,
        ChildFragmentInjector,
        CategoryFragmentInjector,
        PdfListFragment2Injector,
        SubCategoryFragmentInjector,
        FragmentLevelComponent, ViewModelFactories.FragmentSource,
        GeneratedComponent{

}
