package com.solbeno.whatstory

/**
 * Compile-time constant inlined at use sites, so callers need recompiling after changes.
 */
const val TRACE_TAG = "Trace_FlamesCloud"
