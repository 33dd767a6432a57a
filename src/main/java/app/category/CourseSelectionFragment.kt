/*
 * Shows a list of top-level items chosen by the launching intent's extras. A row click fills a
 * second list and shows it in a bottom sheet, and a pick there builds a name string and opens
 * ViewActivity with it. onCreateView reads the extras into category and program and fills
 * mainItems before setupRecyclerView hands that list to the adapter. Both adapters get this
 * fragment as click listener, so onClick routes clicks by view id to the main or sub handler. The
 * indices those handlers store are read later by buildDatabaseName, so a main pick must come
 * before a sub pick.
 */
package app.category

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommanTempAdapter
import app.adapter.MixedTempAdapter
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import app.helper.ExtraKeys
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartetia.app.R
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.model.CommanTemp
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 */
class CourseSelectionFragment : Fragment(), View.OnClickListener {
    /**
     * Set from the host activity in onCreateView and used for string lookups, layout managers and
     * launching the next activity.
     */
    private lateinit var mContext: Context
    lateinit var binding: ListLayoutBinding
    /**
     * Index into mainItems taken from the tag of the last clicked main row; it stays null until
     * the first click.
     */
    private var selectedPosition: Int? = null
    /**
     * Index into subItems taken from the last clicked bottom-sheet row, read by buildDatabaseName.
     */
    private var selectedSubPosition: Int? = null

    //bottom sheet
    private lateinit var bottomSheetDialog: BottomSheetDialog

    //temp lists
    private val mainItems: MutableList<CommanTemp> = ArrayList()
    /**
     * Cleared and refilled on each main-row click, and handed by reference to the bottom sheet's
     * CommanTempAdapter.
     */
    private val subItems: MutableList<CommanTemp> = ArrayList()

    //intent data
    private var category: String? = null
    /**
     * Both come from the activity intent extras; each stays null if the bundle or its key is
     * absent.
     */
    private var program: String? = null

    //adapter
    private var adapter: MixedTempAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.list_layout, container, false)
        val root: View = binding.root
        // Must be assigned before loadArguments, which compares program against strings resolved
        // through mContext.
        mContext = activity!!
        // Runs before setupRecyclerView so mainItems is already filled when the adapter is built
        // over it.
        loadArguments()
        binding.progressBar.setVisibility(View.GONE)
        binding.listLayout.setVisibility(View.VISIBLE)
        setupRecyclerView()
        return root
    }

    /**
     * Reads category and program from the host activity's intent and adds the matching top-level
     * list to mainItems. If there are no extras, or program matches none of the three strings,
     * mainItems stays empty and the list shows no rows.
     */
    private fun loadArguments() {
        val activity: Activity = getActivity()!!
        val bundle: Bundle? = activity.intent.extras
        if (bundle != null) {
            category = bundle.getString(ExtraKeys.nameKey)
            program = bundle.getString(ExtraKeys.typeKey)
            //load items based on the course
            if (program == mContext.getString(R.string.diploma)) {
                mainItems.addAll(AppHelper.getDiplomaCourses())
            } else if (program == mContext.getString(R.string.degree)) {
                mainItems.addAll(AppHelper.getSemesters())
            } else if (program == mContext.getString(R.string.ignou)) {
                mainItems.addAll(AppHelper.getCourseCodes())
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        // Passing this as listener lets row clicks reach onClick below.
        adapter = MixedTempAdapter(mainItems, mContext, this)
        binding.recyclerView.setAdapter(adapter)
    }

    /**
     * Depends on showSubjectList having assigned bottomSheetDialog; calling it before that throws
     * UninitializedPropertyAccessException.
     */
    fun showBottomSheet() {
        bottomSheetDialog.show()
    }

    /**
     * Puts the three strings under the same ExtraKeys that loadArguments reads, then hands them to
     * AppHelper.openActivity with ViewActivity as the target.
     */
    fun openViewActivity(name: String, type: String, classname: String) {
        val bundle = Bundle()
        bundle.putString(ExtraKeys.nameKey, name)
        bundle.putString(ExtraKeys.typeKey, type)
        bundle.putString(ExtraKeys.classKey, classname)
        AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
    }

    /**
     * Builds a new dialog on each call, titled with name, whose list is backed by subItems and
     * uses this fragment as click listener; it does not show the dialog.
     */
    fun showSubjectList(name: String) {
        bottomSheetDialog = BottomSheetDialog(mContext)
        val inflater: LayoutInflater = layoutInflater
        val view: View = inflater.inflate(R.layout.details, null)
        bottomSheetDialog.setContentView(view)

        //set title of the box
        val itemTitle = view.findViewById<TextView>(R.id.txtTitle)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recView)
        itemTitle.setText(name)
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        recyclerView.setItemAnimator(DefaultItemAnimator())
        recyclerView.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        recyclerView.setAdapter(CommanTempAdapter(subItems, mContext, this))
    }

    /**
     * Dispatches by view id: rowLayout goes to the main-item handler and item_sub to the sub-item
     * handler, while any other id is only logged.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.rowLayout -> {
                onMainItemClicked(v)
            }
            R.id.item_sub -> {
                onSubItemClicked(v)
            }
            else -> {
                Log.e("", "")
            }
        }
    }

    /**
     * Clears subItems and refills it for the clicked row. The old-course category gets session
     * years whatever the program; otherwise the list is chosen by program and the row's id, and an
     * unmatched id adds nothing. The title is "Select Year" or "Select " plus the row's name, and
     * then the sheet is built and shown.
     */
    fun onMainItemClicked(view: View?) {
        // Expects the clicked view's tag to hold an Int index into mainItems; a missing or non-Int
        // tag throws here.
        selectedPosition = view!!.tag as Int
        subItems.clear()
        val message: String
        // category!! throws if the intent carried no name extra.
        if (category!! == mContext.resources.getString(R.string.old_course)) {
            subItems.addAll(
                AppHelper.getSessionYears())
            message = "Select Year"
        } else {
            //course-wise
            if (program.equals(mContext.resources.getString(R.string.degree))) {
                // For example, a row whose id is "E" loads the semester 5 subjects into the sheet.
                when (mainItems[selectedPosition!!].id) {
                    "A" -> {
                        subItems.addAll(
                            AppHelper.getSemester1Subjects())
                    }
                    "B" -> {
                        subItems.addAll(
                            AppHelper.getSemester2Subjects())
                    }
                    "C" -> {
                        subItems.addAll(
                            AppHelper.getSemester3Subjects())
                    }
                    "D" -> {
                        subItems.addAll(
                            AppHelper.getSemester3Subjects())
                    }
                    "E" -> {
                        subItems.addAll(
                            AppHelper.getSemester5Subjects())
                    }
                    "F" -> {
                        subItems.addAll(
                            AppHelper.getSemester6Subjects())
                    }
                    else -> {
                    }
                }
            } else if (program.equals(mContext.resources.getString(R.string.diploma))) {
                when (mainItems[selectedPosition!!].id) {
                    "DFP" -> {
                        subItems.addAll(
                            AppHelper.getFoodProductionCourses())
                    }
                    "DF&B" -> {
                        subItems.addAll(
                            AppHelper.getFoodAndBeverageCourses())
                    }
                    "DBC" -> {
                        subItems.addAll(
                            AppHelper.getBakeryCourses())
                    }
                    "DFO" -> {
                        subItems.addAll(
                            AppHelper.getFrontOfficeCourses())
                    }
                    "DHK" -> {
                        subItems.addAll(
                            AppHelper.getHousekeepingCourses())
                    }
                    else -> {
                    }
                }
            } else if (program.equals(mContext.resources.getString(R.string.ignou))) {
                when (mainItems[selectedPosition!!].id) {
                    "BEGE_103" -> {
                        subItems.addAll(
                            AppHelper.getCommunicationBlocks())
                    }
                    "TS_01" -> {
                        subItems.addAll(
                            AppHelper.getTourismBlocks())
                    }
                    "TS_03" -> {
                        subItems.addAll(
                            AppHelper.getEntrepreneurshipBlocks())
                    }
                    "TS_06" -> {
                        subItems.addAll(
                            AppHelper.getMarketingBlocks())
                    }
                    "TS_07" -> {
                        subItems.addAll(
                            AppHelper.getHrdBlocks())
                    }
                }
            }
            message = "Select " + mainItems[selectedPosition!!].name
        }
        // Order matters: showSubjectList creates the dialog that showBottomSheet then displays.
        showSubjectList(message)
        showBottomSheet()
    }

    /**
     * Stores the picked index, then opens ViewActivity with the category as name, the built string
     * as type and the subcat string as class name, and finally closes the sheet.
     */
    fun onSubItemClicked(view: View?) {
        selectedSubPosition = view!!.tag as Int
        val name: String = category!!
        val type: String = buildDatabaseName()
        val classname: String = mContext.resources.getString(R.string.subcat)
        openViewActivity(name, type, classname)
        dismissBottomSheet()
    }

    fun dismissBottomSheet() {
        bottomSheetDialog.cancel()
    }

    /**
     * Composes a name from program and the id and value fields of the selected main and sub items.
     * The layout depends on category and program. An unmatched category, or the ignou category
     * with another program, returns an empty string early. Example: with the new-course category,
     * program "Degree", a main row with value "S" and id "D", and a sub id "X", mapGrade turns D
     * into C and the result is "SM_DEGREE_SC_X".
     */
    fun buildDatabaseName(): String {
        var databaseName: String
        // Only a prefix for the debug log line; it is not part of the returned value.
        var path = ""

        // تحديد بناءً على الفئة
        databaseName = if (category.equals(mContext.resources.getString(R.string.old_course))) {
            // Old-course degree names put the sub item's id before the main item's value and id,
            // while the diploma branch puts the main id first.
            if (program.equals(mContext.resources.getString(R.string.degree))) {
                // أكواد حسب المرحلة (A, B, C, ...)
                path = "old_DEGREE_2013_2014_semesterB  "
                "old_${program!!.uppercase(Locale.getDefault())}_${subItems[selectedSubPosition!!].id}_${mainItems[selectedPosition!!].value}${mainItems[selectedPosition!!].id}"
            } else {
                // أكواد الدبلوم (DFP, DHK, ...)
                path = "old_DIPLOMA_DFO_2017_2018  "
                "old_${program!!.uppercase(Locale.getDefault())}_${mainItems[selectedPosition!!].id}_${subItems[selectedSubPosition!!].value}"
            }
        } else if (category.equals(mContext.resources.getString(R.string.new_course))) {
            if (program.equals(mContext.resources.getString(R.string.degree))) {
                //semesters code
                path = "SM_DEGREE_semesterA_BHM_111\n  "
                // تحويل الدرجة
                val grade = mapGrade(mainItems[selectedPosition!!].id!!) // مثل A→A, D→C
                "SM_${program!!.uppercase(Locale.getDefault())}_${mainItems[selectedPosition!!].value}${grade}_${subItems[selectedSubPosition!!].id}"
            } else {
                //diploma code
                path = "SM_DIPLOMA_DFP_TDFP_01  "
                "SM_${program!!.uppercase(Locale.getDefault())}_${mainItems[selectedPosition!!].value}_${subItems[selectedSubPosition!!].id}"
            }

        }
        else if (category.equals(mContext.resources.getString(R.string.ignou_course))) {
            // This branch lower-cases every part, unlike the others, which upper-case only the
            // program.
            if (program.equals(mContext.resources.getString(R.string.ignou))) {
                path = "ignou_books_bege_103_book_1\n  "
                "ignou_${
                    program!!.lowercase(Locale.getDefault())}_${mainItems[selectedPosition!!].id!!.lowercase(Locale.getDefault())}_${
                    subItems[selectedSubPosition!!].id!!.lowercase(Locale.getDefault())}"
            } else {
                return ""
            }
        }
        else {
            return ""
        }        // تسجيل الكود في الـ Logcat
        // Logs the prefix and the name together; the returned string excludes the prefix.
        Log.d("databaseName", "$path$databaseName")

        return databaseName
    }

    // دالة لتحويل النتيجة
    fun mapGrade(string: String): String {
        // A, B and C map to themselves, and D, E and F each shift down one letter (E→D, F→E). Any
        // other id yields an empty string, which leaves that slot blank in the built name.
        return when (string) {
            "A" -> "A"
            "B" -> "B"
            "C" -> "C"
            "D" -> "C"
            "E" -> "D"
            "F" -> "E"
            else -> ""
        }
    }
}
