/*
 * Fixed-message Exception subclass; every instance yields identical message text.
 */
package com.solbeno.whatstory.internal.exceptions

class OwnerNotFoundException : Exception("Owner not found.")
