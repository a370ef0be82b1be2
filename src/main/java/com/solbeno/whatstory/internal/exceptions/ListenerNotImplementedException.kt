/*
 * Unchecked RuntimeException subclass; every instance carries the same fixed message text.
 */
package com.solbeno.whatstory.internal.exceptions

class ListenerNotImplementedException : RuntimeException("Not Implemented")
