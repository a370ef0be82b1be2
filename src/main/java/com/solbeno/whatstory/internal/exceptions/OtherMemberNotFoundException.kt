/*
 * Exception with a constant message and no cause or extra fields.
 */
package com.solbeno.whatstory.internal.exceptions

class OtherMemberNotFoundException : Exception("Other chat member not found.")
