package com.gartetia.app.activity

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.category.ChildCategoryFragment
import app.category.ChildFragment
import app.category.CourseSelectionFragment
import app.category.PdfListFragment
import app.category.PdfListFragment2
import app.category.SubCategoryFragment
import app.category.SyllabusFragment
import app.databinding.PdfAdBinding
import app.fragment.LinkListFragment
import app.fragment.LinkSubCategoryFragment
import app.fragment.MainCategoryFragment
import app.helper.ExtraKeys
import app.ui.ToolbarActivity
import com.gartetia.app.R
import com.gartetia.app.fragment.AdRemoveFragment
import com.razorpay.PaymentResultListener

/**
 * A toolbar screen that shows the one fragment its opener asks for. The title extra names the kind
 * of screen, the name extra is shown in the toolbar, and the fragment reads the other extras from
 * this screen's intent. Razorpay answers the activity, so its result is handed on to AdRemoveFragment.
 */
class ViewActivity : BaseActivity(), PaymentResultListener {

    private lateinit var binding: PdfAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.view_toolbar_layout)
        showRequestedScreen(this, binding, savedInstanceState)
    }

    override fun onPaymentSuccess(razorpayPaymentID: String) {
        (supportFragmentManager.findFragmentById(R.id.frame) as? AdRemoveFragment)?.onPaymentSuccess(razorpayPaymentID)
    }

    override fun onPaymentError(code: Int, response: String) {
        (supportFragmentManager.findFragmentById(R.id.frame) as? AdRemoveFragment)?.onPaymentError(code, response)
    }

    companion object {

        /**
         * Sets up the toolbar with the name extra and, on a first start, shows the requested fragment
         * in the frame. ViewActivity2 shares it.
         */
        fun showRequestedScreen(activity: ToolbarActivity, binding: PdfAdBinding, savedInstanceState: Bundle?) {
            val extras = activity.intent.extras
            activity.setupToolbar(binding.toolbar.toolbar, binding.toolbar.activityTitle, extras?.getString(ExtraKeys.keyName) ?: "")

            val fragment = requestedFragment(activity, extras)
            if (savedInstanceState == null && fragment != null) {
                activity.supportFragmentManager.beginTransaction().add(R.id.frame, fragment).commit()
            }
        }

        /**
         * The fragment for the kind of screen that the opener wrote under the title extra: each
         * opener's text leads to the fragment that reads the extras it writes. Null for a kind not
         * known.
         */
        fun requestedFragment(context: Context, extras: Bundle?): Fragment? {
            val screen = extras?.getString(ExtraKeys.classKey) ?: return null
            val text = { id: Int -> context.getString(id) }
            return when (screen) {
                // The assessment sheets: syllabus lists its Firestore collection, the others pick a course.
                text(R.string.list_view) ->
                    if (extras.getString(ExtraKeys.nameKey) == text(R.string.syllabus)) SyllabusFragment()
                    else CourseSelectionFragment()
                // Links of a type ("important_books", a course's subject name) or of a link sub-category.
                text(R.string.titel_important_books), text(R.string.important_books), text(R.string.subcat),
                text(R.string.link_category) -> LinkListFragment()
                text(R.string.side_menu_search) -> MainCategoryFragment()
                text(R.string.sub_category) -> LinkSubCategoryFragment()
                text(R.string.title_prayer) -> SubCategoryFragment()
                text(R.string.title_sub_category), text(R.string.sub_categories) -> ChildCategoryFragment()
                // A child sub-category's children (three ids); the openers of a level without children
                // (verse_list, child_categories) send all four ids of its PDF list.
                text(R.string.source_child) -> ChildFragment()
                text(R.string.source_category), text(R.string.pdf), text(R.string.verse_list),
                text(R.string.child_categories) -> PdfListFragment2()
                text(R.string.bookmarks) -> PdfListFragment()
                text(R.string.side_menu_payment) -> AdRemoveFragment()
                else -> null
            }
        }
    }
}
