/*
 * Extends IllegalArgumentException without a message, so broader IllegalArgumentException catches
 * intercept it.
 */
package com.solbeno.whatstory.internal.exceptions

class DeserializingStoreDataException : IllegalArgumentException()
