/*
 * Stores a non-null Exception in ex; the inherited cause and message remain null.
 */
package com.solbeno.whatstory.internal.exceptions

class StoryDetailsNextCommentsLoadException(val ex: Exception) : Exception()
