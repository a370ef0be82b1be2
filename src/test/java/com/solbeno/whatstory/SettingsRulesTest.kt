/*
 * Robolectric tests of the rules behind the settings jobs. The User model's monetization and
 * payout checks are run directly on User objects built in memory, with no back end. The validation
 * and early-exit branches of the about, profile and privacy screens are driven through the UI. The
 * screen tests sign up a user, open the screen through SettingsScreens.open or
 * openProfileSettings, and confirm both the message shown and that the user document was left
 * unwritten.
 */
package com.solbeno.whatstory

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FieldValue
import com.solbeno.whatstory.SettingsScreens.open
import com.solbeno.whatstory.data.cloud.models.Payment
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.ui.settings.about.AboutSettingsActivity
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The rules and error paths the settings jobs rest on: thresholds, username rules, missing fields, privacy branches. */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun monetizationRequirements() {
        // The defaults sit exactly on the minimums (50 followers, 50 videos, 1,000 views) and
        // pass, while one below any of them fails, so each bound is inclusive.
        assertTrue(user().checkRequirements())
        assertFalse(user(followers = 49).checkRequirements())
        assertFalse(user(videos = 49).checkRequirements())
        assertFalse(user(views = 999).checkRequirements())
        // checkMonetization also needs the monetization flag, on top of the same requirements.
        assertTrue(user().checkMonetization())
        assertFalse(user(monetization = false).checkMonetization())
        assertFalse(user(followers = 49).checkMonetization())
    }

    @Test
    fun payoutAmountAndThreshold() {
        // views pay 1 $ a thousand and downloads 1 $ a hundred, counted from the thresholds; cents are cut, not rounded
        assertEquals(12.34f, user(views = 12_345).curPaidAmount, 0f)
        // (2,500 − 1,500) views give 1.0 and (150 − 100) downloads give 0.5, so only the counts
        // above each threshold pay.
        assertEquals(1.5f, user(views = 2_500, viewThreshold = 1_500, downloads = 150, downloadThreshold = 100).curPaidAmount, 0f)
        // The percentage is measured against a 50$ payout minimum: 12.34 / 50 = 24.68%.
        assertEquals(24.68f, user(views = 12_345).curPaidPercent, 0f)
        // 49,990 views earn 49.99$, just short of the minimum, while 50,000 views reach it
        // exactly.
        assertFalse(user(views = 49_990).checkPayout())
        assertTrue(user(views = 50_000).checkPayout())
        // A pending last payment blocks a new payout, and a done one does not.
        assertFalse(user(views = 50_000, lastPayment = Payment(state = Payment.PENDING_STATE)).checkPayout())
        assertTrue(user(views = 50_000, lastPayment = Payment(state = Payment.DONE_STATE)).checkPayout())
    }

    @Test
    fun usernameRules() {
        val uid = signUpWithProfile("usernamechooser")
        val about = open<AboutSettingsActivity>(R.string.about_settings_title)
        val username = about.findViewById<EditText>(R.id.about_settings_username)
        val layout = about.findViewById<TextInputLayout>(R.id.about_settings_username_layout)
        val save = about.findViewById<View>(R.id.about_settings_save_btn)
        // A blank username gets the general error; malformed names get the separate content error
        // below.
        username.setText("  ")
        save.performClick(); idle()
        assertEquals(app.getString(R.string.about_username_error), layout.error)
        // A dot, a space and a non-ASCII letter are each rejected. The name is passed as the
        // assertion message so a failure shows which case broke.
        for (name in listOf("jo.ann", "jo ann", "josé")) {
            username.setText(name)
            save.performClick(); idle()
            assertEquals(name, app.getString(R.string.about_username_con_error), layout.error)
        }
        // None of the failed saves wrote a username.
        assertNull(userDoc(uid).getString("username"))
    }

    @Test
    fun missingProfileFieldsShowTheirMessages() {
        val uid = signUpWithProfile("fieldforgetter")
        // FieldValue.delete removes dob and co from the stored user, so the screen opens with both
        // missing.
        setUserFields(uid, mapOf("dob" to FieldValue.delete(), "co" to FieldValue.delete()))
        val profile = openProfileSettings()
        val save = profile.findViewById<View>(R.id.profile_settings_save_btn)
        profile.findViewById<EditText>(R.id.profile_settings_l_name).setText("")
        save.performClick(); idle()
        assertEquals(app.getString(R.string.user_info_l_name_empty), profile.findViewById<TextInputLayout>(R.id.profile_settings_l_name_layout).error)
        profile.findViewById<EditText>(R.id.profile_settings_l_name).setText("Reyes")
        save.performClick(); idle()
        // Checks run in order (last name, then date of birth, then country), and each stops the
        // save before the next is reached.
        assertEquals(app.getString(R.string.user_info_provide_dob_content), message(profile, "insufficient_data"))
        profile.pick(R.id.profile_settings_birth_year, Calendar.getInstance().get(Calendar.YEAR) - 2001)
        profile.pick(R.id.profile_settings_birth_month, 3)
        profile.pick(R.id.profile_settings_birth_day, 29)
        save.performClick(); idle()
        assertEquals(app.getString(R.string.profile_settings_provide_country), message(profile, "insufficient_data"))
        // dob is still absent after the country message, so no partial save happened.
        assertNull(userDoc(uid).get("dob"))
    }

    @Test
    fun privacyBadgeSwitchOnlyWhenMonetizedAndUnchangedSaveWritesNothing() {
        val uid = signUpWithProfile("privacyplain")
        val privacy = open<PrivacySettingsActivity>(R.string.settings_privacy_title)
        // Without monetization, the smb switch stays disabled while the others are usable.
        assertTrue(privacy.findViewById<View>(R.id.privacy_settings_opp_s).isEnabled)
        assertFalse(privacy.findViewById<SwitchMaterial>(R.id.privacy_settings_smb_s).isEnabled)
        // Saving with nothing changed still shows the success toast, yet no privacy field is
        // written.
        privacy.click(R.id.privacy_settings_save_btn)
        assertEquals(app.getString(R.string.saved_success_message), ShadowToast.getTextOfLatestToast())
        assertNull(userDoc(uid).get("privacy"))
        privacy.onBackPressed(); idle()
        // Answering no keeps the screen open.
        dialog(privacy, "asking_question").requireView().click(R.id.answer_dialog_no)
        assertFalse(privacy.isFinishing)
    }

    /**
     * Reads the message dialog's content and then taps OK, so a later lookup with the same tag
     * finds the next message rather than this one.
     */
    private fun message(screen: FragmentActivity, tag: String): String {
        val shown = dialog(screen, tag)
        val content = shown.requireView().text(R.id.message_dialog_content)
        shown.requireView().click(R.id.message_dialog_ok)
        return content
    }

    /**
     * Fills the User constructor positionally. Only the monetization-related parameters come from
     * the arguments, and every other slot is null, zero or false.
     */
    private fun user(followers: Int = 50, videos: Int = 50, views: Int = 1_000, downloads: Int = 0, viewThreshold: Int = 0,
                     downloadThreshold: Int = 0, monetization: Boolean = true, lastPayment: Payment? = null) =
        User(null, null, null, null, null, null, null, null, null, null, null, null, false, monetization, viewThreshold,
            downloadThreshold, lastPayment, followers, 0, videos, 0, 0, views, downloads, 0, null, null)
}
