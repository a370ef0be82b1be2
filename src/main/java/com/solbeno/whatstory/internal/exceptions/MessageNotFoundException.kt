/*
 * Each instance holds the same fixed message and a null cause.
 */
package com.solbeno.whatstory.internal.exceptions

class MessageNotFoundException : Exception("Message not found.")
