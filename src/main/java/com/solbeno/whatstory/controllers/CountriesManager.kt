/*
 * Lists and maps country names using the JVM's locale data. The name lookups use the default
 * locale or the English-based locale, and getCountryCode reverses getCountry over every ISO code.
 */
package com.solbeno.whatstory.controllers

import java.util.Locale

class CountriesManager {
    /**
     * Names come out in the default locale's language, blank and duplicate names are skipped, and
     * the list is sorted in plain string order.
     */
    fun getCountryList(): ArrayList<String> {
        val locales: Array<Locale> = Locale.getAvailableLocales()
        val countryList = arrayListOf<String>()
        for (locale in locales) {
            val country = locale.displayCountry
            if (country.trim { it <= ' ' }.isNotEmpty() && country !in countryList) {
                countryList.add(country)
            }
        }
        countryList.sort()

        return countryList
    }

    fun getCountry(countryCode: String): String {
        val l = Locale(Locale.ENGLISH.displayLanguage, countryCode)
        return l.displayCountry
    }

    fun getCountryWithDeviceLanguage(countryCode: String): String {
        val l = Locale(Locale.getDefault().displayLanguage, countryCode)
        return l.displayCountry
    }

    /**
     * The lookup matches only names produced by getCountry, so a name from getCountryList in
     * another language returns null. If two codes produce the same name, toMap keeps the later
     * one.
     */
    fun getCountryCode(country: String): String? {
        val codes = Locale.getISOCountries().map {
            getCountry(it) to it
        }.toMap()
        return codes[country]
    }
}
