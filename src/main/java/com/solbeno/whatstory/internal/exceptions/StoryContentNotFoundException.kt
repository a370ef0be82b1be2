/*
 * Type-only Exception subclass with no message, cause or payload.
 */
package com.solbeno.whatstory.internal.exceptions

class StoryContentNotFoundException : Exception()
