/*
 * Runs each account job end to end under Robolectric. Every test starts with launchApp, works the
 * screens through view ids, and then checks what the screen shows and what ended up in the user
 * document, the auth state or storage. AccountUi holds the shared steps as extension functions, so
 * a test reads as a user's path. Several of those steps return the activity that opens next, and
 * the caller must go on with that activity. The second sign-ins depend on state kept from the
 * first visit in the same test: the uid stays the same and logOut hands back a fresh registration
 * screen. GraphApi answers the Facebook SDK's profile request inside the process by wrapping the
 * JVM's https handler.
 */
package com.solbeno.whatstory

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.facebook.FacebookActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.solbeno.whatstory.AccountUi.completeProfile
import com.solbeno.whatstory.AccountUi.facebookLogin
import com.solbeno.whatstory.AccountUi.logOut
import com.solbeno.whatstory.AccountUi.names
import com.solbeno.whatstory.AccountUi.phoneLogin
import com.solbeno.whatstory.AccountUi.screen
import com.solbeno.whatstory.AccountUi.shownMessage
import com.solbeno.whatstory.AccountUi.type
import com.solbeno.whatstory.AccountUi.uid
import com.solbeno.whatstory.activities.PrivacyPolicyActivity
import com.solbeno.whatstory.activities.TermsOfServiceActivity
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.register.navigation.RegisterNavFragment
import com.solbeno.whatstory.ui.register.phone.number.PhoneLoginFragment
import com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneFragment
import com.solbeno.whatstory.ui.register.reset_password.ResetPasswordFragment
import com.solbeno.whatstory.ui.register.user_info.UserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.Calendar

/** The account jobs, each run from the app's start as a user runs it. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun emailSignUpWithProfileAndPhoto() {
        // The cast is an assertion in its own right: it throws ClassCastException if the app
        // opened any other screen first.
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_login_nav_btn)
        // The asterisk makes this address invalid, so the first submit stops at the email field.
        reg.type(R.id.reg_nav_acc_email, "ann*lee@example.com")
        reg.type(R.id.reg_nav_acc_password, "secret1")
        // The confirmation differs from the password and stays that way through the email check,
        // so a later submit can report the mismatch on its own.
        reg.type(R.id.reg_nav_con_acc_password, "secret2")
        reg.click(R.id.reg_nav_def_login_btn)
        // Only the email error is checked on this submit; the mismatch is asserted once the
        // address is fixed.
        assertEquals(reg.getString(R.string.reg_nav_invalid_email_msg), reg.error(R.id.reg_nav_acc_email_layout))
        // This address has a subdomain, a digit and a two-part country suffix, and the address
        // check has to accept all of them.
        reg.type(R.id.reg_nav_acc_email, "ann.lee2@mail.example.co.uk")
        reg.click(R.id.reg_nav_def_login_btn)
        assertEquals(reg.getString(R.string.reg_nav_confirm_password_msg), reg.error(R.id.reg_nav_con_acc_password_layout))
        reg.type(R.id.reg_nav_con_acc_password, "secret1")
        reg.click(R.id.reg_nav_def_login_btn)

        // A new email account has no profile yet, so it lands on the profile form and not on the
        // main screen.
        assertTrue(reg.screen() is UserInfoFragment)
        reg.click(R.id.user_info_login_btn)
        // An empty form flags the first name, and the form stays open for the photo step that
        // follows.
        assertEquals(reg.getString(R.string.user_info_f_name_empty), reg.error(R.id.user_info_f_name_layout))
        // a photo from the camera, then cropped
        mediaStore()
        // The photo goes from camera to cropper and back to the form, and each step works on the
        // activity the previous one handed back.
        val cropper = takePicture(reg, reg.findViewById(R.id.user_info_change_img_btn), Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888))
        completeCrop(cropper)
        returnResult(cropper, reg)
        reg.completeProfile("Ann", "Lee")
        val uid = FirebaseAuth.getInstance().uid()
        val user = userDoc(uid)
        // The expected values fix the stored encoding: gen 0 for the male chip that
        // completeProfile clicks, login_method as a one-item list holding 5 for email sign-up, and
        // the photo extension without a dot.
        assertEquals(listOf("Ann", "Lee", 0L, "ann.lee2@mail.example.co.uk", listOf(5L), "jpeg"),
            listOf("f_name", "l_name", "gen", "email", "login_method", "img_ext").map { user.get(it) })
        // The sign-up's record keeps the address, never the password.
        val record = await(db.collection("users").document(uid).collection("credentials").get()).documents.single()
        // The stored address is the corrected one, not the first invalid entry.
        assertEquals("ann.lee2@mail.example.co.uk", record.getString("email"))
        assertFalse(record.contains("password"))
        // The date is split by a Calendar in the JVM's default zone. completeProfile picks day
        // position 9 and 10 comes back, so the day list starts at 1. Month position Calendar.MAY
        // maps to May, and the year is compared with the text the year field shows.
        val dob = Calendar.getInstance().apply { time = user.getDate("dob")!! }
        assertEquals(listOf(reg.text(R.id.user_info_birth_year).toInt(), Calendar.MAY, 10),
            listOf(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH)))
        // getFile runs asynchronously, so the assertion waits through idleUntil until the
        // downloaded file has bytes.
        val photo = File.createTempFile("photo", ".jpeg")
        FirebaseStorage.getInstance().reference.child("images/profile/$uid").getFile(photo)
        assertTrue(idleUntil { photo.length() > 0 })
    }

    @Test
    fun emailSignInOfAnExistingAccount() {
        // The steps below assume this helper leaves an account named after the given word with the
        // password secret1.
        signUpWithProfile("ivan")
        FirebaseAuth.getInstance().signOut()
        val reg = launchApp() as RegistrationActivity
        reg.type(R.id.reg_nav_acc_email, "ivan@example.com")
        reg.type(R.id.reg_nav_acc_password, "wrong12")
        reg.click(R.id.reg_nav_def_login_btn)
        // A known address with a wrong password is reported on the password field.
        assertEquals(reg.getString(R.string.reg_nav_incorrect_password_msg), reg.error(R.id.reg_nav_acc_password_layout))
        reg.type(R.id.reg_nav_acc_email, "nobody@example.com")
        reg.click(R.id.reg_nav_def_login_btn)
        // An unknown address is reported in a snackbar and not on a field.
        assertEquals(reg.getString(R.string.reg_nav_no_user_content), reg.findViewById<TextView>(R.id.snackbar_text).text)
        // The snackbar action switches the form to sign-up, which shows the confirmation field.
        reg.click(R.id.snackbar_action)
        assertTrue(reg.findViewById<View>(R.id.reg_nav_con_acc_password_layout).isShown)
        // The same toggle that opens sign-up in the first test switches back here, so the next
        // submit signs in.
        reg.click(R.id.reg_nav_login_nav_btn)
        reg.type(R.id.reg_nav_acc_email, "ivan@example.com")
        reg.type(R.id.reg_nav_acc_password, "secret1")
        reg.click(R.id.reg_nav_def_login_btn)
        assertTrue(follow<Activity>(reg) is MainActivity)
    }

    @Test
    fun googleSignInOfANewThenAnExistingAccount() {
        // The same picked account is answered twice, so the second sign-in has to find the user
        // the first one created.
        val picked = Intent().putExtra("email", "bob@example.com").putExtra("display_name", "Bob Stone")
            .putExtra("id_token", "google-bob")
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_google_acc_btn)
        reg.answer(picked)
        // The display name is split at the space into the first-name and last-name fields.
        assertEquals(listOf("Bob", "Stone"), reg.names())
        val main = reg.completeProfile()
        val uid = FirebaseAuth.getInstance().uid()
        // Google sign-in is stored as login method 0.
        assertEquals(listOf("Bob", "bob@example.com", listOf(0L)), listOf("f_name", "email", "login_method").map { userDoc(uid).get(it) })

        // From here on the test works on the registration screen that logOut returns; the old main
        // screen is not used again.
        val again = main.logOut()
        again.click(R.id.reg_nav_google_acc_btn)
        again.answer(picked)
        assertTrue(follow<Activity>(again) is MainActivity)
        // An unchanged uid shows that the existing account was reused and no second account was
        // created.
        assertEquals(uid, FirebaseAuth.getInstance().uid())
    }

    @Test
    fun facebookSignInOfANewThenAnExistingAccount() {
        val me = """{"id":"1001","first_name":"Fay","last_name":"Dunn","email":"fay@example.com"}"""
        val reg = launchApp() as RegistrationActivity
        reg.facebookLogin("fb-token-fay", "1001", me)
        assertEquals(listOf("Fay", "Dunn"), reg.names())
        val main = reg.completeProfile()
        val uid = FirebaseAuth.getInstance().uid()
        // The Facebook id is stored as the string from the profile's id field, and the login
        // method as 3.
        assertEquals(listOf("1001", "fay@example.com", listOf(3L)), listOf("fb_id", "email", "login_method").map { userDoc(uid).get(it) })

        val again = main.logOut()
        again.facebookLogin("fb-token-fay", "1001", me)
        assertTrue(follow<Activity>(again) is MainActivity)
        assertEquals(uid, FirebaseAuth.getInstance().uid())
    }

    @Test
    fun twitterSignInOfANewThenAnExistingAccount() {
        // A twitter.com account in the shadow AccountManager is what the Twitter button signs in
        // with. The button then goes straight to the profile form with no picker screen in
        // between.
        shadowOf(AccountManager.get(app)).addAccount(Account("tweety", "twitter.com"))
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_twitter_acc_btn)
        assertTrue(reg.screen() is UserInfoFragment)
        val main = reg.completeProfile("Tweety", "Bird")
        val uid = FirebaseAuth.getInstance().uid()
        // The stored profile keeps the account name as screen_name, and the login method is 4.
        assertEquals(listOf(mapOf("screen_name" to "tweety"), listOf(4L)),
            listOf("twitter_profile", "login_method").map { userDoc(uid).get(it) })

        val again = main.logOut()
        again.click(R.id.reg_nav_twitter_acc_btn)
        assertTrue(follow<Activity>(again) is MainActivity)
        assertEquals(uid, FirebaseAuth.getInstance().uid())
    }

    @Test
    fun phoneSignInOfANewThenAnExistingAccount() {
        val reg = launchApp() as RegistrationActivity
        reg.phoneLogin("7911123456")
        assertTrue(reg.screen() is UserInfoFragment)
        val main = reg.completeProfile("Phil", "Moss")
        val uid = FirebaseAuth.getInstance().uid()
        // The stored number is the country code 44 joined to the typed digits and grouped with
        // spaces; the login method is 2.
        assertEquals(listOf("+44 7911 123456", listOf(2L)), listOf("cell", "login_method").map { userDoc(uid).get(it) })

        val again = main.logOut()
        again.phoneLogin("7911123456")
        assertTrue(follow<Activity>(again) is MainActivity)
        assertEquals(uid, FirebaseAuth.getInstance().uid())
    }

    @Test
    fun passwordReset() {
        signUpWithProfile("rita")
        FirebaseAuth.getInstance().signOut()
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_forgotten_pass_btn)
        assertTrue(reg.screen() is ResetPasswordFragment)
        reg.type(R.id.reset_password_email, "rita@example.com")
        reg.click(R.id.reset_password_rest_btn)
        // The first reset request succeeds.
        assertEquals(reg.getString(R.string.reset_password_success_msg_content), shownMessage())
        reg.click(R.id.reset_password_rest_btn)
        // An immediate second request for the same address is refused with the time-limit message.
        assertEquals(reg.getString(R.string.reset_password_time_limit_msg_content), shownMessage())
        reg.type(R.id.reset_password_email, "nobody@example.com")
        reg.click(R.id.reset_password_rest_btn)
        assertEquals(reg.getString(R.string.reg_nav_no_user_content), reg.error(R.id.reset_password_email_layout))
        // None of the reset steps signs anyone in.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun privacyPolicyAndTermsOpenFromTheProfileForm() {
        val reg = launchApp() as RegistrationActivity
        reg.click(R.id.reg_nav_google_acc_btn)
        reg.answer(Intent().putExtra("email", "tess@example.com").putExtra("id_token", "google-tess"))
        reg.click(R.id.user_info_agreement_terms)
        // The profile form stays underneath, so after the terms and policy screens the test can
        // still click on reg.
        val terms = follow<TermsOfServiceActivity>(reg)
        terms.click(R.id.terms_privacy_link)
        val policy = follow<PrivacyPolicyActivity>(terms)
        policy.click(R.id.play_link)
        // The policy screen's link starts a view intent for the policy page, and the test reads
        // that intent without consuming anything else.
        assertEquals("https://www.google.com/policies/privacy/", shadowOf(policy).nextStartedActivity.dataString)
        reg.click(R.id.user_info_agreement_privacy)
        assertTrue(follow<Activity>(reg) is PrivacyPolicyActivity)
    }

    @Test
    fun logOutFromTheDrawer() {
        // The helper returns the uid and leaves the user signed in, so the next launch opens the
        // main screen.
        val uid = signUpWithProfile("leo")
        val main = launchApp() as MainActivity
        assertEquals("online", presence(uid))
        val reg = main.logOut()
        // Logging out finishes the main screen and does not keep it underneath the registration
        // screen.
        assertTrue(main.isFinishing)
        assertTrue(reg.screen() is RegisterNavFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The presence value flips from online to offline only through the logout.
        assertEquals("offline", presence(uid))
    }
}

/** What a user does on the account screens, and what the tests read back. */
object AccountUi {
    fun Activity.type(id: Int, text: String) {
        // setText fires the field's text watchers the way typing would, but no key events are
        // sent.
        findViewById<EditText>(id).setText(text)
        idle(2)
    }

    /** The registration screen shown (the destination of the registration nav graph). */
    fun FragmentActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.reg_navigation_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The first and last name the profile form shows. */
    fun Activity.names() =
        listOf(R.id.user_info_f_name, R.id.user_info_l_name).map { findViewById<EditText>(it).text.toString() }

    /** Whether a screen of the app was started last (not, say, a permission prompt). */
    fun Activity.opened() = shadowOf(this).peekNextStartedActivity()?.component != null

    /** Fills the profile form (birth date 10 May, 30 years back; the male chip), sends it and follows to the main screen. */
    fun RegistrationActivity.completeProfile(first: String? = null, last: String? = null): MainActivity {
        // A null name leaves whatever the form already shows, such as the name a Google or
        // Facebook sign-in filled in.
        first?.let { type(R.id.user_info_f_name, it) }
        last?.let { type(R.id.user_info_l_name, it) }
        pick(R.id.user_info_birth_year, 30)
        pick(R.id.user_info_birth_month, Calendar.MAY)
        // pick takes adapter positions, so day position 9 is the 10th and month position
        // Calendar.MAY is May.
        pick(R.id.user_info_birth_day, 9)
        click(R.id.user_info_gender_male)
        click(R.id.user_info_login_btn)
        // The type of the activity that opens is taken from the return type, MainActivity.
        return follow(this)
    }

    /** Logs out from the main screen's drawer; returns the registration screen that opens. */
    fun MainActivity.logOut(): RegistrationActivity {
        click(R.id.nav_logout)
        return follow(this)
    }

    /**
     * This throws when nobody is signed in, which fails the test at that point.
     */
    fun FirebaseAuth.uid() = currentUser!!.uid

    /** Signs in with a UK number: the number screen, then the code screen (a wrong code first, then a resent one). */
    fun RegistrationActivity.phoneLogin(number: String) {
        click(R.id.reg_nav_mobile_number_btn)
        assertTrue(screen() is PhoneLoginFragment)
        val countries = findViewById<AutoCompleteTextView>(R.id.phone_countries_dropdown).adapter
        // The country is found by scanning the adapter, and first throws if the name is missing.
        pick(R.id.phone_countries_dropdown, (0 until countries.count).first { countries.getItem(it) == "United Kingdom" })
        // Choosing the country fills in its calling code.
        assertEquals("44", findViewById<EditText>(R.id.phone_country_code).text.toString())
        type(R.id.phone_sim_number, "79111")
        click(R.id.phone_proceed_btn)
        // Five digits are refused with the wrong-number error before any code is sent.
        assertEquals(getString(R.string.wrong_number), error(R.id.phone_sim_number_layout))
        type(R.id.phone_sim_number, number)
        click(R.id.phone_proceed_btn)
        assertTrue(screen() is VerifyPhoneFragment)
        // This code always differs from the last one sent: 111111 if the last was 000000,
        // otherwise 000000.
        type(R.id.verification_code, if (smsCode() == "000000") "111111" else "000000")
        // The timer button is what submits the typed code.
        click(R.id.verify_phone_timer_btn)
        assertEquals(getString(R.string.wrong_code), error(R.id.verification_code))
        // The count is taken before the resend, so the assertion proves that exactly one new code
        // was logged.
        val sent = smsCodes().size
        click(R.id.verify_phone_resend_btn)
        assertEquals(sent + 1, smsCodes().size)
        type(R.id.verification_code, smsCode())
        click(R.id.verify_phone_timer_btn)
        // New accounts reach the profile form and existing ones start another activity, so one
        // wait covers both the first and the second sign-in.
        idleUntil { screen() is UserInfoFragment || opened() }
    }

    /** The SMS codes the sign-in service sent (to the log: there is no phone here). */
    fun smsCodes(): List<String> =
        ShadowLog.getLogsForTag("FirebaseAuthStandIn").filter { it.msg.contains("verification code") }.map { it.msg.takeLast(6) }

    /**
     * last() throws if no code has been logged yet.
     */
    fun smsCode(): String = smsCodes().last()

    /**
     * Signs in through the Facebook SDK's own login screen. No Facebook app is installed, so the SDK opens its web login
     * dialog; the login page's redirect back to the SDK (carrying the access token for [userId]) is handed to that
     * dialog, and the Graph API's answer to the "me" request is [me].
     */
    fun RegistrationActivity.facebookLogin(token: String, userId: String, me: String) {
        // The handler has to be in place before the click, because the SDK's requests follow from
        // it.
        GraphApi.answer(me)
        click(R.id.reg_nav_facebook_acc_btn)
        val login = shadowOf(this).nextStartedActivityForResult
        // Robolectric records startActivityForResult in both of its started-activity queues. This
        // pops the plain queue so that a later follow does not pick up the same login intent.
        shadowOf(this).nextStartedActivity
        // With activity checks on, starting an intent that no activity resolves throws, so the SDK
        // falls back to its web dialog.
        shadowOf(app).checkActivities(true) // no Facebook app to switch to
        // Setting the calling activity addresses FacebookActivity's result to this registration
        // screen.
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, carried(login.intent))
            .also { shadowOf(it.get()).setCallingActivity(componentName) }.setup().get()
        idle()
        // Checks are switched off again so they do not affect the starts that come later.
        shadowOf(app).checkActivities(false)
        // The login page is the first WebView in the latest dialog's view tree, and first throws
        // if there is none.
        val web = views(ShadowDialog.getLatestDialog().window!!.decorView) { it is WebView }.first() as WebView
        // The payload part of signed_request carries the user id as Base64 JSON.
        val signed = "sig." + Base64.encodeToString("""{"user_id":"$userId"}""".toByteArray(), Base64.NO_WRAP)
        // Handing the redirect to the WebViewClient acts as if the login page had navigated there.
        // It carries the token and an expiry of 3600 seconds.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "fbconnect://success#access_token=$token&expires_in=3600&signed_request=$signed")
        idle()
        // The result FacebookActivity set is passed back to the registration screen.
        returnResult(facebook, this)
        idleUntil { screen() is UserInfoFragment || opened() }
    }

    /**
     * The Graph API's side of the network, which this host lacks (and the JVM's own HTTP client refuses the SDK's GET
     * requests anyway: they ask for chunked streaming, which only Android's client allows on a GET): https requests for
     * graph.facebook.com's "me" get the profile handed in by [answer]; every other https request goes to the JVM's own
     * handler as before. Installed once for the JVM (a URL stream handler factory can be set only once), the profile
     * kept in a system property.
     */
    private object GraphApi {
        fun answer(me: String) {
            // The profile is replaced on every call, even when the handler is already installed.
            System.getProperties()["graph.me"] = me
            // putIfAbsent returns the earlier value, so a non-null result means the factory was
            // already set. Setting it twice throws an Error.
            if (System.getProperties().putIfAbsent("graph.installed", true) != null) return
            // This URL is created before the factory is set, so it keeps the JVM's default https
            // handler. URL(jvm, spec) reuses that handler because the protocols match.
            val jvm = URL("https://localhost/")
            // Returning null for every protocol except https leaves those protocols on the JVM's
            // defaults.
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection =
                        if (u.host == "graph.facebook.com" && u.path.endsWith("/me")) Me(u) else URL(jvm, u.toString()).openConnection()
                }
            }
        }

        /**
         * This connection never opens a socket, and connect and disconnect do nothing.
         */
        private class Me(url: URL) : HttpURLConnection(url) {
            override fun connect() {}
            override fun disconnect() {}
            override fun usingProxy() = false
            override fun getResponseCode() = HTTP_OK
            /**
             * The profile is read when the stream is requested, so the latest answer wins even
             * though the handler was installed earlier.
             */
            override fun getInputStream() = (System.getProperties()["graph.me"] as String).byteInputStream()
        }
    }

    /** The content of the message dialog shown last. */
    fun shownMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_dialog_content)?.text?.toString()
}
