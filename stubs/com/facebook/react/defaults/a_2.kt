// Stand-in for React Native's default settings: the new architecture is off.
package com.facebook.react.defaults

object a_2 {
    fun a(): Boolean = false
}
