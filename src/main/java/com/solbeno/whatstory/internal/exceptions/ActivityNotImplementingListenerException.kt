/*
 * Plain Exception subclass with no message, cause or extra state.
 */
package com.solbeno.whatstory.internal.exceptions

class ActivityNotImplementingListenerException : Exception()
