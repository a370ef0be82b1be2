/*
 * Checks the account rules and failure paths that the jobs in AccountJobsTest depend on. Each test
 * starts with launchApp and submits bad or incomplete input through AccountUi's steps. It then
 * asserts the field error or dialog message shown, and that the user stayed on the same screen or
 * signed out. profileForm is the shared way into the profile form, through a new Google account.
 */
package com.solbeno.whatstory

import android.content.Intent
import android.net.ConnectivityManager
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.firebase.auth.FirebaseAuth
import com.solbeno.whatstory.AccountUi.screen
import com.solbeno.whatstory.AccountUi.shownMessage
import com.solbeno.whatstory.AccountUi.type
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.register.navigation.RegisterNavFragment
import com.solbeno.whatstory.ui.register.phone.number.PhoneLoginFragment
import com.solbeno.whatstory.ui.register.user_info.UserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules and error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun signUpRefusesAShortPasswordAndATakenEmail() {
        signUpWithProfile("taken")
        FirebaseAuth.getInstance().signOut()
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_login_nav_btn)
        reg.type(R.id.reg_nav_acc_email, "taken@example.com")
        // Five characters fail the length rule and six pass it, so the next submit gets as far as
        // the taken-email check.
        reg.type(R.id.reg_nav_acc_password, "abc12")
        reg.type(R.id.reg_nav_con_acc_password, "abc12")
        reg.click(R.id.reg_nav_def_login_btn)
        assertEquals(reg.getString(R.string.reg_nav_minimum_password_msg), reg.error(R.id.reg_nav_acc_password_layout))
        reg.type(R.id.reg_nav_acc_password, "abc123")
        reg.type(R.id.reg_nav_con_acc_password, "abc123")
        reg.click(R.id.reg_nav_def_login_btn)
        assertEquals(reg.getString(R.string.reg_nav_taken_email_msg), reg.error(R.id.reg_nav_acc_email_layout))
        // A refused sign-up leaves the user on the navigation screen.
        assertTrue(reg.screen() is RegisterNavFragment)
    }

    @Test
    fun signInOfAnAccountWithoutProfileOpensTheProfileForm() {
        // Unlike signUpWithProfile, this leaves the account without a profile, so signing in has
        // to go to the profile form.
        signUp("halfway")
        FirebaseAuth.getInstance().signOut()
        val reg = launchApp() as RegistrationActivity
        reg.type(R.id.reg_nav_acc_email, "halfway@example.com")
        reg.type(R.id.reg_nav_acc_password, "secret1")
        reg.click(R.id.reg_nav_def_login_btn)
        assertTrue(reg.screen() is UserInfoFragment)
    }

    @Test
    fun offlineSignInShowsTheNetworkMessage() {
        // With no active default network, the sign-in stops at the network message and no one is
        // signed in.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val reg = launchApp() as RegistrationActivity
        reg.type(R.id.reg_nav_acc_email, "ivan@example.com")
        reg.type(R.id.reg_nav_acc_password, "secret1")
        reg.click(R.id.reg_nav_def_login_btn)
        assertEquals(reg.getString(R.string.gen_network_error_content), shownMessage())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun failedGoogleSignInsShowTheirMessages() {
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_google_acc_btn)
        // A network status code from Google and a plain cancel, which has no data, lead to two
        // different messages.
        reg.answer(Intent().putExtra("status_code", CommonStatusCodes.NETWORK_ERROR))
        assertEquals(reg.getString(R.string.network_gen_error_content), shownMessage())
        reg.click(R.id.reg_nav_google_acc_btn)
        reg.answer(null, android.app.Activity.RESULT_CANCELED)
        assertEquals(reg.getString(R.string.gen_error_msg_content), shownMessage())
        assertTrue(reg.screen() is RegisterNavFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun birthDateDaysFollowTheMonthAndYear() {
        val reg = profileForm("dora")
        fun days() = reg.findViewById<AutoCompleteTextView>(R.id.user_info_birth_day).adapter.count
        // 28 is the day count before any month is picked.
        assertEquals(28, days())
        // Position 0 is January, so 31 days are offered, and day position 30 shows 31.
        reg.pick(R.id.user_info_birth_month, 0)
        reg.pick(R.id.user_info_birth_day, 30)
        assertEquals(listOf(31, "31"), listOf(days(), reg.text(R.id.user_info_birth_day)))
        // April has 30 days, so the chosen 31 no longer fits and the day is cleared.
        reg.pick(R.id.user_info_birth_month, 3)
        assertEquals(listOf(30, ""), listOf(days(), reg.text(R.id.user_info_birth_day)))
        // February of 2000, which is divisible by 400 and so a leap year, offers 29 days.
        reg.pick(R.id.user_info_birth_month, 1)
        val years = reg.findViewById<AutoCompleteTextView>(R.id.user_info_birth_year).adapter
        reg.pick(R.id.user_info_birth_year, (0 until years.count).first { years.getItem(it) == "2000" })
        reg.pick(R.id.user_info_birth_day, 28)
        assertEquals(listOf(29, "29"), listOf(days(), reg.text(R.id.user_info_birth_day)))
        reg.pick(R.id.user_info_birth_year, (0 until years.count).first { years.getItem(it) == "2001" })
        // 2001 is not a leap year, so the list drops to 28 and the chosen 29 is cleared.
        assertEquals(listOf(28, ""), listOf(days(), reg.text(R.id.user_info_birth_day)))
        reg.click(R.id.user_info_login_btn)
        // With the day empty, submitting asks for a date of birth and stays on the form.
        assertEquals(reg.getString(R.string.user_info_provide_dob_content), shownMessage())
        assertTrue(reg.screen() is UserInfoFragment)
    }

    @Test
    fun leavingTheProfileFormAsksThenSignsOut() {
        val reg = profileForm("lena")
        reg.onBackPressed()
        idle()
        // Answering no keeps the form and the session.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.answer_dialog_no).performClick()
        idle()
        assertTrue(reg.screen() is UserInfoFragment)
        reg.onBackPressed()
        idle()
        // Answering yes signs out and goes back to the navigation screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.answer_dialog_yes).performClick()
        idle()
        assertTrue(reg.screen() is RegisterNavFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun phoneScreenMatchesTheCountryAndItsCode() {
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_mobile_number_btn)
        assertTrue(reg.screen() is PhoneLoginFragment)
        // no network country here: nothing is filled in
        assertEquals(listOf("", ""), listOf(reg.text(R.id.phone_countries_dropdown), reg.text(R.id.phone_country_code)))
        // Typing a calling code selects the matching country.
        reg.type(R.id.phone_country_code, "49")
        assertEquals("Germany", reg.text(R.id.phone_countries_dropdown))
        // a region without a calling code changes nothing
        val countries = reg.findViewById<AutoCompleteTextView>(R.id.phone_countries_dropdown).adapter
        val europe = (0 until countries.count).first { countries.getItem(it) == "Europe" }
        // The listener is called directly with the Europe entry's position as its id and no parent
        // view; it has to cope without them.
        reg.findViewById<AutoCompleteTextView>(R.id.phone_countries_dropdown).onItemClickListener.onItemClick(null, null, europe, europe.toLong())
        idle(2)
        // Picking an entry without a calling code keeps both the earlier country and its code.
        assertEquals(listOf("Germany", "49"), listOf(reg.text(R.id.phone_countries_dropdown), reg.text(R.id.phone_country_code)))
        reg.type(R.id.phone_sim_number, "30123456")
        reg.onBackPressed()
        idle()
        // Going back with a number typed asks whether to finish the login.
        assertEquals(reg.getString(R.string.user_info_complete_login_que),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.question_dialog_content).text.toString())
    }

    /** Opens the profile form of a new Google account, the names filled in. */
    private fun profileForm(name: String): RegistrationActivity {
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_google_acc_btn)
        // The display name is the given word plus a surname, so both name fields are filled.
        reg.answer(Intent().putExtra("email", "$name@example.com").putExtra("display_name", "$name Doe")
            .putExtra("id_token", "google-$name"))
        assertTrue(reg.screen() is UserInfoFragment)
        return reg
    }
}
