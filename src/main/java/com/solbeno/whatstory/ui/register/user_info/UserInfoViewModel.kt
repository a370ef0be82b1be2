/*
 * Backs a sign-up screen that collects first and last name, birth date, gender and an optional
 * profile picture, then registers the user. A screen must call getUserInfoState first. That call
 * creates the state LiveData that every other action writes to, fills in the names from Google or
 * Facebook login data once, and on every call builds new day, month and year drop-down adapters
 * for the given views. Menu clicks update a shared LayoutInfoState, which holds the three lists
 * and the selected positions. The day list is rebuilt whenever the chosen month or year changes
 * its length. onLoginClicked checks the form, uploads the picture if there is one, saves the
 * profile through the repository and then updates the auth profile, reporting progress and errors
 * as UserInfoState values.
 */
package com.solbeno.whatstory.ui.register.user_info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.internal.exceptions.LoginDataTypeMismatchException
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.ui.register.models.LoginData
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ViewModel itself is the year menu's item listener and the gender radio buttons'
 * checked-change listener.
 */
internal class UserInfoViewModel(
    private val context: Context,
    private val repository: FlamesCloudRepository,
    private val authManager: AuthManager,
    private val storageManager: StorageManager,
    private val contentProvider: FlamesCloudContentProvider,
    private val loginData: LoginData
) : ViewModel(), AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        private const val IMAGE_NAME_PREFIX = "profile_pic"
        /**
         * These tags are passed as the third argument of ShowMessageDialogState.
         */
        private const val ERROR_OCCURRED = "error_occurred"
        private const val INSUFFICIENT_DATA = "insufficient_data"
        private const val IMAGE_SELECTION_ERROR = "image_selection_error"
        /**
         * Number of days used when a month or year selection is cleared without the other; it is
         * also February's length in a non-leap year.
         */
        private const val MINIMUM_DAYS_IN_MONTH = 28
        /**
         * Year lists stop just above this value: entries run from the current year down to
         * MINIMUM_YEAR + 1.
         */
        private const val MINIMUM_YEAR = 1897
        /**
         * Compared with LocalImage.sizeMB using <=, so an image of exactly 2 MB is accepted.
         */
        private const val MAXIMUM_IMAGE_SIZE_MB = 2 // Maximum image limit is 2 MB.
    }

    /**
     * Each holds a string resource id for the name field error; null means no error is shown.
     */
    private val _fNameErrorMessage: MutableLiveData<Int?> = MutableLiveData(null)
    val fNameErrorMessage: LiveData<Int?> = _fNameErrorMessage

    private val _lNameErrorMessage: MutableLiveData<Int?> = MutableLiveData(null)
    val lNameErrorMessage: LiveData<Int?> = _lNameErrorMessage

    private fun setFirstNameErrorMessage(@StringRes msg: Int?) {
        _fNameErrorMessage.value = msg
    }

    private fun setLastNameErrorMessage(@StringRes msg: Int?) {
        _lNameErrorMessage.value = msg
    }

    /**
     * Two-way form field. Any change, including the fill-in from login data, clears a pending
     * first-name error.
     */
    val firstName: MutableLiveData<String> = MutableLiveData("").apply {
        observeForever {
            if (fNameErrorMessage.value != null) setFirstNameErrorMessage(null)
        }
    }

    /**
     * Follows the same rule as firstName, for the last-name error.
     */
    val lastName: MutableLiveData<String> = MutableLiveData("").apply {
        observeForever {
            if (lNameErrorMessage.value != null) setLastNameErrorMessage(null)
        }
    }

    /**
     * Fills the name fields from a social account. Phone, Twitter and email logins leave them
     * empty, and PhoneNumberLoginData is rejected by throwing.
     */
    private fun fetchLoginData() {
        when (loginData) {
            is LoginData.GoogleLoginData -> {
                loginData.displayName?.let {
                    // Google gives a single display name split on single spaces. "A B C" yields
                    // first "A" and last "B", and the rest is dropped. A single word fills only
                    // the first name, and split always returns at least one element.
                    it.split(" ").let { name ->
                        when (name.size) {
                            in 2..Integer.MAX_VALUE -> {
                                firstName.value = name[0]
                                lastName.value = name[1]
                            }
                            1 -> firstName.value = name[0]
                        }
                    }
                }
            }

            is LoginData.FacebookLoginData -> {
                loginData.fbUser.let {
                    firstName.value = it.first_name
                    lastName.value = it.last_name
                }
            }

            is LoginData.PhoneLoginData -> {
                // No name is taken from this login data.
            }

            is LoginData.TwitterLoginData -> {
                // No name is taken from this login data.
            }

            is LoginData.EmailPasswordLoginData -> {
                // No name is taken from this login data.
            }

            is LoginData.PhoneNumberLoginData -> {
                throw LoginDataTypeMismatchException()
            }
        }
    }

    /**
     * Text shown in each birth-date menu. The selected positions themselves live in
     * LayoutInfoState.
     */
    private val _dayMenuSelection: MutableLiveData<String> = MutableLiveData("")
    val dayMenuSelection: LiveData<String> = _dayMenuSelection

    private val _monthMenuSelection: MutableLiveData<String> = MutableLiveData("")
    val monthMenuSelection: LiveData<String> = _monthMenuSelection

    private val _yearMenuSelection: MutableLiveData<String> = MutableLiveData("")
    val yearMenuSelection: LiveData<String> = _yearMenuSelection

    /**
     * Shared by the adapter builders, the click handlers and validation. Its lists are the same
     * list objects the menu adapters display.
     */
    private val layoutInfoState: LayoutInfoState by lazy {
        LayoutInfoState()
    }

    private val onDayClickedListener: AdapterView.OnItemClickListener by lazy {
        AdapterView.OnItemClickListener { _, _, pos, _ -> onDaySelected(pos) }
    }

    private val onMonthClickedListener: AdapterView.OnItemClickListener by lazy {
        AdapterView.OnItemClickListener { _, _, pos, _ -> onMonthSelected(pos) }
    }

    /**
     * Created on the first getUserInfoState call. Any method that writes it before then throws
     * UninitializedPropertyAccessException, except resetToNothingState, which checks first.
     */
    private lateinit var _userInfoState: MutableLiveData<UserInfoState>

    fun getUserInfoState(
        dayMenu: AutoCompleteTextView,
        monthMenu: AutoCompleteTextView,
        yearMenu: AutoCompleteTextView
    ): LiveData<UserInfoState> {
        // Only the first call fills in the names, so a recreated view does not overwrite what the
        // user typed.
        if (!::_userInfoState.isInitialized) {
            _userInfoState = MutableLiveData()
            fetchLoginData()
        }
        // Runs on every call, because after recreation the menus are new views that need adapters
        // and listeners again.
        initBirthDateMenus(dayMenu, monthMenu, yearMenu)
        return _userInfoState
    }

    fun resetToNothingState() {
        if (::_userInfoState.isInitialized) {
            _userInfoState.value = UserInfoState.DoNothingState
        }
    }

    private fun initBirthDateMenus(
        dayMenu: AutoCompleteTextView,
        monthMenu: AutoCompleteTextView,
        yearMenu: AutoCompleteTextView
    ) {
        setDayMenuAdapter(dayMenu)
        setMonthMenuAdapter(monthMenu)
        setYearMenuAdapter(yearMenu)
    }

    fun onLoginClicked() {
        checkUserInfoInfo()
    }

    private fun checkUserInfoInfo() {
        // Connectivity is checked first, so an offline tap shows the network dialog even when the
        // form is incomplete.
        if (storageManager.isOnline().not()) {
            _userInfoState.value = UserInfoState.ShowMessageDialogState(
                R.string.gen_network_error_title,
                R.string.gen_network_error_content, ERROR_OCCURRED
            )
            return
        }
        with(layoutInfoState) {
            if (this.isProcessingImage) return
            val fName = firstName.value?.trim()
            val lName = lastName.value?.trim()
            val gen = this.gender
            val day = selectedDay?.toIntOrNull()
            val month = this.selectedMonthPosition
            val year = selectedYear?.toIntOrNull()
            // Uses the non-short-circuit and, so every value is read. When something is missing,
            // the branches below report only the first problem, in this order: first name, last
            // name, then birth date.
            if (fName.isNullOrBlank().not() and lName.isNullOrBlank().not() and
                (day != null) and (month != -1) and (year != null)
            ) {
                // The full name, e.g. "A B", is passed to setUserInfo as its username parameter.
                val name = "$fName $lName"
                // INITIALIZE CALENDAR FOR DATE OF BIRTH.
                val dob = Calendar.getInstance()
                // month is the 0-based menu position. It matches Calendar's month numbering
                // because the month list is built from MONTH 0 to 11. The time of day is set to
                // midnight.
                dob.set(year!!, month, day!!, 0, 0, 0)
                val imgUri = _userImgUri.value
                // The extension comes from the gallery LocalImage kept in image, and is null when
                // there is none.
                setUserInfo(fName!!, lName!!, name, dob.time, gen, imgUri, image?.ext)
            } else if (fName.isNullOrBlank()) {
                setFirstNameErrorMessage(R.string.user_info_f_name_empty)
            } else if (lName.isNullOrBlank()) {
                setLastNameErrorMessage(R.string.user_info_l_name_empty)
            } else if ((day == null) or (month == -1) or (year == null)) {
                _userInfoState.value = UserInfoState.ShowMessageDialogState(
                    R.string.gen_incomplete_data_title, R.string.user_info_provide_dob_content,
                    INSUFFICIENT_DATA
                )
            }
        }
    }

    private fun setUserAuthInfo(
        fName: String,
        lName: String,
        dob: Date,
        gen: Int,
        imgExt: String?,
        username: String,
        imageUri: Uri?
    ) {
        // The country comes from the mobile network's ISO code, uppercased. A null or empty code
        // falls back to the default locale's country.
        val tManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCode = tManager.networkCountryIso?.uppercase(Locale.US)?.takeIf { it.isNotEmpty() }
        val locale = Locale.getDefault()

        // A failed token fetch does not stop registration; the repository receives a null token.
        authManager.getCurrentUserTokenId { token ->
            val tokenId = if (token.isSuccessful) token.result else null
            repository.setUserLoginData(
                fName, lName, dob, gen, imageUri, imgExt, countryCode ?: locale.country,
                locale.language, loginData, tokenId
            ) { userTask ->
                if (userTask.isSuccessful) {
                    // The auth profile update runs only after the repository save succeeds, using
                    // the uploaded picture URI or null.
                    authManager.setUserData(username, imageUri) { task ->
                        _userInfoState.value = UserInfoState.CancelProgressDialogState
                        // Both outcomes finish the login, so a failed auth profile update is not
                        // shown to the user.
                        if (task.isSuccessful) {
                            _userInfoState.value = UserInfoState.LoginProcessCompletedState
                        } else {
                            _userInfoState.value = UserInfoState.LoginProcessCompletedState
                        }
                    }
                } else {
                    // Two value sets in a row each reach active observers synchronously, so the
                    // progress dialog closes before the error dialog opens. This relies on the
                    // callback running on the main thread, which LiveData.setValue requires.
                    _userInfoState.value = UserInfoState.CancelProgressDialogState
                    _userInfoState.value = UserInfoState.ShowMessageDialogState(
                        R.string.gen_error_msg_title, R.string.gen_error_msg_content,
                        ERROR_OCCURRED
                    )
                }
            }
        }
    }

    private fun setUserInfo(
        fName: String,
        lName: String,
        username: String,
        dob: Date,
        gen: Int,
        imageUri: Uri?,
        imgExt: String?
    ) {
        // Same guard as in fetchLoginData, placed before the progress dialog is shown.
        if (loginData is LoginData.PhoneNumberLoginData) {
            throw LoginDataTypeMismatchException()
        }
        _userInfoState.value = UserInfoState.ShowProgressDialogState
        // With a picture, it is first uploaded under the signed-in uid; uid must be non-null here
        // or !! throws. A failed upload still continues registration, just without a picture URI.
        imageUri?.let { img ->
            storageManager.uploadFile(img, authManager.uid!!, 0) {
                setUserAuthInfo(
                    fName, lName, dob,
                    gen, imgExt, username,
                    if (it.isSuccessful) it.result else null
                )
            }
        } ?: kotlin.run {
            setUserAuthInfo(fName, lName, dob, gen, imgExt, username, null)
        }
    }

    /**
     * This and the next two handlers only pass the tap to the screen as a state value.
     */
    fun onSelectUserImgClicked() {
        _userInfoState.value = UserInfoState.SelectUserImgClickedState
    }

    fun onAgreementPrivacyClicked() {
        _userInfoState.value = UserInfoState.OpenAgreementPrivacyState
    }

    fun onAgreementTermsClicked() {
        _userInfoState.value = UserInfoState.OpenAgreementTermsState
    }

    private fun setDayMenuAdapter(dayAutoComplete: AutoCompleteTextView) {
        // With no year, year 1 is used, and with no month, position 1 (February). In the Gregorian
        // calendar that gives 28 days, while year 2024 with February would give 29.
        val year = layoutInfoState.selectedYear?.toIntOrNull() ?: 1
        val monthPosition = layoutInfoState.selectedMonthPosition
        // Lists are built off the main thread. The adapter and listener are attached back on Main,
        // because views may only be touched there.
        viewModelScope.launch(Dispatchers.IO) {
            with(layoutInfoState) {
                val calendar = Calendar.getInstance()
                calendar.set(
                    year,
                    if (monthPosition != -1) monthPosition else 1, 1
                )
                val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                val days = ArrayList<String>(maxDays).apply {
                    for (i in 1..maxDays) add(i.toString())
                }
                this.setDays(days)
                // The adapter wraps the state's own days list. Later setDays calls change its
                // contents in place, so NotifyDaysAdapterState only has to refresh it.
                val adapter = ArrayAdapter(
                    dayAutoComplete.context,
                    R.layout.dropdown_menu_popup_item,
                    this.days
                )
                launch(Dispatchers.Main) {
                    dayAutoComplete.setAdapter(adapter)
                    // Only the day adapter is handed to the screen through the state LiveData; the
                    // month and year adapters are not.
                    _userInfoState.value = UserInfoState.InitDaysAdapterState(adapter)
                    dayAutoComplete.onItemClickListener = onDayClickedListener
                }
            }
        }
    }

    private fun onDaySelected(position: Int) {
        with(layoutInfoState) {
            if ((position in 0 until days.size)) {
                // The Int call resolves to LayoutInfoState.setSelectedDay, and the String call to
                // this class's setter for the shown text. An out-of-range position clears both.
                setSelectedDay(position)
                setSelectedDay(days[position])
            } else {
                setSelectedDay(-1)
                setSelectedDay("")
            }
        }
    }

    private fun setSelectedDay(day: String?) {
        _dayMenuSelection.value = day
    }

    private fun setMonthMenuAdapter(monthAutoComplete: AutoCompleteTextView) {
        viewModelScope.launch(Dispatchers.IO) {
            with(layoutInfoState) {
                val calendar = Calendar.getInstance()
                // Day 1 exists in every month, so setting a month below never rolls into the next.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val locale = Locale.getDefault()
                // Month names use the default locale in long form; null names are dropped before
                // being stored.
                val monthNameList = ArrayList<String?>(12).apply {
                    for (i in 0 until 12) {
                        calendar.set(Calendar.MONTH, i)
                        add(
                            calendar.getDisplayName(
                                Calendar.MONTH, Calendar.LONG,
                                locale
                            )
                        )
                    }
                }
                this.setMonths(monthNameList.filterNotNull())
                val adapter = ArrayAdapter(
                    monthAutoComplete.context,
                    R.layout.dropdown_menu_popup_item,
                    this.months
                )
                launch(Dispatchers.Main) {
                    monthAutoComplete.setAdapter(adapter)
                    monthAutoComplete.onItemClickListener = onMonthClickedListener
                }
            }
        }
    }

    /**
     * Rebuilds the day list only if the new month's length differs from the current last day,
     * keeping the chosen day when it still fits.
     */
    private fun onMonthSelected(position: Int) {
        with(layoutInfoState) {
            if ((position in 0 until months.size)) {
                // The current list length is read from its last entry, e.g. "31".
                val days = days.last().toIntOrNull() ?: -1
                // With no year chosen, year 1 is used, so February gives 28 days.
                val year = selectedYear?.toIntOrNull() ?: 1
                val calendar = Calendar.getInstance()
                calendar.set(year, position, 1)
                val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

                if (maxDays != days) {
                    val dayList = ArrayList<String>(maxDays).apply {
                        for (i in 1..maxDays) add(i.toString())
                    }
                    setDays(dayList)
                    _userInfoState.value = UserInfoState.NotifyDaysAdapterState
                    val currentDay = selectedDay
                    val dayNumber = currentDay?.toIntOrNull()
                    // Example: with day 31 chosen, switching to April gives 30 days, and since 31
                    // > 30 the day is cleared. Day 15 is kept, and its position stays valid
                    // because the list still starts at 1.
                    if (dayNumber == null || dayNumber > maxDays) {
                        setSelectedDay(-1)
                        setSelectedDay("")
                    } else setSelectedDay(currentDay!!)
                }
                setSelectedMonth(position)
                setSelectedMonth(months[position])
            } else {
                // Clearing a month falls back to February of the selected year, or to 28 days with
                // no year, matching the default in setDayMenuAdapter.
                if (selectedMonth != null) {
                    val maxDays: Int = days.last().toIntOrNull() ?: -1
                    val days = selectedYear?.toIntOrNull()?.let { year ->
                        val calendar = Calendar.getInstance()
                        calendar.set(year, Calendar.FEBRUARY, 1)
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    } ?: MINIMUM_DAYS_IN_MONTH
                    if (maxDays != days) {
                        val dayList = ArrayList<String>(days).apply {
                            for (i in 1..days) add(i.toString())
                        }
                        setDays(dayList)
                        _userInfoState.value = UserInfoState.NotifyDaysAdapterState
                        val currentDay = selectedDay
                        val dayNumber = currentDay?.toIntOrNull()
                        if (dayNumber == null || dayNumber > days) {
                            setSelectedDay(-1)
                            setSelectedDay("")
                        } else setSelectedDay(currentDay!!)
                    }
                }
                setSelectedMonth(-1)
                setSelectedMonth("")
            }
        }
    }

    private fun setSelectedMonth(month: String?) {
        _monthMenuSelection.value = month
    }

    private fun setYearMenuAdapter(yearAutoComplete: AutoCompleteTextView) {
        viewModelScope.launch(Dispatchers.IO) {
            with(layoutInfoState) {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // Holds currentYear - MINIMUM_YEAR entries, newest first. Position 0 is the
                // current year and the oldest entry is MINIMUM_YEAR + 1.
                val yearsList = ArrayList<String>(currentYear - MINIMUM_YEAR).apply {
                    for (i in 0 until currentYear - MINIMUM_YEAR) add((currentYear - i).toString())
                }
                this.setYears(yearsList)
                val adapter = ArrayAdapter(
                    yearAutoComplete.context,
                    R.layout.dropdown_menu_popup_item,
                    this.years
                )
                launch(Dispatchers.Main) {
                    yearAutoComplete.setAdapter(adapter)
                    // The ViewModel itself is the listener; onItemClick below handles year picks.
                    yearAutoComplete.onItemClickListener = this@UserInfoViewModel
                }
            }
        }
    }

    /**
     * Handles year picks, which can change February's length. Example: with 29 chosen in February
     * of a leap year, picking a non-leap year gives 28 days and the day is cleared.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(layoutInfoState) {
            if (position in 0 until years.size) {
                setSelectedYear(position)
                setSelectedYear(years[position])
                val days: Int = days.last().toIntOrNull() ?: -1
                val calendar = Calendar.getInstance()

                // With no month chosen, February is used, as in setDayMenuAdapter.
                calendar.set(
                    selectedYear!!.toInt(),
                    if (selectedMonthPosition != -1) selectedMonthPosition else 1, 1
                )
                val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

                if (days != maxDays) {
                    val dayList = ArrayList<String>(maxDays).apply {
                        for (i in 1..maxDays) add(i.toString())
                    }
                    setDays(dayList)
                    _userInfoState.value = UserInfoState.NotifyDaysAdapterState
                    val currentDay = selectedDay
                    val dayNumber = currentDay?.toIntOrNull()
                    if (dayNumber == null || dayNumber > maxDays) {
                        setSelectedDay(-1)
                        setSelectedDay("")
                    } else setSelectedDay(currentDay!!)
                }
            } else {
                if (selectedYear != null) {
                    val days: Int = days.last().toIntOrNull() ?: -1
                    // Without a year, year 1 stands in, so February gives 28 days here too.
                    val maxDays = if (selectedMonthPosition == -1) MINIMUM_DAYS_IN_MONTH else {
                        val calendar = Calendar.getInstance()
                        calendar.set(1, selectedMonthPosition, 1)
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    }
                    if (days != maxDays) {
                        val dayList = ArrayList<String>(maxDays).apply {
                            for (i in 1..maxDays) add(i.toString())
                        }
                        setDays(dayList)
                        _userInfoState.value = UserInfoState.NotifyDaysAdapterState
                        val currentDay = selectedDay
                        val dayNumber = currentDay?.toIntOrNull()
                        if (dayNumber == null || dayNumber > maxDays) {
                            setSelectedDay(-1)
                            setSelectedDay("")
                        } else setSelectedDay(currentDay!!)
                    }
                }
                setSelectedYear(-1)
                setSelectedYear("")
            }
        }
    }

    private fun setSelectedYear(year: String?) {
        _yearMenuSelection.value = year
    }

    /**
     * Only the newly checked button counts. The male id maps to 0 and any other id to 1, and the
     * placeholder picture is reset to the default.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, checkedBtn: Boolean) {
        if (checkedBtn) {
            layoutInfoState.setGender(buttonView?.id)
            _userImgPlaceholder.value = R.drawable.def_profile_pic
        }
    }

    /**
     * Holds the menu lists and the selections. Only the constructor properties take part in equals
     * and copy; gender and the positions do not.
     */
    data class LayoutInfoState(
        private val _days: MutableList<String> = mutableListOf(),
        private val _months: MutableList<String> = mutableListOf(),
        private val _years: MutableList<String> = mutableListOf(),
        var isProcessingImage: Boolean = false
    ) {
        val days: MutableList<String>
            get() = _days

        val months: MutableList<String>
            get() = _months

        val years: MutableList<String>
            get() = _years

        /**
         * Contents are replaced in place rather than swapping the list, so adapters holding these
         * lists see the change.
         */
        fun setDays(days: List<String>) {
            _days.clear()
            _days.addAll(days)
        }

        fun setMonths(months: List<String>) {
            _months.clear()
            _months.addAll(months)
        }

        fun setYears(years: List<String>) {
            _years.clear()
            _years.addAll(years)
        }

        var gender: Int = 0
            private set

        // -1 means nothing is selected.
        var selectedMonthPosition: Int = -1
            private set
        var selectedYearPosition: Int = -1
            private set
        private var selectedDayPosition: Int = -1

        /**
         * Resolves the position against the current list, so the result becomes null when a
         * shorter list puts the position out of range. Example: position 30 (day 31) after
         * switching to a 30-day month.
         */
        val selectedDay: String?
            get() {
                val lastIndex = _days.lastIndex
                return if (selectedDayPosition in 0..lastIndex)
                    _days[selectedDayPosition]
                else null
            }

        val selectedMonth: String?
            get() {
                val lastIndex = _months.lastIndex
                return if (selectedMonthPosition in 0..lastIndex)
                    _months[selectedMonthPosition]
                else null
            }

        val selectedYear: String?
            get() {
                val lastIndex = _years.lastIndex
                return if (selectedYearPosition in 0..lastIndex)
                    _years[selectedYearPosition]
                else null
            }

        fun setSelectedDay(day: Int) {
            selectedDayPosition = day
        }

        fun setSelectedMonth(month: Int) {
            selectedMonthPosition = month
        }

        fun setSelectedYear(year: Int) {
            selectedYearPosition = year
        }

        fun setGender(id: Int?) {
            id?.let {
                // A null id leaves the gender unchanged.
                gender = if (id == R.id.user_info_gender_male) 0 else 1
            }
        }

    }

    private val _userImgUri: MutableLiveData<Uri?> = MutableLiveData(null)
    val userImgUri: LiveData<Uri?> = _userImgUri

    /**
     * Resource id of the image shown when no picture is set.
     */
    private val _userImgPlaceholder: MutableLiveData<Int?> =
        MutableLiveData(R.drawable.def_profile_pic)
    val userImgPlaceholder: LiveData<Int?> = _userImgPlaceholder

    fun getImageThroughCamera(fragment: Fragment) {
        contentProvider.getImageThroughCamera(fragment)
    }

    /**
     * Accepts only an OK result that carries a Bitmap under the "data" extra. The bitmap is saved
     * to the DCIM profile pictures folder, named from the prefix and DateFormatter.nameSuffix. It
     * does not become the picture here: the saved URI goes out as CropUserImgState, and nothing
     * happens if saving returns null.
     */
    fun resolveCameraResult(resultCode: Int, data: Intent?) {
        val extras = data?.extras
        val bitmap = extras?.get("data")
        if (resultCode == Activity.RESULT_OK && bitmap is Bitmap) {
            val uri = contentProvider.insertImageBitmapAtLocation(
                "${IMAGE_NAME_PREFIX}_" + DateFormatter.nameSuffix,
                "DCIM/FlamesCloud/Camera/ProfilePictures",
                bitmap
            )
            uri?.let {
                _userInfoState.value = UserInfoState.CropUserImgState(it.uri)
            }
        }
    }

    private var image: LocalImage? = null

    /**
     * Gallery picks arrive as a LocalImage extra. Images up to MAXIMUM_IMAGE_SIZE_MB become the
     * picture, and image is kept for its extension. Larger ones raise a dialog and leave the
     * previous picture in place.
     */
    fun resolveGalleryResult(resultCode: Int, data: Intent?) {
        val galleryImage = data?.getParcelableExtra<LocalImage>("local_image")
        if (resultCode == Activity.RESULT_OK && galleryImage != null) {
            with(layoutInfoState) {
                if (galleryImage.sizeMB <= MAXIMUM_IMAGE_SIZE_MB) {
                    image = galleryImage
                    _userImgUri.value = galleryImage.uri
                } else {
                    _userInfoState.value = UserInfoState.ShowMessageDialogState(
                        R.string.gen_img_size_exceeded_limit_title,
                        R.string.gen_img_size_exceeded_limit_msg,
                        IMAGE_SELECTION_ERROR
                    )
                }
            }
        }
    }

    /**
     * Clears the URI and the LocalImage together, so a later login sends neither.
     */
    fun removeUserImage() {
        if (_userImgUri.value != null) {
            image = null
            _userImgUri.value = null
        }
    }

    /**
     * Delegates to the auth manager; this ViewModel's state is left as it is.
     */
    fun signOut() {
        authManager.signOut()
    }
}
