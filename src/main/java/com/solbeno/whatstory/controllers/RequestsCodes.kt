/*
 * Exposes one shared request code constant, CAMERA_CODE, through the interface's companion object.
 */
package com.solbeno.whatstory.controllers

interface RequestsCodes {

    companion object {

        const val CAMERA_CODE = 43
    }

}
