// Stand-in for Expo's activity delegate wrapper: it wraps React Native's delegate.
package if_

import android.app.Activity
import com.facebook.react.s_2

class f_2(activity: Activity, newArchitectureEnabled: Boolean, delegate: s_2) : s_2(delegate.mainComponentName)
