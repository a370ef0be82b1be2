/*
 * Every instance carries the same fixed message and no cause.
 */
package com.solbeno.whatstory.internal.exceptions

class ConversationNotFoundException : Exception("Conversation not found.")
