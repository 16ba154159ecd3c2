// Stand-in for the app's generated theme ids: the main screen's theme is a platform one.
package jn

object a_2 {
    val a = android.R.style.Theme_DeviceDefault_NoActionBar
}
