package radio.softdev.sok.com.kiribatiradiolive

import android.os.Build
import android.os.Bundle

import com.facebook.react.defaults.a_2
import com.facebook.react.r_2
import com.facebook.react.s_2

import if_.f_2

class MainActivity : r_2() {

  protected fun getMainComponentName(): String = "main"

  override fun V(): s_2 =
    f_2(
          this,
          false,
          object : d6.a_2(this, getMainComponentName(), a_2.a()){})

  // On Android 11 and below, send the task to the back instead of finishing it when possible.
  override fun c() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      // moveTaskToBack(false) moves the task only when this activity is its root; otherwise it
      // returns false and the default c() runs.
      if (!moveTaskToBack(false))
        super.c()
    } else {
      super.c()
    }
  }

  // Set the theme before onCreate.
  override fun onCreate(savedInstanceState: Bundle?) {
    setTheme(jn.a_2.a);
    // Passing null drops any saved state, so the activity always starts from scratch.
    super.onCreate(null)
  }


}
