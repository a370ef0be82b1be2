package com.solbeno.whatstory.data.cloud.models

// Male is by default
interface Gender {
    /**
     * Plain Int codes, not an enum, so any Int passes as a gender.
     */
    companion object {
        const val MALE = 0
        const val FEMALE = 1
    }
}
