/*
 * Runs the main dashboard screen. It sets up a navigation drawer, a one-column list of main
 * categories and an ad banner, then shows a greeting and, until a login reply has been accepted,
 * sends a login request. Drawer buttons, list rows and dialog buttons all send clicks to one
 * onClick, which opens other screens with a Bundle of ExtraKeys values or shows a bottom sheet.
 * Network replies come back to handleResponse keyed by request code. Both that path and the view
 * model's observers write the PdfCache flags "sp_login_details", "sp_payment" and "sp_userId". The
 * payment flag decides whether ads load and whether the pay menu item shows.
 */
package com.gartetia.app.activity

import app.adapter.MainCategoryAdapter
import app.adapter.SudCatAdapter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiRequest
import app.network.AppConstants
import app.network.JsonParser
import app.network.RetrofitClient
import app.cache.PdfCache
import app.category.CategoryFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.gartetia.app.R
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.LoginModel
import com.gartetia.app.model.MainCategory
import com.gartetia.app.model.SudCatDatum
import com.gartetia.app.model.SudCatModel
import com.gartetia.app.viewmodel.DashBoardViewModel
import app.databinding.MainDrawerBinding
import app.helper.AppHelper
import app.helper.ExtraKeys
import app.helper.ProgressHelper
import retrofit2.Call

/**
 * Serves as the click listener for its own drawer buttons and for the adapters and dialogs it
 * passes itself to. It is also the ApiRequest listener for every call made through callApi.
 */
class DashBoardActivity : BaseActivity(), View.OnClickListener, ApiRequest.ResponseListener {

    /**
     * Assigned in onCreate just before the ApiService is built; setupRecyclerView and every later
     * user run after that assignment.
     */
    private lateinit var mContext: Context
    private lateinit var binding: MainDrawerBinding
    private lateinit var fragment: Fragment
    /**
     * Built in setupRecyclerView over the mainCategories list, so setMainCategories must not run
     * before onCreate has reached that step.
     */
    private lateinit var adapter: MainCategoryAdapter
    private lateinit var apiService: ApiService
    /**
     * Assigned only in showSubCategoryDialog; the subcatLayout branch of onClick cancels it, so
     * that branch relies on the sheet having been shown first.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * The same list object is handed to MainCategoryAdapter, so setMainCategories refills it in
     * place instead of replacing it.
     */
    private var mainCategories: MutableList<MainCategory> = mutableListOf()
    /**
     * Filled from request code 2 replies, shared with SudCatAdapter, and read by position in the
     * subcatLayout click.
     */
    private var subCategories: MutableList<SudCatDatum> = mutableListOf()
    /**
     * Set by subCatClick or the subcatLayout click and sent as keyName to the next screen; request
     * code 2 uses it with !!, so it must be set before that reply arrives.
     */
    private var categoryName: String? = null

    /**
     * True only during the 2000 ms after a first back press, which makes a second press within
     * that window leave the screen.
     */
    private var backPressedOnce = false
    /**
     * Stays null until onCreateOptionsMenu runs, so payment updates that arrive earlier only write
     * the flag and rely on that method to read it.
     */
    private var menuItem: MenuItem? = null

    /**
     * Lazy, so the view model is first fetched in observeViewModel; ViewModelProvider hands back
     * the same instance for this activity across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DashBoardViewModel::class.java]
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. A denial on Android 13 or later leads to one of two dialogs; grants and
     * older versions do nothing here.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // True means the system still lets the app ask again, so the rationale dialog can
            // relaunch the request; otherwise the user is sent to the app's settings page.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                showNotificationRationale()
            } else {
                showSettingsDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView, so it acts on the window before any layout is attached.
        AppHelper.setSecureWindow(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)

        // Asks on each creation on Android 13 and later; the answer arrives later in
        // permissionLauncher's callback, not here.
        requestNotificationPermission()
        // Must follow setContentView because the ads callback loads the banner through binding.
        initAds()

        mContext = this
        apiService = RetrofitClient.getClient(this).create(ApiService::class.java)

        // The toolbar becomes the action bar here, before onCreateOptionsMenu inflates the menu
        // into it.
        setupDrawer()

        binding.navHeader.userNameText.text = PdfCache.getString("sp_username")
        binding.navHeader.userEmailText.text = PdfCache.getString("sp_useremail")

        setClickListeners()
        // Must precede any call to setMainCategories, which notifies the adapter created here.
        setupRecyclerView()

        // Puts a CategoryFragment into R.id.container through loadFragment, which swallows any
        // failure.
        loadFragment(CategoryFragment::class.java)

        binding.versionText.text = "61.0"

        // Reads the stored last-open date before overwriting it, so the greeting reflects the
        // previous launch.
        showWelcome()
        observeViewModel()

        // Runs only until a login succeeds. Both the login observer and request code 1 set
        // "sp_login_details", so later launches skip this block. A failed call or an error reply
        // leaves the flag false, and the next launch tries again.
        if (!PdfCache.getBoolean("sp_login_details")) {
            val imei = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val manufacturer = android.os.Build.MANUFACTURER
            val model = android.os.Build.MODEL
            val fullModel = "$manufacturer $model"

            val username = "$imei@gmail.com"
            val fcmToken = PdfCache.getString("spFcmToken")
            val token = ""

            val call = apiService.login(
                appKey = AppConstants.appKey,
                userType = "1",
                username = imei,
                email = username,
                password = fullModel,
                token = token,
                fcmToken = fcmToken,
                regWith = "email",
                customCode = AppHelper.getDefaultCode(mContext)
            )

            // Request code 1 sends the reply to the first branch of handleResponse.
            callApi(call, 1, false)
        }
    }

    private fun setupDrawer() {
        setSupportActionBar(binding.appBar.content.toolbar)
        // The !! holds because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Links the toolbar's navigation button to the drawer; the two strings are the
        // accessibility descriptions for open and close.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.appBar.content.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        binding.drawerLayout.addDrawerListener(toggle)
        // Makes the toolbar icon match whether the drawer is currently open.
        toggle.syncState()

        binding.appBar.content.titleText.text = getString(R.string.app_name)
    }

    private fun setupRecyclerView() {
        // A span count of 1 makes the grid a single-column list.
        binding.categoryRecycler.layoutManager = GridLayoutManager(mContext, 1)
        binding.categoryRecycler.itemAnimator = DefaultItemAnimator()
        adapter = MainCategoryAdapter(mainCategories, mContext, this)
        binding.categoryRecycler.adapter = adapter
    }

    private fun observeViewModel() {
        // The value from loading is stored as the payment flag, and the pay menu item is shown
        // only when that flag is false.
        viewModel.loading.observe(this) { payment ->
            PdfCache.putBoolean("sp_payment", payment)
            menuItem?.isVisible = !PdfCache.getBoolean("sp_payment")
        }

        // Handles login results that come through the view model; a reply whose error is not
        // "false" changes nothing.
        viewModel.login.observe(this) { response ->
            if (response.error == "false") {
                PdfCache.putBoolean("sp_login_details", true)
                response.data?.userId?.let {
                    PdfCache.save("sp_userId", it)
                }
                loadUserData()
            }
        }
    }

    private fun initAds() {
        // The callback runs once the ads SDK has initialised; it logs each adapter's state and
        // then loads the banner.
        MobileAds.initialize(this) { status ->
            status.adapterStatusMap.forEach { (adapter, s) ->
                Log.d(
                    "MyApp",
                    String.format("Adapter name: %s, Description: %s, Latency: %d", adapter, s.description, s.latency)
                )
            }

            // Reads the payment flag at callback time, so a purchase recorded later in this
            // session does not unload an ad already shown.
            if (!PdfCache.getBoolean("sp_payment")) {
                val adRequest = AdRequest.Builder().build()
                binding.appBar.toolbar.adView.loadAd(adRequest)
            }
        }
        // A TextView only scrolls a marquee while it is selected.
        binding.appBar.toolbar.title.isSelected = true
    }

    /**
     * Calls loadPurchase only when a user id has been stored. Because onResume and both login
     * paths call it, purchases reload on every resume once logged in.
     */
    private fun loadUserData() {
        val userId = PdfCache.getString("sp_userId")
        if (userId != null) {
            viewModel.loadPurchase()
        }
    }

    private fun showWelcome() {
        val lastDate = PdfCache.getString("sp_last_open_date")
        val currentDate = AppHelper.getCurrentDate()
        val username = PdfCache.getString("sp_username")

        // For example, a last date equal to today, ignoring case, gives "Hi, Welcome Back!"; a
        // missing or older date gives "Hi," followed by AppHelper's greeting with no space
        // between.
        val greet = if (lastDate != null && lastDate.equals(currentDate, ignoreCase = true)) {
            "Hi, Welcome Back!"
        } else {
            "Hi," + AppHelper.getGreeting()
        }
        // Saving today afterwards means the second opening on the same day shows the welcome-back
        // text.
        PdfCache.save("sp_last_open_date", currentDate)

        binding.appBar.content.welcomeText.text = greet
        binding.appBar.content.welcomeText.visibility = View.VISIBLE
    }

    private fun setClickListeners() {
        binding.btnSetting.setOnClickListener(this)
        binding.btnHelp.setOnClickListener(this)
        binding.btnWhatsapp.setOnClickListener(this)
        binding.btnRateUs.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnNotes.setOnClickListener(this)
        binding.btnHistory.setOnClickListener(this)
        binding.btnDonate.setOnClickListener(this)
        binding.btnThank.setOnClickListener(this)
        binding.btnImportant.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)
        binding.btnDeleteAccount.setOnClickListener(this)
    }

    /**
     * Passes this as the button listener, so the dialog's buttons are routed through onClick by
     * their view ids.
     */
    private fun showLogoutDialog() {
        ProgressHelper.showConfirmDialog(
            mContext,
            mContext.resources.getString(R.string.app_name),
            mContext.getString(R.string.logout_msg),
            mContext.resources.getString(R.string.Cancel),
            mContext.resources.getString(R.string.Ok),
            this
        )
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The launcher's callback runs with the result whether or not a system prompt was
            // actually shown.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun showNotificationRationale() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Alert")
            .setMessage("Notification permission is required, to show notification")
            .setPositiveButton("Ok") { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showSettingsDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Notification Permission")
            .setMessage("Notification permission is required, Please allow notification permission from setting")
            .setPositiveButton("Ok") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package: URI opens the details page for this app rather than the general
                    // settings list.
                    data = Uri.parse("package:$packageName")
                }
                startActivity(intent)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Every onClick calls this, so the drawer closes 200 ms after any handled click, including
     * clicks from dialogs and lists.
     */
    private fun scheduleDrawerClose() {
        // Uses the current thread's looper, which exists here because clicks arrive on the main
        // thread.
        Handler(Looper.myLooper()!!).postDelayed({
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }, 200)
    }

    private fun logout() {
        ProgressHelper.hide()
        // Clearing the cache also clears "sp_login_details", so the next onCreate sends the login
        // request again.
        PdfCache.clear()
        // Opens SplaceActivity and then finishes this screen, so back does not return to the
        // dashboard.
        AppHelper.openActivity(mContext, null, SplaceActivity::class.java)
        finish()
    }

    private fun deleteUser() {
        // Requires a signed-in Firebase user, since the !! throws when currentUser is null.
        val user = FirebaseAuth.getInstance().currentUser!!
        // Only a successful delete logs out; on failure a warning is logged and the user stays on
        // this screen.
        user.delete().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logout()
            } else {
                Log.w("LOG", "Something is wrong!")
            }
        }
    }

    private fun showDeleteAccountDialog() {
        ProgressHelper.showConfirmDialog(
            mContext,
            mContext.resources.getString(R.string.app_name),
            mContext.getString(R.string.delete_account_msg),
            mContext.resources.getString(R.string.Cancel),
            mContext.resources.getString(R.string.delete_account),
            View.OnClickListener {
                ProgressHelper.hide()
                deleteUser()
            }
        )
    }

    private fun loadFragment(fragmentClass: Class<*>?) {
        try {
            if (fragmentClass != null) {
                // newInstance needs a public no-argument constructor. Any failure is printed and
                // leaves the container unchanged, and a null class does nothing.
                fragment = fragmentClass.newInstance() as Fragment
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSubCategoryDialog(title: String) {
        // Builds a new sheet on each call and replaces the field, so the field always points at
        // the latest sheet.
        bottomSheetDialog = BottomSheetDialog(mContext)
        val view = layoutInflater.inflate(R.layout.dialog_subcategory_bottom_sheet, null)
        bottomSheetDialog.setContentView(view)

        val titleText = view.findViewById<TextView>(R.id.txtTitle)
        titleText.text = title

        val subCatRec = view.findViewById<RecyclerView>(R.id.subcatRec)
        subCatRec.layoutManager = GridLayoutManager(mContext, 2)
        subCatRec.itemAnimator = DefaultItemAnimator()

        // Passing this means item clicks come back to onClick under R.id.subcatLayout, with the
        // item's position in the view tag.
        val subCatAdapter = SudCatAdapter(subCategories, mContext, this)
        subCatRec.adapter = subCatAdapter

        bottomSheetDialog.show()
    }

    fun setMainCategories(categories: List<MainCategory>?) {
        // Hides the toolbar progress indicator once category data has arrived.
        binding.appBar.toolbar.progress.visibility = View.GONE
        mainCategories.clear()
        // A null list throws at !!, after the old items have already been cleared.
        mainCategories.addAll(categories!!)
        adapter.notifyDataSetChanged()
    }

    fun setTextTicker(txtString: String) {
        binding.appBar.toolbar.title.text = txtString
        // Selection is what starts the marquee scroll on the ticker text.
        binding.appBar.toolbar.title.isSelected = true
        binding.appBar.toolbar.linear.visibility = View.VISIBLE
    }

    fun openImportantBooks() {
        // Opens ViewActivity in "important_books" mode, with no main or sub id.
        val bundle = Bundle().apply {
            putString(ExtraKeys.keyName, mContext.resources.getString(R.string.side_menu_important_books))
            putString(ExtraKeys.keyType, "important_books")
            putString(ExtraKeys.keyTitle, mContext.resources.getString(R.string.titel_important_books))
        }
        AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
    }

    /**
     * Opens ViewActivity for a subcategory that has further levels, keyed by the main and sub ids.
     */
    private fun openSubCategory(mainCatId: String, subId: String) {
        val bundle = Bundle().apply {
            putString(ExtraKeys.keyName, categoryName)
            putString(ExtraKeys.keyMainId, mainCatId)
            putString(ExtraKeys.keySubId, subId)
            putString(ExtraKeys.keyTitle, mContext.resources.getString(R.string.title_sub_category))
        }
        AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
    }

    /**
     * Levels that do not apply are passed as "0", as in subCatClick and the subcatLayout click.
     */
    private fun openViewPage(mainCatId: String, subId: String, subSubId: String, verseId: String) {
        val bundle = Bundle().apply {
            putString(ExtraKeys.keyName, categoryName)
            putString(ExtraKeys.keyMainId, mainCatId)
            putString(ExtraKeys.keySubId, subId)
            putString(ExtraKeys.keyExtraA, subSubId)
            putString(ExtraKeys.keyExtraB, verseId)
            putString(ExtraKeys.keyTitle, mContext.resources.getString(R.string.verse_list))
        }
        // A RuntimeException from starting the activity is dropped, leaving the user on this
        // screen.
        try {
            AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
        } catch (e: RuntimeException) {
        }
    }

    /**
     * Shared by the assessment dialog buttons; type tells ViewActivity which list to show, and
     * classname becomes its title.
     */
    fun openViewActivity(name: String, type: String, classname: String) {
        val bundle = Bundle().apply {
            putString(ExtraKeys.keyName, name)
            putString(ExtraKeys.keyType, type)
            putString(ExtraKeys.keyTitle, classname)
        }
        AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
    }

    /**
     * Chooses each button's action by comparing its text to string resources. For example,
     * btnNotes passes books and assessment, so A opens the books list and B shows the upcoming
     * message. Text matching no case only closes the sheet, and any RuntimeException while
     * building it is ignored.
     */
    fun showAssessmentDialog(name: String, buttonA: String, buttonB: String) {
        try {
            val dialog = BottomSheetDialog(mContext)
            val view = layoutInflater.inflate(R.layout.dialog_assessment, null)
            dialog.setContentView(view)

            val title = view.findViewById<TextView>(R.id.txtTitle)
            val btnA = view.findViewById<TextView>(R.id.txtA)
            val btnB = view.findViewById<TextView>(R.id.txtB)
            val llBtnA = view.findViewById<LinearLayout>(R.id.llButtonA)
            val llBtnB = view.findViewById<LinearLayout>(R.id.llButtonB)

            title.text = name
            btnA.text = buttonA
            btnB.text = buttonB

            llBtnA.setOnClickListener {
                // The sheet is cancelled before the action runs, so it is gone when the next
                // screen opens.
                dialog.cancel()
                when (buttonA) {
                    mContext.resources.getString(R.string.degree) -> {
                        openViewActivity(
                            name,
                            mContext.resources.getString(R.string.degree),
                            mContext.resources.getString(R.string.list_view)
                        )
                    }
                    mContext.resources.getString(R.string.books) -> {
                        openViewActivity(
                            name,
                            mContext.resources.getString(R.string.books),
                            mContext.resources.getString(R.string.list_view)
                        )
                    }
                }
            }

            llBtnB.setOnClickListener {
                dialog.cancel()
                when (buttonB) {
                    mContext.resources.getString(R.string.diploma) -> {
                        openViewActivity(
                            name,
                            mContext.resources.getString(R.string.diploma),
                            mContext.resources.getString(R.string.list_view)
                        )
                    }
                    mContext.resources.getString(R.string.assessment) -> {
                        Toast.makeText(
                            mContext,
                            mContext.resources.getString(R.string.msg_upcoming),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            dialog.show()
        } catch (e: RuntimeException) {
        }
    }

    override fun onBackPressed() {
        // An open drawer takes the first back press, so the exit countdown starts only once it is
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // For example, a second press 1500 ms after the first leaves the screen, while one
            // after 2500 ms only shows the toast again.
            if (backPressedOnce) {
                super.onBackPressed()
                return
            }
            backPressedOnce = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            // The reset is posted to the main thread, where back presses arrive.
            Handler().postDelayed({ backPressedOnce = false }, 2000)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dashboard, menu)
        // The !! expects a non-null menu, and findItem expects R.id.payNow in menu_dashboard.
        menuItem = menu!!.findItem(R.id.payNow)
        // Sets the starting visibility from the stored flag; later changes come from the loading
        // observer and request code 3.
        menuItem!!.isVisible = !PdfCache.getBoolean("sp_payment")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // One Bundle is built per selection, and only the matching branch fills it.
        val bundle = Bundle()

        when (id) {
            R.id.searchText -> {
                bundle.putString(ExtraKeys.keyName, mContext.getString(R.string.side_menu_search))
                // Search and payment both send "0" as the main id, while bookmarks sends none.
                bundle.putString(ExtraKeys.keyMainId, "0")
                bundle.putString(ExtraKeys.keyTitle, mContext.resources.getString(R.string.side_menu_search))
                AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
            }
            R.id.payNow -> {
                bundle.putString(ExtraKeys.keyName, mContext.getString(R.string.side_menu_payment))
                bundle.putString(ExtraKeys.keyMainId, "0")
                bundle.putString(ExtraKeys.keyTitle, mContext.resources.getString(R.string.side_menu_payment))
                AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
            }
            R.id.bookmarks -> {
                bundle.putString(ExtraKeys.keyName, mContext.getString(R.string.bookmarks))
                bundle.putString(ExtraKeys.keyTitle, mContext.resources.getString(R.string.bookmarks))
                AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        loadUserData()
    }

    override fun onClick(view: View?) {
        scheduleDrawerClose()
        val bundle = Bundle()

        // The !! expects a non-null view, which is the case for clicks delivered by Android.
        when (view!!.id) {
            R.id.btnSetting -> {
                bundle.putString(ExtraKeys.keyName, mContext.resources.getString(R.string.side_menu_settings))
                AppHelper.openActivity(mContext, bundle, CmsActivity::class.java)
            }
            R.id.btnDeleteAccount -> {
                showDeleteAccountDialog()
            }
            // btnL2 is not among the views set in setClickListeners, so its clicks reach here
            // through another holder of this listener; subCatClick reads the row index from the
            // tag.
            R.id.btnL2 -> {
                subCatClick(view)
            }
            R.id.btnWhatsapp -> {
                AppHelper.openWhatsApp(mContext)
            }
            R.id.btnNotes -> {
                val title = mContext.resources.getString(R.string.ignou)
                val btnAname = mContext.resources.getString(R.string.books)
                val btnBname = mContext.resources.getString(R.string.assessment)
                showAssessmentDialog(title, btnAname, btnBname)
            }
            R.id.btnImportant -> {
                openImportantBooks()
            }
            R.id.btnLogout -> {
                showLogoutDialog()
            }
            R.id.btnHistory -> {
                val title = mContext.resources.getString(R.string.old_question_paper)
                val btnAname = mContext.resources.getString(R.string.degree)
                val btnBname = mContext.resources.getString(R.string.diploma)
                showAssessmentDialog(title, btnAname, btnBname)
            }
            R.id.btnHelp -> {
                bundle.putString(ExtraKeys.keyName, mContext.resources.getString(R.string.title_faq))
                AppHelper.openActivity(mContext, bundle, CmsActivity::class.java)
            }
            R.id.btnRateUs -> {
                AppHelper.openPlayStore(mContext)
            }
            R.id.btnShare -> {
                AppHelper.shareApp(mContext)
            }
            R.id.btnDonate -> {
                val title = mContext.resources.getString(R.string.study_material)
                val btnAname = mContext.resources.getString(R.string.degree)
                val btnBname = mContext.resources.getString(R.string.diploma)
                showAssessmentDialog(title, btnAname, btnBname)
            }
            R.id.btnThank -> {
                val title = mContext.resources.getString(R.string.syllabus)
                val btnAname = mContext.resources.getString(R.string.degree)
                val btnBname = mContext.resources.getString(R.string.diploma)
                showAssessmentDialog(title, btnAname, btnBname)
            }
            R.id.subcatLayout -> {
                // Closes the sheet before navigating, relying on bottomSheetDialog having been set
                // by showSubCategoryDialog.
                bottomSheetDialog.cancel()
                // The tag is a position in subCategories. A childSubCategory count above 0 opens
                // the deeper subcategory screen, while 0 opens the view page with "0" for the
                // missing levels.
                val position = view.tag as Int
                categoryName = subCategories[position].subcategoryName!!
                if (subCategories[position].childSubCategory!! > 0) {
                    openSubCategory(
                        subCategories[position].maincatId!!,
                        subCategories[position].id.toString()
                    )
                } else {
                    openViewPage(
                        subCategories[position].maincatId!!,
                        subCategories[position].id.toString(),
                        "0",
                        "0"
                    )
                }
            }
            // The ok button of the logout dialog.
            R.id.yesBtn -> {
                logout()
            }
        }
    }

    fun subCatClick(v: View) {
        // The tag is an index into mainCategories. For example, a category with 3 subcategories
        // opens ViewActivity2 with its id, while one with 0 opens ViewActivity with "0" for sub,
        // sub-sub and verse.
        val id = v.tag as Int
        // The name is saved before branching because both openViewPage and the ViewActivity2
        // bundle send categoryName.
        categoryName = mainCategories[id].categoryName!!

        if (mainCategories[id].noOfSubcategories!! > 0) {
            val bundle = Bundle().apply {
                putString(ExtraKeys.keyName, categoryName)
                putString(ExtraKeys.keyMainId, mainCategories[id].id.toString())
                putString(ExtraKeys.keyTitle, mContext.resources.getString(R.string.title_prayer))
            }
            try {
                AppHelper.openActivity(mContext, bundle, ViewActivity2::class.java)
            } catch (e: RuntimeException) {
            }
        } else {
            openViewPage(mainCategories[id].id.toString(), "0", "0", "0")
        }
    }

    /**
     * A reply with success false is ignored for every request code, and codes other than 1, 2 and
     * 3 are ignored too.
     */
    override fun handleResponse(success: Boolean, requestCode: Int, body: String?) {
        if (success) {
            when (requestCode) {
                // As in the login observer, only a reply whose error is "false" counts as a login.
                1 -> {
                    val response = JsonParser.fromJson(body, LoginModel::class.java)
                    if (response.error == "false") {
                        PdfCache.putBoolean("sp_login_details", true)
                        response.data?.userId?.let { PdfCache.save("sp_userId", it) }
                        loadUserData()
                    }
                }
                2 -> {
                    val response = JsonParser.fromJson(body, SudCatModel::class.java)
                    // Clearing first means an error reply or an empty list leaves subCategories
                    // empty and shows no sheet.
                    subCategories.clear()
                    if (response.error.equals("false") && response.data != null) {
                        if (response.data!!.isNotEmpty()) {
                            subCategories.addAll(response.data!!)
                            // The sheet uses categoryName as its title, so a main category click
                            // must have set it first.
                            showSubCategoryDialog(categoryName!!)
                        }
                    }
                }
                3 -> {
                    val response = JsonParser.fromJson(body, LoginModel::class.java)
                    // Any reply whose error is not "false" turns the payment flag off, not only a
                    // failed purchase.
                    if (response.error.equals("false")) {
                        PdfCache.putBoolean("sp_payment", true)
                    } else {
                        PdfCache.putBoolean("sp_payment", false)
                    }
                    // Shows the pay menu item only when the flag just written is false; before the
                    // menu exists, menuItem is null and nothing changes on screen.
                    menuItem?.isVisible = PdfCache.getBoolean("sp_payment") == false
                }
            }
        }
    }

    /**
     * Results come back through handleResponse with the same requestCode. flag is passed unchanged to
     * ApiRequest.execute.
     */
    fun callApi(apiService: Call<JsonObject>, requestCode: Int, flag: Boolean) {
        // Each call builds a new ApiRequest, so several requests can be in flight, each reporting
        // with its own request code.
        val request = ApiRequest()
        request.execute(mContext, apiService, this, flag, requestCode)
    }
}
