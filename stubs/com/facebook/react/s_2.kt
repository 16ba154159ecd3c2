// Stand-in for React Native's activity delegate: it keeps the name of the main component.
package com.facebook.react

open class s_2(val mainComponentName: String)
