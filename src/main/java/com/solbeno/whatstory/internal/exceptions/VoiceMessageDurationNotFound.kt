/*
 * Exception subclass whose every instance carries one fixed message and a null cause.
 */
package com.solbeno.whatstory.internal.exceptions

class VoiceMessageDurationNotFound : Exception("Voice Message Duration Not Found.")
