/*
 * Builds one host object from an anonymous subclass that supplies the package list from l_2 and a
 * fixed JS entry-module path, then exposes it through a(). On startup, after SoLoader.m, and on
 * each configuration change, the application is passed to a_2's static hooks.
 */
package radio.softdev.sok.com.kiribatiradiolive

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.defaults.b_2
import com.facebook.react.k0_2
import com.facebook.react.l_2
import com.facebook.react.u_2
import com.facebook.react.x_2
import com.facebook.soloader.SoLoader

import if_.a_2
import if_.g_2

class MainApplication : Application(), u_2 {

  private val reactNativeHost: k0_2 = g_2(
      this,
      object : b_2(
          this
      ) {
        override fun getPackages(): List<Any> =
          l_2(this).a()
        override fun f(): Boolean = false
        override fun getJSMainModuleName(): String = ".expo/.virtual-metro-entry"
        override fun l(): Boolean = false
        override fun k(): Boolean = true
      })

  override fun a(): k0_2 = reactNativeHost

  /**
   * Hands the application context and the host from a() to g_2.f.a, but always returns null.
   */
  override fun b(): x_2? {
    g_2.f.a(getApplicationContext(),
          a())
    return null
  }

  override fun onCreate() {
    super.onCreate()
    SoLoader.m(this, false)
    a_2.b(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    a_2.c(this, newConfig)
  }
}
