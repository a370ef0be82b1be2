/*
 * Backs the profile settings screen: it loads the current user's document through the repository,
 * spreads it into name, gender, birth-date and country LiveData, and writes the edited values
 * back, uploading a chosen picture to storage first when there is one. LayoutInfoState is the
 * shared model behind the three birth-date dropdowns and the country dropdown, and its lists are
 * the same objects the ArrayAdapters wrap, so day-count changes after an adapter exists rewrite
 * the list in place and emit NotifyDaysAdapterState. One-shot UI events travel through the
 * LiveData returned by getUserInfoState, which must be called before any method that sets that
 * state. A save moves _userState into an updating state that holds both the new and the previous
 * user, and the repository or upload callback later settles it on one of the two.
 */
package com.solbeno.whatstory.ui.settings.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.CountriesManager
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the year menu's item-click listener through onItemClick; the day, month and country
 * menus use the lazy listeners below instead.
 */
class ProfileSettingsViewModel(private val repository: FlamesCloudRepository,
                               private val auth: AuthManager,
                               private val storage: StorageManager,
                               private val contentProvider: FlamesCloudContentProvider) : ViewModel(),
    AdapterView.OnItemClickListener,
    ProfileSettingsListener {

   companion object {
      /**
       * Tags passed as the third argument of ShowMessageDialogState; they distinguish the dialogs
       * for a rejected picture, a network or save failure, and incomplete form data.
       */
      private const val IMAGE_SELECTION_ERROR = "image_selection_error"
      private const val ERROR_OCCURRED = "error_occurred"
      private const val INSUFFICIENT_DATA = "insufficient_data"

      /**
       * The year list stops one year above this: it holds currentYear - MIN_YEAR entries, so the
       * oldest selectable year is MIN_YEAR + 1.
       */
      private const val MIN_YEAR = 1897
      /**
       * Day count used when a year is cleared while no month is chosen, or when a month is cleared
       * while no year is chosen.
       */
      private const val MIN_DAYS = 28

      /**
       * Prefix of the file name given to camera pictures; DateFormatter.nameSuffix is appended
       * after an underscore.
       */
      private const val IMAGE_NAME_PREFIX = "profile_pic"
      /**
       * Gallery pictures whose sizeMB is above this are refused with a dialog; a size of exactly 2
       * is accepted.
       */
      private const val MAXIMUM_IMAGE_SIZE_MB = 2
   }

   /**
    * Created on the first getUserInfoState call and kept for the ViewModel's life, so the cloud
    * load runs once even when the screen's views are rebuilt. Every method that assigns its value,
    * except resetToNothingState, assumes it already exists.
    */
   private lateinit var _profileSettingsState: MutableLiveData<ProfileSettingsState>


   /**
    * Starts as loading; onUserDataLoaded moves it to loaded, empty or error, and a save wraps the
    * loaded value in ModelUpdatingState until the repository or upload callback answers.
    */
   private val _userState: MutableLiveData<ModelState<User>> = MutableLiveData(ModelState.ModelLoadingState())
   val userState: LiveData<ModelState<User>> get() = _userState


   /**
    * Holds the option lists of the four dropdowns and the selected index in each, with -1 meaning
    * nothing selected. The lists go to the ArrayAdapters by reference, so the setters clear and
    * refill them rather than replace them.
    */
   data class LayoutInfoState(
      private val _days: MutableList<String> = mutableListOf(),
      private val _months: MutableList<String> = mutableListOf(),
      private val _years: MutableList<String> = mutableListOf(),
      private val _countries: MutableList<String> = mutableListOf(),

      var isProcessingImage: Boolean = false
   ) {

      /**
       * 0 when the male box is checked, 1 otherwise; the observer in init keeps it in step with
       * maleChecked, and the save sends it unchanged.
       */
      private var gender: Int = 0

      /**
       * Indexes into the matching lists, not the shown values; they are not adjusted when a list
       * is refilled, so the getters check the range again.
       */
      private var selectedDayPosition: Int = -1
      private var selectedMonthPosition: Int = -1
      private var selectedYearPosition: Int = -1
      private var selectedCountryPosition: Int = -1

      val days: MutableList<String> get() = _days
      val months: MutableList<String> get() = _months
      val years: MutableList<String> get() = _years
      val countries: MutableList<String> get() = _countries


      /**
       * Refills the list in place; an adapter already built on it shows the change only after it
       * is notified, which NotifyDaysAdapterState asks the screen to do.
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

      /**
       * Fills the countries only while the list is empty; later calls keep the existing list, so
       * stored indexes stay valid.
       */
      fun setCountries(manager: CountriesManager) {
         if (_countries.isEmpty()) {
            _countries.addAll(manager.getCountryList())
         }
      }

      /**
       * Maps the selected country name back to its code through the manager; null when no country
       * is selected, and the save is refused while it is null.
       */
      fun getSelectedCountyCode(manager: CountriesManager): String? {
         return getSelectedCounty()?.let { manager.getCountryCode(it) }
      }


      fun setSelectedDay(position: Int) {
         selectedDayPosition = position
      }

      fun setSelectedMonth(position: Int) {
         selectedMonthPosition = position
      }

      fun setSelectedYear(position: Int) {
         selectedYearPosition = position
      }

      fun setSelectedCountry(position: Int) {
         selectedCountryPosition = position
      }


      /**
       * Returns the text at the selected index, or null for -1 or for an index past the current
       * list, e.g. index 30 after the days shrink to 30 entries.
       */
      fun getSelectedDay(): String? {
         val maxIndex = _days.size - 1
         return if (selectedDayPosition >= 0 && selectedDayPosition <= maxIndex) _days[selectedDayPosition]
         else null
      }

      fun getSelectedMonth(): String? {
         val maxIndex = _months.size - 1
         return if (selectedMonthPosition >= 0 && selectedMonthPosition <= maxIndex) _months[selectedMonthPosition]
         else null
      }

      fun getSelectedMonthPosition(): Int = selectedMonthPosition

      fun getSelectedYear(): String? {
         val maxIndex = _years.size - 1
         return if (selectedYearPosition >= 0 && selectedYearPosition <= maxIndex) _years[selectedYearPosition]
         else null
      }

      fun getSelectedYearPosition(): Int = selectedYearPosition

      fun getSelectedCounty(): String? {
         val maxIndex = _countries.size - 1
         return if (selectedCountryPosition >= 0 && selectedCountryPosition <= maxIndex) _countries[selectedCountryPosition]
         else null
      }

      fun getSelectedCountryPosition(): Int = selectedCountryPosition

      fun getGender(): Int = gender


      /**
       * true gives 0 and false gives 1; initUi sets the box as gen != 1, so any stored value other
       * than 1 shows as checked.
       */
      fun setGender(male: Boolean) {
         gender = if (male) 0
         else 1
      }
   }

   /**
    * One instance shared by the menu builders, the click handlers, initUi and the save check.
    */
   private val layoutInfoState: LayoutInfoState by lazy {
      LayoutInfoState()
   }

   /**
    * Hold string resource ids shown under the name fields; null hides the message.
    */
   private val _fNameErrorMessage: MutableLiveData<Int?> = MutableLiveData(null)
   val fNameErrorMessage: LiveData<Int?> get() = _fNameErrorMessage

   private val _lNameErrorMessage: MutableLiveData<Int?> = MutableLiveData(null)
   val lNameErrorMessage: LiveData<Int?> get() = _lNameErrorMessage

   /**
    * Exposed as MutableLiveData, like the two names below, so the view can write the values
    * directly; the save reads them from here.
    */
   private val _maleChecked: MutableLiveData<Boolean> = MutableLiveData(false)
   val maleChecked: MutableLiveData<Boolean> get() = _maleChecked

   private val _firstName: MutableLiveData<String> = MutableLiveData("")
   val firstName: MutableLiveData<String> get() = _firstName

   private val _lastName: MutableLiveData<String> = MutableLiveData("")
   val lastName: MutableLiveData<String> get() = _lastName

   /**
    * Texts shown in the four dropdowns; the empty string clears a shown selection. Each changes
    * together with the matching index in layoutInfoState.
    */
   private val _dayMenuSelection: MutableLiveData<String> = MutableLiveData("")
   val dayMenuSelection: LiveData<String> = _dayMenuSelection

   private val _monthMenuSelection: MutableLiveData<String> = MutableLiveData("")
   val monthMenuSelection: LiveData<String> = _monthMenuSelection

   private val _yearMenuSelection: MutableLiveData<String> = MutableLiveData("")
   val yearMenuSelection: LiveData<String> = _yearMenuSelection

   private val _countryMenuSelection: MutableLiveData<String> = MutableLiveData("")
   val countryMenuSelection: LiveData<String> = _countryMenuSelection

   /**
    * Translates between the country names listed in the menu and the codes stored on the user.
    */
   private val countriesManager by lazy {
      CountriesManager()
   }

   /**
    * Forward the clicked index of the day, month and country menus to their handlers.
    */
   private val onDayClickedListener by lazy {
      AdapterView.OnItemClickListener { _, _, position, _ ->
         onDaySelected(position)
      }
   }

   private val onMonthClickedListener by lazy {
      AdapterView.OnItemClickListener { _, _, position, _ ->
         onMonthSelected(position)
      }
   }

   private val onCountryClickedListener by lazy {
      AdapterView.OnItemClickListener { _, _, position, _ ->
         onCountrySelected(position)
      }
   }


   /**
    * URI and LocalImage of the picture picked from the gallery, set and cleared together; a
    * non-null URI with the image's extension makes the save upload the picture first.
    */
   private val _userImgUri: MutableLiveData<Uri?> = MutableLiveData(null)
   private var image: LocalImage? = null
   val userImgUri: LiveData<Uri?> = _userImgUri

   private val _userImgPlaceholder: MutableLiveData<Int> = MutableLiveData(R.drawable.def_profile_pic)
   val userImgPlaceholder: LiveData<Int> = _userImgPlaceholder


   /**
    * Each observer fires once right away with the initial value, so gender starts at 1 and the
    * empty names find no error to clear. Afterwards any edit to a name drops its error message,
    * and the null check avoids posting null again when none is shown.
    */
   init {
      _maleChecked.observeForever {
         layoutInfoState.setGender(it)
      }

      _firstName.observeForever {
         if (_fNameErrorMessage.value != null) setFirstNameErrorMessage(null)
      }
      _lastName.observeForever {
         if (_lNameErrorMessage.value != null) setLastNameErrorMessage(null)
      }
   }


   /**
    * Called by the screen with its dropdown views each time they are created. The views get fresh
    * adapters on every call, but the state LiveData and the cloud request are created only on the
    * first; later calls return the same LiveData.
    */
   fun getUserInfoState(dayMenu: AutoCompleteTextView,
                        monthMenu: AutoCompleteTextView,
                        yearMenu: AutoCompleteTextView,
                        countryMenu: AutoCompleteTextView
   ): LiveData<ProfileSettingsState> {
      if (!::_profileSettingsState.isInitialized) {
         //reset Layout
         _profileSettingsState = MutableLiveData()

         //get cloud data
         repository.getCurrentUserData(::onUserDataLoaded)
      }

      initBirthDateMenus(dayMenu, monthMenu, yearMenu)

      initCountiesMenu(countryMenu)


      return _profileSettingsState
   }


   private fun setFirstNameErrorMessage(msg: Int?) {
      _fNameErrorMessage.value = msg
   }

   private fun setLastNameErrorMessage(msg: Int?) {
      _lNameErrorMessage.value = msg
   }

   private fun setSelectedYear(year: String) {
      _yearMenuSelection.value = year
   }

   private fun setSelectedMonth(month: String) {
      _monthMenuSelection.value = month
   }

   private fun setSelectedDay(day: String) {
      _dayMenuSelection.value = day
   }

   private fun setSelectedCountry(country: String) {
      _countryMenuSelection.value = country
   }


   /**
    * Replaces the last event with DoNothingState; ignored before getUserInfoState has created the
    * LiveData.
    */
   fun resetToNothingState() {
      if (::_profileSettingsState.isInitialized)
         _profileSettingsState.value = ProfileSettingsState.DoNothingState
   }


   /**
    * Repository callback for the single load. A successful read of an existing document fills the
    * form through initUi before the loaded state is published; a missing document gives the empty
    * state, and a failed task the error state with its exception.
    */
   private fun onUserDataLoaded(task: Task<DocumentSnapshot>) {
      _userState.value = if (task.isSuccessful) {
         val document = task.result
         if (document.exists()) {
            ModelState.ModelLoadedState(User.deserializeDocument(document)!!).also {
               initUi(it.item)
            }
         } else {
            ModelState.ModelEmptyState()
         }
      } else {
         ModelState.ModelErrorState(task.exception)
      }
   }


   /**
    * Copies a loaded user into the form: names, birth-date selections, gender and country. The
    * birth-date indexes are worked out from the date itself rather than by searching the lists.
    */
   private fun initUi(user: User) {
      layoutInfoState.apply {
         // Stored names are used only when both exist; otherwise the username is split on single
         // spaces, e.g. "one two three" gives first "one" and last "two", and a one-word username
         // sets only the first name.
         if (user.f_name != null && user.l_name != null) {
            _firstName.value = user.f_name!!
            _lastName.value = user.l_name!!
         } else user.username?.let { username ->
            username.split(" ").let { splitData ->
               //noinspection MagicNumber
               if (splitData.size >= 2) {
                  _firstName.value = splitData[0]
                  _lastName.value = splitData[1]
               } else if (splitData.size == 1) _firstName.value = splitData[0]
            }
         }

         user.dob?.let { dob ->

            val cal = Calendar.getInstance().apply {
               time = dob
            }

            // Calendar.MONTH is 0-based and matches the index in months, which must already hold
            // its entries: the menus fill them on the main thread before the user data arrives.
            cal.get(Calendar.MONTH).let {
               setSelectedMonth(it)
               setSelectedMonth(months[it])
            }

            // The year list counts down from the current year, so the index is the difference in
            // years: a birth year 30 below the current year is index 30, whose entry is that year.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            (currentYear - cal.get(Calendar.YEAR)).let {
               //noinspection MagicNumber
               setSelectedYear(it)
               setSelectedYear(years[it])
            }


            // Day of month is 1-based while the day list has "1" at index 0, so day 15 is stored
            // as index 14.
            cal.get(Calendar.DAY_OF_MONTH).let {
               //noinspection MagicNumber
               setSelectedDay(it - 1)
            }


            //Refresh days
            with(Calendar.getInstance()) {
               set(getSelectedYear()?.toIntOrNull() ?: 1,
                   if (getSelectedMonthPosition() != -1) getSelectedMonthPosition() else 1,
                   1
               )
               // Length of the month just selected in the year just selected; the fallbacks to
               // year 1 and month position 1 apply only when a selection is missing. Month
               // position 1 in a leap year gives 29.
               getActualMaximum(Calendar.DAY_OF_MONTH)
            }.let { maxDays ->
               if (days.last().toIntOrNull() != maxDays) {
                  // Rebuilt only when the last entry differs from the month length, e.g. a
                  // 28-entry list becomes "1" to "31" for month position 0.
                  setDays(MutableList(maxDays) { index: Int ->
                     (index + 1).toString()
                  })

                  // The day adapter already wraps this list, so the screen is told to refresh it.
                  _profileSettingsState.value = ProfileSettingsState.NotifyDaysAdapterState
               }
               // Reads the day at the stored index from the rebuilt list; if it is missing or
               // beyond the month, index and text are both cleared, otherwise the menu text is
               // set.
               val selectedDay = getSelectedDay()
               val dayNumber = selectedDay?.toIntOrNull()
               if (dayNumber == null || dayNumber > maxDays) {
                  setSelectedDay(-1)
                  setSelectedDay("")
               } else setSelectedDay(selectedDay!!)
            }
         }

         // A stored gen of 1 unchecks the box and any other value checks it; the observer in init
         // then copies it into layoutInfoState.
         maleChecked.value = user.gen != 1

         user.co?.let { countryCode ->
            if (countryCode.length <= 4) {
               //find country position
               countriesManager.getCountry(countryCode)?.also { countryName ->
                  setCountries(countriesManager)
                  // Codes longer than four characters are skipped. setCountries makes sure the
                  // list is filled before it is searched and adds nothing if the menu already
                  // filled it; a name missing from the list leaves the country unselected.
                  countries.indexOf(countryName).takeIf { it != -1 }?.also {
                     setSelectedCountry(it)
                     setSelectedCountry(countries[it])
                  }
               }
            }
         }
      }
   }

   /**
    * The inner launch is queued on the main thread as a child of the outer coroutine and binds the
    * adapter and click listener to the view.
    */
   private fun initCountiesMenu(countryMenu: AutoCompleteTextView) {
      // The list is filled and the adapter built on the main thread, where the user-data callback
      // also reads the list.
      GlobalScope.launch(Dispatchers.Main) {
         layoutInfoState.apply {
            setCountries(countriesManager)
            //Init menu
            ArrayAdapter(
               countryMenu.context,
               R.layout.dropdown_menu_popup_item,
               countries).also {
               launch(Dispatchers.Main) {
                  with(countryMenu) {
                     setAdapter(it)
                     setOnItemClickListener(onCountryClickedListener)
                  }
               }
            }
         }
      }
   }

   /**
    * Each builder starts its own coroutine in viewModelScope; on later calls the day menu's length
    * follows the month and year already selected.
    */
   private fun initBirthDateMenus(dayMenu: AutoCompleteTextView,
                                  monthMenu: AutoCompleteTextView,
                                  yearMenu: AutoCompleteTextView) {
      setDayMenuAdapter(dayMenu)
      setMonthMenuAdapter(monthMenu)
      setYearMenuAdapter(yearMenu)
   }


   /**
    * Entry point for the save button; all checks and the upload and save chain start here.
    */
   fun onSaveChangesClicked() = checkUserInfoUpdates()


   /**
    * Offline, a network error dialog is shown and nothing else happens. Nothing happens either
    * while the user has not loaded or a picture is being processed. Otherwise the form is
    * validated and, if complete, the updated user is published as the new state before the save
    * starts.
    */
   private fun checkUserInfoUpdates() {
      if (storage.isOnline()) {
         val state = _userState.value

         if (state is ModelState.ModelLoadedState) {
            layoutInfoState.apply {

               if (isProcessingImage) return

               // Line breaks are removed and the ends trimmed, so a name of only spaces or
               // newlines counts as blank.
               val fName = firstName.value?.replace("\n", "")?.trim()
               val lName = lastName.value?.replace("\n", "")?.trim()
               val gender = getGender()
               val day = getSelectedDay()?.toIntOrNull()
               val month = getSelectedMonthPosition()
               val year = getSelectedYear()?.toIntOrNull()
               val countyCode = getSelectedCountyCode(countriesManager)

               // Only the first problem found is reported, in this order: first name, last name,
               // any part of the birth date, country. Missing names show field errors; the other
               // two open a dialog tagged INSUFFICIENT_DATA.
               if (fName.isNullOrBlank() || lName.isNullOrBlank() || day == null || month == -1 || year == null || countyCode == null) {
                  if (fName.isNullOrBlank()) setFirstNameErrorMessage(R.string.user_info_f_name_empty)
                  else if (lName.isNullOrBlank()) setLastNameErrorMessage(R.string.user_info_l_name_empty)
                  else if (day == null || month == -1 || year == null) {
                     _profileSettingsState.value =
                        ProfileSettingsState.ShowMessageDialogState(
                           R.string.gen_incomplete_data_title,
                           R.string.user_info_provide_dob_content,
                           INSUFFICIENT_DATA
                        )
                  } else if (countyCode == null) _profileSettingsState.value =
                     ProfileSettingsState.ShowMessageDialogState(
                        R.string.gen_incomplete_data_title,
                        R.string.profile_settings_provide_country,
                        INSUFFICIENT_DATA
                     )
               } else {
                  // month is the menu index, which matches Calendar's 0-based months, and day is
                  // the number shown, e.g. day "15" at month position 3 means the 15th of the
                  // fourth month.
                  val dob = with(Calendar.getInstance()) {
                     set(year, month, day,
                         //These to prevent same day the dob is updated, if compare old dob & new dob the result will be different
                         0, 0, 0)
                     time
                  }

                  (state.item as User).copyWithUpdate(fName,
                                                      lName,
                                                      dob,
                                                      gender,
                                                      countyCode).also { user ->
                        _userState.value =
                           ModelState.ModelUpdatingState(ModelState.ModelLoadedState(user), state)
                     }

                  //updates
                  updateUserInfo(
                     fName,
                     lName,
                     dob,
                     gender,
                     countyCode,
                     _userImgUri.value,
                     image?.ext
                  )
               }
            }
         }
      } else {
         _profileSettingsState.value = ProfileSettingsState.ShowMessageDialogState(
            R.string.gen_network_error_title,
            R.string.gen_network_error_content,
            ERROR_OCCURRED
         )
      }
   }

   /**
    * Saves the validated values, uploading the picture first when both its URI and extension are
    * known. Every path ends by moving _userState out of ModelUpdatingState and posting either
    * UpdateProcessCompletedState or an error dialog; the casts rely on checkUserInfoUpdates having
    * set that state before this call.
    */
   private fun updateUserInfo(fName: String?,
                              lName: String?,
                              dob: Date?,
                              gen: Int,
                              countryCode: String?,
                              imageUri: Uri?,
                              imgExt: String?) {

      // Final step shared by both paths; imageDownloadUri is the uploaded picture's URI from
      // storage, or null when no picture is uploaded.
      fun setUserInfo(fName: String?,
                      lName: String?,
                      dob: Date?,
                      gen: Int,
                      countryCode: String?,
                      imgExt: String?,
                      imageDownloadUri: Uri?) {
         // The language code of the device's default locale is sent with every save.
         val locale = Locale.getDefault()
         val lang = with(locale) {
            this.language
         }

         // The non-null assertions hold because checkUserInfoUpdates calls this only with names, a
         // date and a country code it has checked.
         repository.updateUserData(fName!!,
                                   lName!!,
                                   dob!!,
                                   gen,
                                   imageDownloadUri,
                                   imgExt,
                                   countryCode!!,
                                   lang
         ) { task ->

            _userState.value = if (task.isSuccessful) (_userState.value as ModelState.ModelUpdatingState<User>).newState
            else (_userState.value as ModelState.ModelUpdatingState<User>).previousState

            // On success the new user becomes the loaded state; on failure the user from before
            // the save is restored and an error dialog tagged ERROR_OCCURRED is shown.
            _profileSettingsState.value =
               if (task.isSuccessful) ProfileSettingsState.UpdateProcessCompletedState
               else ProfileSettingsState.ShowMessageDialogState(
                  R.string.gen_error_msg_title,
                  R.string.gen_error_msg_content,
                  ERROR_OCCURRED
               )
         }
      }


      if (imageUri != null && imgExt != null) {
         // Uploads under the signed-in user's id with 0 as the third argument, as loadUserImage
         // also passes; a successful result is the download URI handed to the save.
         storage.uploadFile(imageUri, auth.uid!!, 0) {

            // If the upload fails, nothing is saved and the previous user state is restored.
            if (it.isSuccessful) setUserInfo(fName,
                        lName,
                        dob,
                        gen,
                        countryCode,
                        imgExt,
                        it.result)
            else {
               _userState.value = (_userState.value as ModelState.ModelUpdatingState<User>).previousState
               _profileSettingsState.value = ProfileSettingsState.ShowMessageDialogState(
                  R.string.gen_error_msg_title,
                  R.string.gen_error_msg_content,
                  ERROR_OCCURRED
               )
            }

         }
      } else {
         // Without a new picture the save sends a null download URI.
         setUserInfo(fName, lName, dob, gen, countryCode, imgExt, null)
      }


   }


   /**
    * Asks the screen to open the picture chooser only once ModelState.hasLoaded is true; before
    * that, or with no state, the click is ignored.
    */
   fun onSelectUserImgClicked() {
      val state = _userState.value?.let {
         it.hasLoaded
      } ?: false

      if (state) _profileSettingsState.value = ProfileSettingsState.SelectUserImgClickedState
   }

   fun onBackClicked() {
      _profileSettingsState.value = ProfileSettingsState.BackButtonClickedState
   }


   /**
    * Builds the day list for the selected year and month, falling back to year 1 and month
    * position 1, and posts InitDaysAdapterState carrying the new adapter. Unlike the click
    * handlers, it always rebuilds the list.
    */
   private fun setDayMenuAdapter(dayMenu: AutoCompleteTextView) {
      viewModelScope.launch {
         //refresh days
         layoutInfoState.apply {
            with(Calendar.getInstance()) {
               set(getSelectedYear()?.toIntOrNull() ?: 1,
                   if (getSelectedMonthPosition() != -1) getSelectedMonthPosition() else 1,
                   1
               )
               getActualMaximum(Calendar.DAY_OF_MONTH)
            }.let { maxDays ->
               setDays(MutableList(maxDays) { index: Int ->
                  (index + 1).toString()
               })


               ArrayAdapter(
                  dayMenu.context,
                  R.layout.dropdown_menu_popup_item,
                  days
               ).also {
                  // Binding is queued as a child coroutine on the main thread, so it runs after
                  // the list is filled.
                  launch(Dispatchers.Main) {
                     with(dayMenu) {
                        setAdapter(it)
                        _profileSettingsState.value =
                           ProfileSettingsState.InitDaysAdapterState(it)
                        setOnItemClickListener(onDayClickedListener)
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Fills the localized long month names of the default locale, dropping any the calendar cannot
    * give; with all twelve present, index i is Calendar month i, which initUi and the save rely
    * on.
    */
   private fun setMonthMenuAdapter(monthMenu: AutoCompleteTextView) {
      viewModelScope.launch {
         layoutInfoState.apply {
            val calendar = Calendar.getInstance()

            val locale = Locale.getDefault()
            //Set months
            setMonths((0 until 12).map { monthNumber ->
               calendar.set(Calendar.MONTH, monthNumber)
               calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)
            }.filterNotNull())

            //create adapter
            ArrayAdapter(
               monthMenu.context,
               R.layout.dropdown_menu_popup_item,
               months
            ).also {
               launch(Dispatchers.Main) {
                  with(monthMenu) {
                     setAdapter(it)
                     setOnItemClickListener(onMonthClickedListener)
                  }
               }
            }
         }
      }
   }

   /**
    * Year strings run from the current year down to MIN_YEAR + 1; the ViewModel itself is the
    * click listener, so year clicks arrive in onItemClick.
    */
   private fun setYearMenuAdapter(yearMenu: AutoCompleteTextView) {
      viewModelScope.launch {

         layoutInfoState.apply {
            //Min Year is 1897
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // A count of entries, not a year: for a current year Y it is Y - 1897, giving index 0
            // for Y up to index Y - 1898 for 1898.
            val maxYear = currentYear - MIN_YEAR

            //Set years
            setYears(MutableList(maxYear) { index: Int ->
               (currentYear - index).toString()
            })


            //create adapter
            ArrayAdapter(
               yearMenu.context,
               R.layout.dropdown_menu_popup_item,
               years
            ).also {
               launch(Dispatchers.Main) {
                  with(yearMenu) {
                     setAdapter(it)
                     setOnItemClickListener(this@ProfileSettingsViewModel)
                  }
               }
            }
         }
      }
   }

   /**
    * Handles year clicks. A valid index stores the year and, if the selected month's length in
    * that year differs from the current day count, rebuilds the day list; an index outside the
    * list clears the year after recomputing the day count without it.
    */
   override fun onItemClick(parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long) {

      layoutInfoState.apply {
         if (position in years.indices) {
            setSelectedYear(position)
            setSelectedYear(years[position])

            //Refresh days
            val maxDays = days.last().toIntOrNull() ?: -1
            // Month position -1 falls back to 1, so with no month chosen the days follow that
            // month of the new year, e.g. 29 in a leap year and 28 otherwise.
            val newMaxDays = with(Calendar.getInstance()) {
               set(getSelectedYear()?.toInt()!!,
                   if (getSelectedMonthPosition() != -1) getSelectedMonthPosition() else 1,
                   1
               )

               getActualMaximum(Calendar.DAY_OF_MONTH)
            }

            // maxDays is the last day in the current list, or -1 when it is not a number, which
            // makes the lengths differ and forces a rebuild.
            if (maxDays != newMaxDays) {
               setDays(MutableList(newMaxDays) { index: Int ->
                  (index + 1).toString()
               })

               _profileSettingsState.value = ProfileSettingsState.NotifyDaysAdapterState

               // A day beyond the new length, e.g. 31 after switching to a 30-day month, is
               // cleared; a day still present keeps its index and text.
               val selectedDay = getSelectedDay()
               val dayNumber = selectedDay?.toIntOrNull()
               if (dayNumber == null || dayNumber > newMaxDays) {
                  setSelectedDay(-1)
                  setSelectedDay("")
               } else setSelectedDay(selectedDay!!)
            }
         } else {
            // Clearing a year that was set recomputes the days from the month alone: MIN_DAYS when
            // no month is chosen, else that month's length computed with 0 as the year in the set
            // call.
            if (getSelectedYear() != null) {
               val maxDays = days.last().toIntOrNull() ?: -1
               val newMaxDays = if (getSelectedMonthPosition() == -1) MIN_DAYS
               else {
                  with(Calendar.getInstance()) {
                     set(0, getSelectedMonthPosition(), 1)
                     getActualMaximum(Calendar.DAY_OF_MONTH)
                  }
               }

               if (maxDays != newMaxDays) {
                  setDays(MutableList(newMaxDays) { index: Int ->
                     (index + 1).toString()
                  })

                  _profileSettingsState.value = ProfileSettingsState.NotifyDaysAdapterState

                  val selectedDay = getSelectedDay()
                  val dayNumber = selectedDay?.toIntOrNull()
                  if (dayNumber == null || dayNumber > newMaxDays) {
                     setSelectedDay(-1)
                     setSelectedDay("")
                  } else setSelectedDay(selectedDay!!)
               }
            }
            // Index and text are cleared whether or not a year was set before.
            setSelectedYear(-1)
            setSelectedYear("")
         }
      }
   }

   /**
    * Handles month clicks; the day count uses the clicked position directly, with year 1 when no
    * year is selected, and the month is stored afterwards. An out-of-range position clears the
    * month after recomputing the days without it.
    */
   private fun onMonthSelected(position: Int) {
      layoutInfoState.apply {
         if (position in months.indices) {
            //Refresh days
            val maxDays = days.last().toIntOrNull() ?: -1
            val newMaxDays = with(Calendar.getInstance()) {
               set(getSelectedYear()?.toIntOrNull() ?: 1,
                   position,
                   1
               )
               getActualMaximum(Calendar.DAY_OF_MONTH)
            }

            if (newMaxDays != maxDays) {
               setDays(MutableList(newMaxDays) { index: Int ->
                  (index + 1).toString()
               })

               _profileSettingsState.value = ProfileSettingsState.NotifyDaysAdapterState

               val selectedDay = getSelectedDay()
               val dayNumber = selectedDay?.toIntOrNull()
               if (dayNumber == null || dayNumber > newMaxDays) {
                  setSelectedDay(-1)
                  setSelectedDay("")
               } else setSelectedDay(selectedDay!!)
            }

            setSelectedMonth(position)
            setSelectedMonth(months[position])

         } else {
            if (getSelectedMonth() != null) {

               //Refresh days
               val maxDays = days.last().toIntOrNull() ?: -1
               // Without a month the day count uses month position 1 of the selected year, e.g. 29
               // or 28; with no year it is MIN_DAYS.
               val newMaxDays = getSelectedYear()?.toIntOrNull()?.let {
                  with(Calendar.getInstance()) {
                     set(it, 1, 1)
                     getActualMaximum(Calendar.DAY_OF_MONTH)
                  }
               } ?: MIN_DAYS

               if (newMaxDays != maxDays) {
                  setDays(MutableList(newMaxDays) { index: Int ->
                     (index + 1).toString()
                  })

                  _profileSettingsState.value = ProfileSettingsState.NotifyDaysAdapterState

                  val selectedDay = getSelectedDay()
                  val dayNumber = selectedDay?.toIntOrNull()
                  if (dayNumber == null || dayNumber > newMaxDays) {
                     setSelectedDay(-1)
                     setSelectedDay("")
                  } else setSelectedDay(selectedDay!!)
               }
            }

            setSelectedMonth(-1)
            setSelectedMonth("")
         }
      }
   }

   /**
    * Stores the clicked day's index and text, or clears both for an index outside the current
    * list.
    */
   private fun onDaySelected(position: Int) {
      layoutInfoState.apply {
         if (position in days.indices) {
            setSelectedDay(position)
            setSelectedDay(days[position])
         } else {
            setSelectedDay(-1)
            setSelectedDay("")
         }
      }
   }

   /**
    * Same rule for countries: a valid index stores index and name, anything else clears both.
    */
   private fun onCountrySelected(position: Int) {
      layoutInfoState.apply {
         if (position in countries.indices) {
            setSelectedCountry(position)
            setSelectedCountry(countries[position])
         } else {
            setSelectedCountry(-1)
            setSelectedCountry("")
         }
      }
   }

   fun getImageThroughCamera(activity: Activity) {
      contentProvider.getImageThroughCamera(activity)
   }

   /**
    * Accepts only RESULT_OK with a Bitmap under the extras key "data"; the bitmap is saved through
    * the content provider under a name built from IMAGE_NAME_PREFIX, and the saved file's URI goes
    * out in CropUserImgState. Unlike the gallery path, this neither sets the pending picture nor
    * checks its size.
    */
   fun resolveCameraResult(resultCode: Int, data: Intent?) {
      data?.extras?.let {
         val bitMap = it["data"]
         if (resultCode == Activity.RESULT_OK && bitMap is Bitmap) {
            val image = contentProvider.insertImageBitmapAtLocation("${IMAGE_NAME_PREFIX}_${DateFormatter.nameSuffix}",
                                                                    "DCIM/FlamesCloud/Camera/ProfilePictures",
                                                                    bitMap
            )
            image?.let { file ->
               _profileSettingsState.value = ProfileSettingsState.CropUserImgState(file.uri)
            }
         }
      }
   }

   /**
    * Takes a LocalImage from the "local_image" extra on RESULT_OK. A picture of at most
    * MAXIMUM_IMAGE_SIZE_MB becomes the pending picture, so the next save uploads it; a larger one
    * keeps the previous choice and opens a dialog tagged IMAGE_SELECTION_ERROR.
    */
   fun resolveGalleryResult(resultCode: Int, data: Intent?) {
      val localImage: LocalImage? = data?.getParcelableExtra("local_image")
      if (resultCode == Activity.RESULT_OK && localImage != null) {

         if (localImage.sizeMB <= MAXIMUM_IMAGE_SIZE_MB) {
            image = localImage
            _userImgUri.value = localImage.uri
         } else {
            _profileSettingsState.value = ProfileSettingsState.ShowMessageDialogState(
               R.string.gen_img_size_exceeded_limit_title,
               R.string.gen_img_size_exceeded_limit_msg,
               IMAGE_SELECTION_ERROR
            )
         }
      }
   }

   /**
    * Drops the pending picture so the next save sends no new one; nothing changes when none is
    * set.
    */
   fun removeUserImage() {
      if (_userImgUri.value != null) {
         image = null
         _userImgUri.value = null
      }
   }


   /**
    * With no user the view shows the silver color; a user with both an id and img_date gets the
    * stored picture, loaded from storage without cache, and any other user gets the default
    * picture.
    */
   override fun loadUserImage(view: ImageView, user: User?) {
      user?.let {
         if (user.id != null && user.img_date != null) {
            storage.loadImageWithoutCache(
               view,
               user.id!!,
               0
            )
         } else view.setImageResource(R.drawable.def_profile_pic)
      } ?: view.setImageResource(R.color.colorSilver)
   }


}
