/*
 * Runs a phone-number login screen: it holds the dialing code and number the user types, keeps a
 * country dropdown in step with the code, and checks the number with libphonenumber before asking
 * the screen to verify it. The screen first calls getPhoneLoginState, which creates the state
 * stream, fills in the code from the network country once, and loads the dropdown on a background
 * coroutine. Picking a country writes its code into countryCode, and typing a code moves the
 * dropdown selection; LayoutInfoState flags stop these two paths from triggering each other. Any
 * edit to either field clears a shown phone error.
 */
package com.solbeno.whatstory.ui.register.phone.number

import android.content.Context
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.CountriesManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneLoginViewModel(
    private val context: Context,
    private val storage: StorageManager
) :
    ViewModel(),
    TextView.OnEditorActionListener,
    AdapterView.OnItemClickListener {

    private val phoneUtil = PhoneNumberUtil.createInstance(context)

    private val countriesManager = CountriesManager()

    private val layoutInfoState = LayoutInfoState()

    private lateinit var _phoneLoginState: MutableLiveData<PhoneLoginState>

    /**
     * Every change clears a shown error, including the current value delivered when the observer
     * is registered; removePhoneErrorMessage does nothing unless an error is flagged.
     */
    val phoneNumber = MutableLiveData("").apply {
        observeForever {
            removePhoneErrorMessage()
        }
    }

    val countryCode = MutableLiveData("").apply {
        observeForever {
            // Reacts only to a real change. A typed code moves the dropdown to match. A code set
            // by onItemClick instead uses up countryInstantlySelected, so the item the user picked
            // is not looked up again. Before getPhoneLoginState has run, the menu is not updated.
            if (it != layoutInfoState.previousValue){
                layoutInfoState.previousValue = it

                if (::_phoneLoginState.isInitialized && !layoutInfoState.countryInstantlySelected)
                    setSelection(it)
                else if (layoutInfoState.countryInstantlySelected)
                    layoutInfoState.countryInstantlySelected = false

                removePhoneErrorMessage()
            }
        }
    }

    private val _phoneErrorMessage = MutableLiveData<Int?>(null)
    val phoneErrorMessage: LiveData<Int?>
        get() = _phoneErrorMessage

    private val _countriesMenuSelection = MutableLiveData("")
    val countryMenuSelection: LiveData<String>
        get() = _countriesMenuSelection


    /**
     * Can be called again for a recreated view: the LiveData and the network pre-fill happen only
     * once, but the adapter is rebuilt for the menu passed in each time.
     */
    fun getPhoneLoginState(
        countriesMenu: AutoCompleteTextView
    ): LiveData<PhoneLoginState> {

        if (!::_phoneLoginState.isInitialized) {
            _phoneLoginState = MutableLiveData()
            setCurrentNetworkData()
        }

        setMenuAdapter(countriesMenu)

        return _phoneLoginState
    }

    fun resetToNothingState(){
        if (::_phoneLoginState.isInitialized)
            _phoneLoginState.value = PhoneLoginState.DoNothingState
    }

    private fun setMenuAdapter(countriesMenu: AutoCompleteTextView) {

        // The country list is loaded off the main thread, and setCountries fills it only on the
        // first call, so later calls reuse the same list. The adapter is attached on Main because
        // view calls must run on the UI thread.
        viewModelScope.launch(Dispatchers.Default) {

            layoutInfoState.setCountries(countriesManager)

            val adapter = ArrayAdapter(
                countriesMenu.context,
                R.layout.dropdown_menu_popup_item,
                layoutInfoState.countries
            )

            launch(Dispatchers.Main) {
                countriesMenu.setAdapter(adapter)

                countriesMenu.setOnItemClickListener(this@PhoneLoginViewModel)
            }
        }
    }

    private fun setCurrentNetworkData() {

        val systemService = context.getSystemService(Context.TELEPHONY_SERVICE)
        val tm = systemService as TelephonyManager

        // For example, a network ISO of "de" becomes "DE", which gives 49. The library returns 0
        // for an unknown or empty region, and then the code field is left unchanged.
        val currentIso = tm.networkCountryIso.uppercase(Locale.ENGLISH)
        val regionCode = phoneUtil.getCountryCodeForRegion(currentIso)

        if (regionCode != 0)
            countryCode.value = regionCode.toString()
    }

    fun onProceedClicked() {
        // The network check comes first, so a user who is offline sees a dialog instead of a
        // number error.
        if (!storage.isOnline()) {

            _phoneLoginState.value = PhoneLoginState.ShowMessageDialogState(
                R.string.gen_network_error_title,
                R.string.gen_network_error_content
            )
            return
        }

        // A blank or non-numeric field parses to -1, which counts as wrong input. Because the
        // national number is parsed as a Long, only digits are accepted.
        val regionCode = countryCode.value?.toIntOrNull() ?: -1
        val phoneNumber = phoneNumber.value?.toLongOrNull() ?: -1L

        if (regionCode == -1 || phoneNumber == -1L) {

            setPhoneErrorMessage(R.string.wrong_number)
            return
        }

        val sPhoneNumber = PhoneNumber()
            .setCountryCode(regionCode)
            .setNationalNumber(phoneNumber)

        // A valid number is passed on in international format, with a leading plus and the country
        // code.
        if (phoneUtil.isValidNumber(sPhoneNumber)) {

            val finalNumber =
                phoneUtil.format(
                    sPhoneNumber,
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                )

            _phoneLoginState.value = PhoneLoginState.VerifyPhoneNumberState(finalNumber)
        } else
            setPhoneErrorMessage(R.string.wrong_number)
    }

    /**
     * Passing null is how removePhoneErrorMessage clears the message: it sets the flag and then
     * resets it to false.
     */
    private fun setPhoneErrorMessage(msg: Int?) {

        layoutInfoState.isPhoneErrorExists = true
        _phoneErrorMessage.value = msg
    }

    private fun removePhoneErrorMessage() {

        if (layoutInfoState.isPhoneErrorExists) {
            setPhoneErrorMessage(null)
            layoutInfoState.isPhoneErrorExists = false
        }
    }

    private fun setSelectedCountry(country: String) {
        _countriesMenuSelection.value = country
    }

    private fun unSelectCountry() {
        layoutInfoState.setSelectedCountry(-1)
        setSelectedCountry("")
    }

    /** MENU LISTENERS **/

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Done on the keyboard hides the keyboard and runs the same check as the proceed button.
        // Other actions return false so that the default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            val mgr = v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager

            mgr.hideSoftInputFromWindow(v!!.windowToken, 0)

            onProceedClicked()
            return true
        }

        return false
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Picking the item that is already selected does nothing.
        if (position == layoutInfoState.selectedCountryPosition)
            return

        // A position outside the list clears both the selection and the code.
        if (position < 0 || position >= layoutInfoState.countries.size) { //unselected position
            layoutInfoState.setSelectedCountry(-1)
            countryCode.value = ""
            return
        }

        layoutInfoState.setSelectedCountry(position)
        val country = layoutInfoState.countries[position]

        val countryISO = countriesManager.getCountryCode(country)
        val selectedCountryCode = phoneUtil.getCountryCodeForRegion(countryISO)

        val countryCodeTxt = selectedCountryCode.toString()
        // A region the library does not know gives 0, and the method returns without changing the
        // code field.
        if (selectedCountryCode == 0)
            return

        // The flag tells the countryCode observer that this change came from the menu, so the
        // observer skips setSelection. If the code is unchanged, the observer will not fire, so
        // the flag is not set and cannot carry over to a later change.
        if (countryCodeTxt != layoutInfoState.previousValue)
            layoutInfoState.countryInstantlySelected = true

        setSelectedCountry(country)
        countryCode.value = countryCodeTxt
        _phoneLoginState.value = PhoneLoginState.MenuItemSelectedState
    }

    /**
     * Maps a typed dialing code back to a region and then to a menu item. Input that cannot be
     * parsed becomes -1, for which the library finds no region, so the menu selection is cleared.
     */
    private fun setSelection(countryCode: String) {

        var selectedRegion: String?


        val sCountryCode = countryCode.toIntOrNull() ?: -1
        selectedRegion = phoneUtil.getRegionCodeForCountryCode(sCountryCode)

        // Besides null or empty, the check catches "ZZ", the library's result for a code with no
        // region.
        if (selectedRegion.isNullOrEmpty() || selectedRegion.equals("ZZ", true)) {
            unSelectCountry()
            return
        }

        setCountryMenuSelection(selectedRegion)
    }

    private fun setCountryMenuSelection(regionCode: String) {

        val country = countriesManager.getCountry(regionCode)
        // A null result means the region has no item in the menu, so the selection is cleared.
        if (country == null) {
            unSelectCountry()
            return
        }

        val indexOfCountry = layoutInfoState.getIndexOfCountry(country)
        layoutInfoState.setSelectedCountry(indexOfCountry)

        setSelectedCountry(country)
    }

    /**
     * Holds the selection bookkeeping shared by the observers and listeners.
     * selectedCountryPosition uses -1 to mean that nothing is selected.
     */
    data class LayoutInfoState(
        private val _countries: MutableList<String> = mutableListOf(),
        var isPhoneErrorExists: Boolean = false,
        var countryInstantlySelected: Boolean = false
    ) {

        var previousValue: String = ""

        val countries: List<String>
            get() {
                return _countries
            }

        var selectedCountryPosition: Int = -1
            private set


        /**
         * Returns null when nothing is selected or when the stored index is outside the list.
         */
        fun getSelectedCounty(): String? {

            val highest = _countries.size - 1

            if (selectedCountryPosition < 0 || selectedCountryPosition > highest)
                return null

            return _countries[selectedCountryPosition]
        }

        fun setCountries(countriesManager: CountriesManager) {
            if (_countries.isEmpty())
                _countries.addAll(countriesManager.getCountryList())
        }

        fun setSelectedCountry(position: Int) {
            selectedCountryPosition = position
        }

        fun getIndexOfCountry(country: String) = countries.indexOf(country)

    }
}
