/*
 * Gson deserializer that turns either a timestamp object with seconds and nanoseconds fields or a
 * bare number into a Date holding epoch milliseconds. A missing field counts as 0, and a null
 * element gives the epoch itself.
 */
package com.solbeno.whatstory.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.util.Date

class JsonDateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        ctx: JsonDeserializationContext?
    ): Date {
        val date = Date()
        // Either a {_seconds, _nanoseconds} timestamp object or a plain millisecond value
        date.time = if (json != null && json.isJsonObject) {
            val seconds = json.asJsonObject?.get(SECONDS)?.asLong ?: 0L
            val nanoSecs = json.asJsonObject?.get(NANO_SECONDS)?.asLong ?: 0L
            // For example, 1600000000 seconds and 500000000 nanoseconds give 1600000000500 ms;
            // integer division drops anything below a millisecond.
            seconds * 1000 + nanoSecs / 1000000
        } else {
            json?.asLong ?: 0L
        }
        return date
    }

    companion object {
        private const val SECONDS = "_seconds"
        private const val NANO_SECONDS = "_nanoseconds"
    }
}
