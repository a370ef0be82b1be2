/*
 * Extends reflection's NoSuchFieldException, so ReflectiveOperationException handlers also catch
 * it.
 */
package com.solbeno.whatstory.internal.exceptions

class FirstChatSessionUserNotFoundException : NoSuchFieldException()
