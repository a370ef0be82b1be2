/*
 * Extends IllegalStateException, so it is unchecked and caught by IllegalStateException handlers.
 */
package com.solbeno.whatstory.internal.exceptions

class RequestingSameUserException : IllegalStateException()
