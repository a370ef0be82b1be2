/*
 * Wraps a screen's renderable state in a sealed, typed container.
 */
package com.solbeno.whatstory.state

sealed class ScreenState<T> {
    class Render<T>(val renderState: T) : ScreenState<T>()

}
