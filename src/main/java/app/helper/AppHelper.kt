/*
 * Gathers stateless helpers for screens: navigation wrappers that build explicit Intents,
 * optionally carrying a Bundle, and start them from the caller's Activity; intents for sharing,
 * web links, a messaging link and the store listing; window tweaks for the status bar and screen
 * capture; and fixed lists of CommanTemp entries that feed course, block, semester and session
 * menus. No field is held, so the calls are independent and need no order. Most navigation and
 * window helpers cast the given Context to Activity, so callers must pass an Activity there. The
 * two block-colour helpers share one five-colour cycle, one returning a resolved colour and the
 * other a resource id.
 */
package app.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat

import app.network.AppConstants
import com.gartetia.app.R
import com.gartetia.app.model.CommanTemp

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A Kotlin object, so there is one instance and callers use AppHelper.method(...) directly; it
 * holds no state between calls.
 */
object AppHelper {
    /**
     * The light-status-bar flag is ORed into the view's current flags, so flags set earlier stay
     * on; with it set, the system draws dark status icons, which suits the light colour then
     * applied from colorRes.
     */
    fun applyLightStatusBar(view: View, activity: Activity, colorRes: Int) {
        // Set status bar to light theme
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }


    fun shareApp(context: Context) {
        // The whole body sits in the try, so any failure is swallowed and the caller gets no
        // signal, including a non-Activity context failing the cast or no app handling the send.
        try {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            i.putExtra(Intent.EXTRA_SUBJECT, "IHM : Hub for Hotel Management's Students")
            // The shared text is a blank line, the app name from string resources, a blank line,
            // then the developer store link and two newlines.
            var sAux = "\n" +context!!.resources.getString(R.string.app_name) + "\n\n"
            sAux =
                    sAux + "https://play.google.com/store/apps/developer?id=Example+Developer&hl=en_IN" + "\n\n"
            i.putExtra(Intent.EXTRA_TEXT, sAux)
            (context as Activity).startActivity(Intent.createChooser(i, "choose one"))
        } catch (e: Exception) {
        }

    }
    /**
     * Extras are copied only when a bundle is given, so null means the target starts with none;
     * the cast throws ClassCastException if an application context is passed.
     */
    fun openActivity(mContext: Context, bundle: Bundle?, aClass: Class<*>) {
        val intent = Intent()
        if (bundle != null)
            intent.putExtras(bundle)
        intent.setClass(mContext, aClass)
        (mContext as Activity).startActivity(intent)
    }

    /**
     * Same as openActivity, but the started screen's result comes back to this Activity's
     * onActivityResult tagged with requestCode, so the caller must check that code there.
     */
    fun openActivityForResult(
        context: Context,
        bundle: Bundle?,
        class1: Class<*>,
        requestCode: Int
    ) {
        // The two-argument Intent constructor sets the target class, the same as the setClass call
        // used in openActivity.
        val intent = Intent(context, class1)
        if (bundle != null)
            intent.putExtras(bundle)
        (context as Activity).startActivityForResult(intent, requestCode)
    }


    /**
     * Opens the target and closes the current screen, so pressing back on the new screen does not
     * return here.
     */
    fun openActivityAndFinish(mContext: Context, bundle: Bundle?, aClass: Class<*>) {
        val intent = Intent()
        if (bundle != null)
            intent.putExtras(bundle)
        intent.setClass(mContext, aClass)
        (mContext as Activity).startActivity(intent)
        // finish runs after startActivity so the next screen is already requested before this one
        // is torn down; mContext is smart-cast to Activity by the preceding as-cast, which is why
        // finish compiles.
        mContext.finish()

    }

    /**
     * Builds a fresh list on each call, so callers never share one instance; nine entries in block
     * order 1 to 9, with the second and third strings equal in each.
     */
    fun getTourismBlocks(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Block-1 Tourism Phenomenon", "Block_1", "Block_1"))
        list.add(CommanTemp("Block-2 Tourism Industry", "Block_2", "Block_2"))
        list.add(CommanTemp("Block-3 Tourism Services and Operations-I", "Block_3", "Block_3"))
        list.add(CommanTemp("Block-4 Tourism Services and Operations-II", "Block_4", "Block_4"))
        list.add(CommanTemp("Block-5 Geography and Tourism", "Block_5", "Block_5"))
        list.add(CommanTemp("Block-6 Tourism Marketing and Communications", "Block_6", "Block_6"))
        list.add(CommanTemp("Block-7 Tourism_ The Cultural Heritage", "Block_7", "Block_7"))
        list.add(CommanTemp("Block-8 Tourism_ Planning and Policy", "Block_8", "Block_8"))
        list.add(CommanTemp("Block-9 Tourism Impact", "Block_9", "Block_9"))

        return list

    }

    /**
     * Eight blocks in order, built the same way as the tourism list.
     */
    fun getEntrepreneurshipBlocks(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Block-1 Understanding Entrepreneurship and Management", "Block_1", "Block_1"))
        list.add(CommanTemp("Block-2 Understanding Organisational Theory", "Block_2", "Block_2"))
        list.add(CommanTemp("Block-3 Organisational Behaviour Issues", "Block_3", "Block_3"))
        list.add(CommanTemp("Block-4 Management Functions", "Block_4", "Block_4"))
        list.add(CommanTemp("Block-5 Managing Financial Operations", "Block_5", "Block_5"))
        list.add(CommanTemp("Block-6 Managerial Practices in Tourism – 1", "Block_6", "Block_6"))
        list.add(CommanTemp("Block-7 Managerial Practices in Tourism – 2", "Block_7", "Block_7"))
        list.add(CommanTemp("Block-8 Convention Promotion and Management", "Block_8", "Block_8"))

        return list

    }

    fun getMarketingBlocks(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Block-1 Understand Tourism Market", "Block_1", "Block_1"))
        list.add(CommanTemp("Block-2 Market Analysis", "Block_2", "Block_2"))
        list.add(CommanTemp("Block-3 Developmental Role of Marketing", "Block_3", "Block_3"))
        list.add(CommanTemp("Block-4 Marketing Mix", "Block_4", "Block_4"))
        list.add(CommanTemp("Block-5 Marketing Mix_ Specific Situations", "Block_5", "Block_5"))
        list.add(CommanTemp("Block-6 Destination Marketing", "Block_6", "Block_6"))
        list.add(CommanTemp("Block-7 Accommodation Marketing", "Block_7", "Block_7"))
        list.add(CommanTemp("Block-8 Transport and Travel Services Marketing", "Block_8", "Block_8"))

        return list
    }

    /**
     * Both entries carry the same title, so only the Block_1 and Block_2 keys tell them apart.
     */
    fun getHrdBlocks(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Block-1 Human Resource Development", "Block_1", "Block_1"))
        list.add(CommanTemp("Block-2 Human Resource Development", "Block_2", "Block_2"))

        return list
    }

    fun getCommunicationBlocks(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Block-1 Some Concepts for Communication in English", "Block_1", "Block_1"))
        list.add(CommanTemp("Block-2 Listening and Speaking in Informal Contexts", "Block_2", "Block_2"))
        list.add(CommanTemp("Block-3 Listening and Speaking in Formal Contexts", "Block_3", "Block_3"))
        list.add(CommanTemp("Block-4 Writing", "Block_4", "Block_4"))
        list.add(CommanTemp("Block-5 Print Media", "Block_5", "Block_5"))
        list.add(CommanTemp("Block-6 Mediated Communication", "Block_6", "Block_6"))
        list.add(CommanTemp("Block-7 The World Wide Web and Corporate Communications", "Block_7", "Block_7"))
        list.add(CommanTemp("Block-8 Using Language for Communication_ Rhetoric and Argumentation", "Block_8", "Block_8"))

        return list
    }

    /**
     * HOUR_OF_DAY is 0 to 23 in the device's default time zone; for example 11 gives morning, 12
     * to 15 afternoon, and 16 through 23 fall into the two evening ranges with the same text.
     */
    fun getGreeting(): String {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 0..11 -> "Good Morning to you!"
            in 12..15 -> "Good Afternoon to you!"
            in 16..20 -> "Good Evening to you!"
            in 21..23 -> "Good Evening to you!"
            else -> ""
        }
    }

    /**
     * Entries with DCS_ keys also appear in other diploma lists, so the same subject key shows up
     * under several courses.
     */
    fun getBakeryCourses(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Bakery", "DBC_01", "DBC_01"))
        list.add(CommanTemp("Confectionery", "DBC_02", "DBC_02"))
        list.add(CommanTemp("Commodities", "DBC_03", "DBC_03"))
        list.add(CommanTemp("Hygiene & Sanitation", "DCS_01", "DCS_01"))
        list.add(CommanTemp("Food Costing", "DCS_02", "DCS_03"))

        return list
    }

    /**
     * Five subjects, two of them with keys shared with other diploma lists.
     */
    fun getFoodAndBeverageCourses(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Food Service", "DFB_01", "DFB_01"))
        list.add(CommanTemp("Beverage Service", "DFB_02", "DFB_02"))
        list.add(CommanTemp("Food & Beverage Control", "DFB_03", "DFB_03"))
        list.add(CommanTemp("Hygiene & Sanitation", "DCS_01", "DCS_01"))
        list.add(CommanTemp("Business Communication", "DCS_03", "DCS_03"))

        return list
    }

    /**
     * Four subjects; the last shares the DCS_03 key with the food and beverage and housekeeping
     * lists.
     */
    fun getFrontOfficeCourses(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Front Office Operations", "DFO_01", "DFO_01"))
        list.add(CommanTemp("Principles of Accounts", "DFO_02", "DFO_02"))
        list.add(CommanTemp("Hotel Accounts", "DFO_03", "DFO_03"))
        list.add(CommanTemp("Business Communication", "DCS_03", "DCS_03"))

        return list
    }

    /**
     * Six subjects; Commodities here uses DFP_04, unlike the bakery list's DBC_03 entry of the
     * same title.
     */
    fun getFoodProductionCourses(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Cookery", "DFP_01", "DFP_01"))
        list.add(CommanTemp("Larder", "DFP_02", "DFP_02"))
        list.add(CommanTemp("Nutrition", "DFP_03", "DFP_03"))
        list.add(CommanTemp("Commodities", "DFP_04", "DFP_04"))
        list.add(CommanTemp("Hygiene & Sanitation", "DCS_01", "DCS_01"))
        list.add(CommanTemp("Food Costing", "DCS_02", "DCS_02"))

        return list
    }

    /**
     * Five subjects, ending with the two shared DCS_ entries.
     */
    fun getHousekeepingCourses(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Housekeeping Operation", "DHK_01", "DHK_01"))
        list.add(CommanTemp("Interior Decoration", "DHK_02", "DHK_02"))
        list.add(CommanTemp("Hotel Maintenance", "DHK_03", "DHK_03"))
        list.add(CommanTemp("Hygiene & Sanitation", "DCS_01", "DCS_01"))
        list.add(CommanTemp("Business Communication", "DCS_03", "DCS_03"))

        return list
    }

    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        // A new formatter is made per call with the pattern from AppConstants and the default
        // locale and time zone; not sharing one instance avoids SimpleDateFormat's lack of thread
        // safety.
        val sdf = SimpleDateFormat(AppConstants.getDateFormat())
        val currentDate = sdf.format(calendar.time)
        return currentDate
    }
  /**
   * Six semesters keyed A to F, in order; the third string is "semester" for each.
   */
  fun getSemesters(): List<CommanTemp> {
        val list = arrayListOf<CommanTemp>()

      list.add(CommanTemp("Semester I ", "A", "semester"))
      list.add(CommanTemp("Semester II", "B", "semester"))
      list.add(CommanTemp("Semester III", "C", "semester"))
      list.add(CommanTemp("Semester IV", "D", "semester"))
      list.add(CommanTemp("Semester V", "E", "semester"))
      list.add(CommanTemp("Semester VI", "F", "semester"))

        return list
    }


    /**
     * Five diploma programmes whose second and third strings are the same short code.
     */
    fun getDiplomaCourses(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Diploma in Food Production ", "DFP", "DFP"))
        list.add(CommanTemp("Diploma in Food & Breverage Service", "DF&B", "DF&B"))
        list.add(CommanTemp("Diploma in Bakery & Confectionery", "DBC", "DBC"))
        list.add(CommanTemp("Diploma in Front Office Operation", "DFO", "DFO"))
        list.add(CommanTemp("Diploma in Housekeeping Operation", "DHK", "DHK"))

        return list
    }

    /**
     * Each key is the code with its hyphen replaced by an underscore, for example "TS-01" gives
     * "TS_01"; the third string is "semester" for each.
     */
    fun getCourseCodes(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("BEGE-103", "BEGE_103", "semester"))
        list.add(CommanTemp("TS-01", "TS_01", "semester"))
        list.add(CommanTemp("TS-03", "TS_03", "semester"))
        list.add(CommanTemp("TS-06", "TS_06", "semester"))
        list.add(CommanTemp("TS-07", "TS_07", "semester"))
        

        return list
    }


    /**
     * Colours cycle every five blocks, so 1 and 6 are blue, 2 and 7 red, 3 and 8 orange, 4 and 9
     * pink, 5 and 10 green; 0, negatives and 11 or more get deep purple. The value is resolved
     * through ContextCompat into a colour int.
     */
    fun getBlockColor(context: Context, blockNo: Int): Int {
        return when (blockNo) {
            1 -> ContextCompat.getColor(context, R.color.circle_blue)
            2 -> ContextCompat.getColor(context, R.color.circle_red)
            3 -> ContextCompat.getColor(context, R.color.circle_orange_mixed)
            4 -> ContextCompat.getColor(context, R.color.circle_pink)
            5 -> ContextCompat.getColor(context, R.color.circle_green)
            6 -> ContextCompat.getColor(context, R.color.circle_blue)
            7 -> ContextCompat.getColor(context, R.color.circle_red)
            8 -> ContextCompat.getColor(context, R.color.circle_orange_mixed)
            9 -> ContextCompat.getColor(context, R.color.circle_pink)
            10 -> ContextCompat.getColor(context, R.color.circle_green)
            else -> ContextCompat.getColor(context, R.color.material_deep_purple)
        }
    }

    /**
     * Same mapping as getBlockColor but returns the resource id, for APIs that take ids; the two
     * tables must be changed together to keep them matching.
     */
    fun getBlockColorResId(blockNo: Int): Int {
        return when (blockNo) {
            1 -> R.color.circle_blue
            2 -> R.color.circle_red
            3 -> R.color.circle_orange_mixed
            4 -> R.color.circle_pink
            5 -> R.color.circle_green
            6 -> R.color.circle_blue
            7 -> R.color.circle_red
            8 -> R.color.circle_orange_mixed
            9 -> R.color.circle_pink
            10 -> R.color.circle_green
            else -> R.color.material_deep_purple
        }
    }

    fun getCategoryStringResId(name: String): Int {
        // Only surrounding whitespace is trimmed, so " Syllabus " matches, while the match stays
        // exact and case-sensitive: "syllabus" falls back to category_fallback.
        return when (name.trim()) {
            "Study Material" -> R.string.study_material
            "Old Question Paper" -> R.string.old_question_paper
            "Syllabus" -> R.string.syllabus
            else -> R.string.category_fallback // fallback
        }
    }


    /**
     * Returns the same constant string for every context.
     */
    fun getDefaultCode(context: Context): String {
        return "123456780"
    }

    /**
     * Fills DisplayMetrics from the Activity's default display; widthPixels is in pixels for the
     * current orientation, and a non-Activity context throws on the cast.
     */
    fun getScreenWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }
    /**
     * Six academic sessions, newest first; keys swap " - " for an underscore, so "2018 - 2019"
     * gives "2018_2019".
     */
    fun getSessionYears(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("2018 - 2019", "2018_2019", "2018_2019"))
        list.add(CommanTemp("2017 - 2018", "2017_2018", "2017_2018"))
        list.add(CommanTemp("2016 - 2017", "2016_2017", "2016_2017"))
        list.add(CommanTemp("2015 - 2016", "2015_2016", "2015_2016"))
        list.add(CommanTemp("2014 - 2015", "2014_2015", "2014_2015"))
        list.add(CommanTemp("2013 - 2014", "2013_2014", "2013_2014"))

        return list
    }

    fun openUrl(context: Context, url: String) {
        // Only strings starting with "http", which includes "https", are opened; anything else is
        // silently ignored, and startActivity is not guarded, so a device with no browser throws
        // ActivityNotFoundException to the caller.
        if (url.startsWith("http")) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(browserIntent)
        }
    }

    /**
     * Opens the messaging service's web link with a fixed phone number and empty message text; any
     * failure, including no handling app or a non-Activity context, is caught, logged and shown as
     * a long toast.
     */
    fun openWhatsApp(context: Context) {
        val packageManager: PackageManager = context.packageManager
        val i = Intent(Intent.ACTION_VIEW)
        try {
            // The empty strings add nothing, so the URL carries just the fixed phone value and an
            // empty text parameter.
            val url = "http://api.whatsapp.com/send?phone=" + "" + "910000000000" + "&text=" + ""
            i.data = Uri.parse(url)
            (context as Activity).startActivity(i)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(context, "it may be you dont have whats app", Toast.LENGTH_LONG).show()
        }
    }


    fun openPlayStore(context: Context) {
        // The market scheme with this app's own package name opens its store listing in whichever
        // store app handles the scheme.
        val uri =
            Uri.parse("market://details?id=${context.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)

        // Only ActivityNotFoundException is caught, which is what startActivity throws when no app
        // handles the market scheme; a toast then replaces the listing.
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                " unable to find market app",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * FLAG_SECURE is passed as both value and mask, so only that bit changes; the window's content
     * is then kept out of screenshots and off non-secure displays.
     */
    fun setSecureWindow(mContext: Context) {

        (mContext as Activity).window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
    /**
     * Seven first-semester subjects; second and third strings are the same BHM_ code in each
     * entry.
     */
    fun getSemester1Subjects(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Foundation Course in Food Production - I", "BHM_111", "BHM_111"))
        list.add(CommanTemp("Foundation Course in Food & Beverage Service - I", "BHM_112","BHM_112"))
        list.add(CommanTemp("Foundation Course in Front Office Operations - I", "BHM_113", "BHM_113"))
        list.add(CommanTemp("Foundation Course in Accommodation Operations - I", "BHM_114", "BHM_114"))
        list.add(CommanTemp("Application of Computers", "BHM_105", "BHM_105"))
        list.add(CommanTemp("Hotel Engineering", "BHM_106", "BHM_106"))
        list.add(CommanTemp("Nutrition", "BHM_116", "BHM_116"))

        return list
    }
    /**
     * Seven second-semester subjects keyed by BHM_ codes, built like the first-semester list.
     */
    fun getSemester2Subjects(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Foundation Course in Food Production - II", "BHM_151", "BHM_151"))
        list.add(CommanTemp("Foundation Course in Food & Beverage Service - II", "BHM_152", "BHM_152"))
        list.add(CommanTemp("Foundation Course in Front Office Operations - II", "BHM_153", "BHM_153"))
        list.add(CommanTemp("Foundation Course in Accommodation Operations - II", "BHM_154", "BHM_154"))
        list.add(CommanTemp("Principles of Food Science", "BHM_117", "BHM_117"))
        list.add(CommanTemp("Accountancy", "BHM_108", "BHM_108"))
        list.add(CommanTemp("Communication", "BHM_109", "BHM_109"))

        return list
    }
    /**
     * Seven third-semester subjects with BHM_2xx keys.
     */
    fun getSemester3Subjects(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Food Production Operations", "BHM_201", "BHM_201"))
        list.add(CommanTemp("Food & Beverage Service Operations", "BHM_202", "BHM_202"))
        list.add(CommanTemp("Front Office Operations", "BHM_203", "BHM_203"))
        list.add(CommanTemp("Accommodation Operations", "BHM_204", "BHM_204"))
        list.add(CommanTemp("Food & Beverage Controls", "BHM_205", "BHM_205"))
        list.add(CommanTemp("Hotel Accountancy", "BHM_206", "BHM_206"))
        list.add(CommanTemp("Food Safety & Quality", "BHM_207", "BHM_207"))

        return list
    }
    /**
     * Six fifth-semester subjects with BHM_3xx keys.
     */
    fun getSemester5Subjects(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Advance Food Production Operations – I", "BHM_311", "BHM_311"))
        list.add(CommanTemp("Advance Food & Beverage Operations – I", "BHM_312", "BHM_312"))
        list.add(CommanTemp("Front Office Management - I", "BHM_313", "BHM_313"))
        list.add(CommanTemp("Accommodation Management - I", "BHM_314", "BHM_314"))
        list.add(CommanTemp("Financial Management", "BHM_307", "BHM_307"))
        list.add(CommanTemp("Strategic Management", "BHM_308", "BHM_308"))

        return list
    }
    fun getSemester6Subjects(): List<CommanTemp> {

        val list = arrayListOf<CommanTemp>()

        list.add(CommanTemp("Advance Food Production Operations - II", "BHM_351", "BHM_351"))
        list.add(CommanTemp("Advance F&B Operations - II", "BHM_352","BHM_352"))
        list.add(CommanTemp("Front Office Management - II", "BHM_353", "BHM_353"))
        list.add(CommanTemp("Accommodation Management - II", "BHM_354", "BHM_354"))
        list.add(CommanTemp("Food & Beverage Management", "BHM_305", "BHM_305"))
        list.add(CommanTemp("Facility Planning", "BHM_306", "BHM_306"))

        return list
    }

}
