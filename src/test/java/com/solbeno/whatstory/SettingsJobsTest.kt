/*
 * Robolectric tests that drive the settings screens the way a user reaches them, starting from a
 * fresh sign-up, tapping real views and then checking both the UI and the Firestore documents the
 * screens wrote. Each test signs up its own user, sometimes seeds extra user fields first, opens a
 * screen from the settings hub, acts on it, and polls with idleUntil until the asynchronous save
 * shows its toast before reading userDoc or query results. AppRule wraps every test method.
 * SettingsScreens.open bundles the hub-to-screen path that this class and SettingsRulesTest both
 * reuse.
 */
package com.solbeno.whatstory

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.solbeno.whatstory.SettingsScreens.open
import com.solbeno.whatstory.activities.PrivacyPolicyActivity
import com.solbeno.whatstory.activities.TermsOfServiceActivity
import com.solbeno.whatstory.ui.settings.about.AboutSettingsActivity
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationActivity
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsActivity
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsActivity
import com.solbeno.whatstory.ui.studio.container.StudioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Settings jobs from the app's start: hub, profile, about, privacy, monetization, payout, feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class SettingsJobsTest {
    /**
     * The get: target puts the annotation on the property's getter, because JUnit only finds rules
     * on public fields or methods and a Kotlin property exposes neither on its own.
     */
    @get:Rule
    val appRule = AppRule()

    @Test
    fun hubRowsOpenTheirScreens() {
        signUpWithProfile("hubvisitor")
        val hub = openSettings()
        val list = hub.findViewById<RecyclerView>(R.id.settings_recycler)
        // Row 1 is the signed-in user's card and row 0 holds the back button used at the end. The
        // name is filled in asynchronously, so the check polls until the sign-up name appears with
        // its first letter capitalised and the default surname after it.
        val userRow = list.row(1)
        assertTrue(idleUntil { userRow.text(R.id.setting_full_name) == "Hubvisitor Tester" })
        userRow.performClick(); idle()
        // Tapping the user card leads to the same profile screen as the edit-profile row checked
        // below.
        assertTrue(follow<Activity>(hub) is ProfileSettingsActivity)
        // Each pair is a row title and the activity its click must start. nextStartedActivity
        // removes intents from the shadow's queue in order, so each click consumes exactly one.
        listOf(
            R.string.settings_edit_profile_title to ProfileSettingsActivity::class.java,
            R.string.about_settings_title to AboutSettingsActivity::class.java,
            R.string.settings_monetization_title to MonetizationActivity::class.java,
            R.string.settings_privacy_title to PrivacySettingsActivity::class.java,
            R.string.privacy_policy_title to PrivacyPolicyActivity::class.java,
            R.string.terms_of_service_title to TermsOfServiceActivity::class.java
        ).forEach { (title, screen) ->
            clickRow(hub, title)
            assertEquals(screen.name, shadowOf(hub).nextStartedActivity.component!!.className)
        }
        // The studio row shows the coming-soon toast instead of starting a screen, so no started
        // intent may name StudioActivity.
        clickRow(hub, R.string.settings_nav_studio_title)
        assertEquals(app.getString(R.string.settings_nav_studio_coming_soon), ShadowToast.getTextOfLatestToast())
        assertTrue(startedActivities().none { it.component?.className == StudioActivity::class.java.name })
        // Feedback opens a dialog fragment tagged feedback_dialog rather than an activity;
        // sendFeedback drives that dialog further.
        clickRow(hub, R.string.settings_send_feedback_title)
        assertTrue(hub.supportFragmentManager.findFragmentByTag("feedback_dialog")!!.isAdded)
        // The back button sits in the header row at position 0 and finishes the hub itself.
        list.row(0).click(R.id.setting_nav_back_btn)
        assertTrue(hub.isFinishing)
    }

    @Test
    fun editProfile() {
        val uid = signUpWithProfile("profileeditor")
        val profile = openProfileSettings()
        val firstName = profile.findViewById<EditText>(R.id.profile_settings_f_name)
        assertEquals("Profileeditor", firstName.text.toString())
        assertEquals("Tester", profile.findViewById<EditText>(R.id.profile_settings_l_name).text.toString())
        // A single space is rejected as empty, so the first name is trimmed before the check.
        firstName.setText(" ")
        val save = profile.findViewById<View>(R.id.profile_settings_save_btn)
        save.performClick(); idle()
        assertEquals(app.getString(R.string.user_info_f_name_empty), profile.findViewById<TextInputLayout>(R.id.profile_settings_f_name_layout).error)
        // The error clears as soon as a valid name is typed, before any save.
        firstName.setText("Maria"); idle()
        assertEquals(null, profile.findViewById<TextInputLayout>(R.id.profile_settings_f_name_layout).error)
        profile.findViewById<EditText>(R.id.profile_settings_l_name).setText("Lopez")
        // The pickers take list positions, not values. Year position (current year − 1996) is
        // stored as 1996, so the year list counts down from the current year. Month position 1
        // comes back as Calendar.MONTH 1, the second month, since Calendar months start at 0. Day
        // position 28 comes back as day 29, so the day list starts at 1.
        profile.pick(R.id.profile_settings_birth_year, Calendar.getInstance().get(Calendar.YEAR) - 1996)
        profile.pick(R.id.profile_settings_birth_month, 1)
        profile.pick(R.id.profile_settings_birth_day, 28)
        // The female option is stored as gen 1, checked below.
        profile.findViewById<View>(R.id.profile_settings_gender_female).performClick()
        val country = profile.findViewById<AutoCompleteTextView>(R.id.profile_settings_country)
        // Position 3 fills the field with the adapter's fourth item. The user document stores a
        // region code whose Locale display name must equal that text.
        profile.pick(R.id.profile_settings_country, 3)
        assertEquals(country.adapter.getItem(3), country.text.toString())
        // mediaStore() is called here only for its setup; unlike editAbout, its return value is
        // not used.
        mediaStore()
        // A 60×40 picture goes through the camera and cropper flow and is stored as 40×40, a
        // square whose side equals the picture's shorter side.
        val cropper = takePicture(profile, profile.findViewById(R.id.profile_settings_change_img_btn), Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888))
        completeCrop(cropper)
        returnResult(cropper, profile)
        save.performClick()
        // The save is asynchronous, so the document is read only after the success toast appears.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved_success_message) })
        val user = userDoc(uid)
        assertEquals(listOf("Maria", "Lopez", 1L), listOf(user.getString("f_name"), user.getString("l_name"), user.getLong("gen")))
        val dob = Calendar.getInstance().apply { time = user.getDate("dob")!! }
        assertEquals(listOf(1996, 1, 29), listOf(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH)))
        assertEquals(country.text.toString(), java.util.Locale("", user.getString("co")!!).displayCountry)
        assertEquals("jpeg", user.getString("img_ext"))
        assertEquals(40 to 40, sizeOf(storedFile("images/profile/$uid")))
    }

    @Test
    fun editAbout() {
        val uid = signUpWithProfile("abouteditor")
        // Another user already holds taken_name in both username and usernames, which the first
        // save attempt below runs into.
        await(db.collection("users").document("someoneelse").set(mapOf("username" to "taken_name", "usernames" to listOf("taken_name"))))
        val store = mediaStore()
        // A single 90×30 PNG in one folder means that tapping position 0 in the folder list and
        // then in the image list picks exactly this picture.
        store.add("images", "Pictures/Covers", "sea.png", png(90, 30))
        val hub = openSettings()
        clickRow(hub, R.string.about_settings_title)
        val about = follow<AboutSettingsActivity>(hub)
        val save = about.findViewById<View>(R.id.about_settings_save_btn)
        // Save stays disabled until the screen has loaded the user, so nothing is typed before
        // then.
        assertTrue(idleUntil { save.isEnabled })
        val username = about.findViewById<EditText>(R.id.about_settings_username)
        // The mixed-case name still collides with the stored lowercase one, so the taken check
        // ignores case.
        username.setText("Taken_Name")
        save.performClick()
        val usernameLayout = about.findViewById<TextInputLayout>(R.id.about_settings_username_layout)
        assertTrue(idleUntil { usernameLayout.error == app.getString(R.string.about_username_taken_msg) })
        // The padded, mixed-case name is stored trimmed and lowercased as maria_99, and it also
        // becomes the only entry in usernames.
        username.setText(" Maria_99 ")
        about.findViewById<EditText>(R.id.about_settings_desc).setText("I write at night.")
        // The newline inside the quote becomes a space and the trailing space is trimmed, giving
        // "Less is more".
        about.findViewById<EditText>(R.id.about_settings_quote).setText("Less is\nmore ")
        val cover = about.findViewById<ViewGroup>(R.id.about_settings_cover_con).getChildAt(0)
        val gallery = openGallery(about, cover)
        tap(gallery.findViewById(R.id.folder_list_recycler), 0)
        tap(gallery.findViewById(R.id.images_list_recycler), 0)
        val cropper = crop(gallery)
        completeCrop(cropper)
        // Results travel back innermost first: the cropper answers the gallery, and then the
        // gallery answers the about screen.
        returnResult(cropper, gallery)
        returnResult(gallery, about)
        save.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved_success_message) })
        val user = userDoc(uid)
        assertEquals(listOf("maria_99", listOf("maria_99"), "I write at night.", "Less is more", "png"),
            listOf(user.getString("username"), user.get("usernames"), user.getString("desc"), user.getString("quote"), user.getString("cover_ext")))
        // Saving also stamps dou, and because a cover was chosen, cover_date as well.
        assertTrue(user.getDate("dou") != null && user.getDate("cover_date") != null)
        // Unlike the profile picture, the cover keeps its 90×30 size after cropping.
        assertEquals(90 to 30, sizeOf(storedFile("images/covers/$uid")))
        // Once a username has been saved, its field is locked.
        assertFalse(usernameLayout.isEnabled)
    }

    @Test
    fun privacySwitchesLoadAndSave() {
        val uid = signUpWithProfile("privacykeeper")
        // Monetization is on so that the smb switch is enabled; SettingsRulesTest shows that
        // switch disabled when monetization is off.
        setUserFields(uid, mapOf("monetization" to true, "privacy" to mapOf("opp" to false, "dpp" to true, "ocp" to true,
            "dcp" to false, "sbd" to true, "sc" to true, "scm" to true, "smb" to false)))
        val privacy = open<PrivacySettingsActivity>(R.string.settings_privacy_title)
        // Switch ids are looked up by name as privacy_settings_<key>_s, so the list order matches
        // the keys and both expected boolean lists.
        val switches = listOf("opp", "dpp", "ocp", "dcp", "sbd", "sc", "scm", "smb").map {
            privacy.findViewById<SwitchMaterial>(app.resources.getIdentifier("privacy_settings_${it}_s", "id", app.packageName))
        }
        // The switches stay disabled until the stored privacy map has loaded.
        assertTrue(idleUntil { switches.all { it.isEnabled } })
        assertEquals(listOf(false, true, true, false, true, true, true, false), switches.map { it.isChecked })
        // These clicks flip opp from false to true, scm from true to false and smb from false to
        // true. The other five keep their loaded values in the saved map.
        switches[0].performClick(); switches[6].performClick(); switches[7].performClick()
        privacy.findViewById<View>(R.id.privacy_settings_save_btn).performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved_success_message) })
        assertEquals(mapOf("opp" to true, "dpp" to true, "ocp" to true, "dcp" to false, "sbd" to true, "sc" to true,
            "scm" to false, "smb" to true), userDoc(uid).get("privacy"))
        // Even right after a save, back does not close the screen but shows the asking_question
        // dialog, and only its yes button finishes the activity.
        privacy.onBackPressed(); idle()
        assertFalse(privacy.isFinishing)
        dialog(privacy, "asking_question").requireView().click(R.id.answer_dialog_yes)
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun eligibleUserStartsMonetization() {
        val uid = signUpWithProfile("partnerhopeful")
        // Each count sits just above the minimums that SettingsRulesTest pins: 50 followers, 50
        // videos and 1,000 views.
        setUserFields(uid, mapOf("followers_n" to 64, "videos_n" to 51, "v_n" to 2300, "d_n" to 40))
        val monetization = open<MonetizationActivity>(R.string.settings_monetization_title)
        val criteria = monetization.supportFragmentManager.findFragmentByTag("criteria_fragment")!!.requireView()
        // Each criterion's first text reads current/required. Views are shown in thousands, so
        // 2,300 against 1,000 reads "2K/1K".
        assertEquals(listOf("51/50", "64/50", "2K/1K"), listOf(R.id.monetization_videos_con, R.id.monetization_follower_con,
            R.id.monetization_views_con).map { ((criteria.findViewById<ViewGroup>(it).getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString() })
        val join = criteria.findViewById<View>(R.id.payments_payout_btn)
        assertTrue(join.isEnabled)
        // Joining swaps in the payment fragment and records the current totals (2,300 views and 40
        // downloads) as thresholds. Earnings therefore count from zero, which shows as "0.0$".
        join.performClick()
        assertTrue(idleUntil { monetization.supportFragmentManager.findFragmentByTag("payment_fragment")?.isAdded == true })
        val user = userDoc(uid)
        assertEquals(listOf(true, 2300L, 40L), listOf(user.getBoolean("monetization"), user.getLong("v_threshold"), user.getLong("d_threshold")))
        val payments = monetization.supportFragmentManager.findFragmentByTag("payment_fragment")!!.requireView()
        assertEquals("0.0$", payments.text(R.id.payments_payout_amount))
    }

    @Test
    fun requestPayout() {
        val uid = signUpWithProfile("payoutseeker")
        // The user is already monetized, with thresholds of 1,000 views and 200 downloads.
        setUserFields(uid, mapOf("followers_n" to 80, "videos_n" to 60, "v_n" to 61_500, "d_n" to 450, "monetization" to true,
            "v_threshold" to 1_000, "d_threshold" to 200))
        val monetization = open<MonetizationActivity>(R.string.settings_monetization_title)
        val payments = monetization.supportFragmentManager.findFragmentByTag("payment_fragment")!!.requireView()
        // (61,500 − 1,000) views at 1$ per thousand give 60.5, and (450 − 200) downloads at 1$ per
        // hundred give 2.5, for a total of 63.0$.
        assertEquals("63.0$", payments.text(R.id.payments_payout_amount))
        val progress = payments.findViewById<ProgressBar>(R.id.payments_payout_percent)
        // 63$ against the 50$ minimum is 126%, so the bar sits at its max while the text shows the
        // uncapped percentage.
        assertEquals(progress.max, progress.progress)
        assertEquals(app.getString(R.string.payments_payout_percent_desc, "126.0%"), payments.text(R.id.payments_payout_percent_desc))
        val payout = payments.findViewById<TextView>(R.id.payments_payout_btn)
        assertTrue(payout.isEnabled)
        payout.performClick()
        assertTrue(idleUntil { monetization.supportFragmentManager.findFragmentByTag("request_success") != null })
        // One payment document is written in state 0 with amount 63.0. It records the new
        // thresholds next to the previous ones (pre_v_threshold, pre_d_threshold) and a count of
        // 1.
        val payment = query("payments", "_id", uid).single()
        assertEquals(listOf(0L, 63.0, 61_500L, 1_000L, 450L, 200L, 1L), listOf(payment.getLong("state"), (payment.get("amount") as Number).toDouble(),
            payment.getLong("v_threshold"), payment.getLong("pre_v_threshold"), payment.getLong("d_threshold"),
            payment.getLong("pre_d_threshold"), payment.getLong("count")))
        val user = userDoc(uid)
        // The user's thresholds advance to the current totals, so earnings restart at zero after
        // the request.
        assertEquals(listOf(61_500L, 450L), listOf(user.getLong("v_threshold"), user.getLong("d_threshold")))
        assertEquals(mapOf("id" to payment.id, "state" to 0L), (user.get("last_payment") as Map<*, *>).filterKeys { it == "id" || it == "state" })
        // While the last payment is pending, the button is disabled and retitled, the amount and
        // progress drop to zero, and the description quotes the payment id.
        assertFalse(payout.isEnabled)
        assertEquals(app.getString(R.string.payments_pending_btn_title), payout.text.toString())
        assertEquals("0.0$", payments.text(R.id.payments_payout_amount))
        assertEquals(0, progress.progress)
        assertTrue(payments.text(R.id.payments_last_payment_desc).contains("\"${payment.id}\""))
    }

    @Test
    fun sendFeedback() {
        val uid = signUpWithProfile("feedbackgiver")
        val hub = openSettings()
        clickRow(hub, R.string.settings_send_feedback_title)
        val feedback = dialog(hub, "feedback_dialog").requireView()
        val editor = feedback.findViewById<EditText>(R.id.feedback_editor)
        // Whitespace-only feedback sets an error on the editor and keeps the dialog open.
        editor.setText("   ")
        feedback.click(R.id.feedback_send_btn)
        assertEquals(app.getString(R.string.feedback_content_error), editor.error)
        editor.setText("Please add a dark theme.")
        feedback.findViewById<View>(R.id.feedback_send_btn).performClick()
        // A successful send removes the dialog, shows a toast and writes one feedback document
        // keyed by the sender's uid in _id.
        assertTrue(idleUntil { hub.supportFragmentManager.findFragmentByTag("feedback_dialog") == null })
        assertEquals(app.getString(R.string.feedback_sent_message), ShadowToast.getTextOfLatestToast())
        val sent = query("feedback", "_id", uid).single()
        assertEquals("Please add a dark theme.", sent.getString("content"))
    }
}

/** The settings screens as a user reaches them from the app's start. */
object SettingsScreens {
    /** Opens the hub's row titled [title] and waits until its screen has loaded the user. */
    inline fun <reified T : FragmentActivity> open(title: Int): T {
        val hub = openSettings()
        clickRow(hub, title)
        // The reified T lets follow return the started screen with its type. idle(40) runs before
        // returning so the caller reads views only after the screen's load has settled.
        return follow<T>(hub).also { idle(40) }
    }
}
