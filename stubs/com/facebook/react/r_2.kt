// Stand-in for React Native's activity (a renderer and JS engine, not rebuilt): onCreate builds
// the delegate through V(), and a back press goes through c(), whose default is the Activity's own.
package com.facebook.react

import android.app.Activity
import android.os.Bundle

abstract class r_2 : Activity() {

    var delegate: s_2? = null
        private set

    protected abstract fun V(): s_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate = V()
    }

    override fun onBackPressed() {
        c()
    }

    open fun c() {
        super.onBackPressed()
    }
}
