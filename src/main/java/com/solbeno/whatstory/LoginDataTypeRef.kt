package com.solbeno.whatstory

import com.solbeno.whatstory.ui.register.models.LoginData
import org.kodein.type.TypeReference

/**
 * Captures LoginData as a full generic type for Kodein type tokens.
 */
internal class LoginDataTypeRef: TypeReference<LoginData>()
