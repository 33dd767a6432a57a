package app.category

// The fragment component's injection points, one for each fragment that BaseFragment joins to it.

interface PdfListFragment2Injector {
    fun injectOne(pdfListFragment2: PdfListFragment2)
}

interface CategoryFragmentInjector {
    fun injectTwo(categoryFragment: CategoryFragment)
}

interface ChildFragmentInjector {
    fun injectThree(childFragment: ChildFragment)
}

interface SubCategoryFragmentInjector {
    fun injectFour(subCategoryFragment: SubCategoryFragment)
}

interface ChildCategoryFragmentInjector {
    fun injectFive(childCategoryFragment: ChildCategoryFragment)
}
