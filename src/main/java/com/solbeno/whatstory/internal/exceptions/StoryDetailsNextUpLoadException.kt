package com.solbeno.whatstory.internal.exceptions

/**
 * The wrapped error lives in ex, not as the cause, so getCause() returns null. ex is null when the
 * next-up query succeeded but found nothing.
 */
class StoryDetailsNextUpLoadException(val ex: Exception?) : Exception()
