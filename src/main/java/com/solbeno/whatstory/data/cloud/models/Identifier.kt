package com.solbeno.whatstory.data.cloud.models

/**
 * Base of the stored models: id holds the document id, which callers copy in after reading.
 */
open class Identifier {
    var id: String? = null
}
