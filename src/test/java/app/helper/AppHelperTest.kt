/*
 * Checks AppHelper's fixed data and lookups: course, semester and code ids, the special codes, the
 * greeting for an hour of the day, and the mapping from block index and category name to
 * resources. The greeting test moves the default time zone so that local time falls on the chosen
 * hours.
 */
package app.helper

import android.app.Application
import androidx.core.content.ContextCompat
import app.constants.SpecialCodes
import com.gartetia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

/**
 * Runs under a plain Application instead of the manifest's, so the app's own startup is skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppHelperTest {
    @Test fun courseListsCarryTheIdsTheCourseScreenSwitchesOn() {
        assertEquals(listOf("DFP", "DF&B", "DBC", "DFO", "DHK"), AppHelper.getDiplomaCourses().map { it.id })
        assertEquals("ABCDEF", AppHelper.getSemesters().joinToString("") { it.id })
        assertEquals("TS_06", AppHelper.getCourseCodes()[3].id)
        assertEquals(setOf(7, 20), SpecialCodes.getCodes())
    }

    @Test fun greetingFollowsTheHour() {
        val saved = TimeZone.getDefault()
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        for ((hour, text) in mapOf(9 to "Morning", 13 to "Afternoon", 22 to "Evening")) {
            // The offset is chosen in the range -12..+11 so local time lands on the chosen hour;
            // for UTC hour 20 and hour 9: (9-20)%24 = -11, plus 36 gives 25, %24 gives 1, minus 12
            // gives GMT-11, and 20-11 = 9.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(((hour - utcHour) % 24 + 36) % 24 - 12)))
            assertEquals("Good $text to you!", AppHelper.getGreeting())
        }
        // Puts back the original default zone for later tests.
        TimeZone.setDefault(saved)
    }

    @Test fun blockColoursResolveToThePinnedColoursAndNamesToTheirStrings() {
        val context = RuntimeEnvironment.getApplication()
        // Each block from 0 to 11 must give the same colour as resolving its resource id directly.
        for (block in 0..11)
            assertEquals(ContextCompat.getColor(context, AppHelper.getBlockColorResId(block)),
                AppHelper.getBlockColor(context, block))
        // The padded name still maps to old_question_paper, so surrounding spaces do not change
        // the match.
        assertEquals(R.string.old_question_paper, AppHelper.getCategoryStringResId(" Old Question Paper "))
        assertEquals(R.string.syllabus, AppHelper.getCategoryStringResId("Syllabus"))
        // getString throws Resources.NotFoundException for an unknown id, so this line checks that
        // the lower-case name yields a real string resource.
        context.getString(AppHelper.getCategoryStringResId("syllabus"))
    }
}
