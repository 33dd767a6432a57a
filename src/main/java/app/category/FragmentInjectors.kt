package app.category

// The fragment component's injection points, one for each fragment that BaseFragment joins to it.

interface PdfListFragment2Injector {
    fun injectPdfListFragment2(pdfListFragment2: PdfListFragment2)
}

interface CategoryFragmentInjector {
    fun injectCategoryFragment(categoryFragment: CategoryFragment)
}

interface ChildFragmentInjector {
    fun injectChildFragment(childFragment: ChildFragment)
}

interface SubCategoryFragmentInjector {
    fun injectSubCategoryFragment(subCategoryFragment: SubCategoryFragment)
}

interface ChildCategoryFragmentInjector {
    fun injectChildCategoryFragment(childCategoryFragment: ChildCategoryFragment)
}
