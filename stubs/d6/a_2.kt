// Stand-in for React Native's default activity delegate, taking the fabric (new renderer) flag.
package d6

import android.app.Activity
import com.facebook.react.s_2

open class a_2(activity: Activity, mainComponentName: String, fabricEnabled: Boolean) : s_2(mainComponentName)
