/*
 * Keeps strings in the injected SharedPreferences, applying each change with its own editor.
 */
package radio.softdev.sok.com.kiribatiradiolive.service

import android.content.SharedPreferences

class SharedPreferenceLocalStorage(private val mSharedPreferences: SharedPreferences) : ILocalStorage {
    override fun store(item: String, key: String) {
        val editor = mSharedPreferences.edit()
        editor.putString(key, item)
        // commit writes synchronously, so the value is saved before store returns.
        editor.commit()
    }

    override fun get(key: String): String {
        // A missing key reads back as an empty string, never null.
        return mSharedPreferences.getString(key, "") ?: ""
    }

    override fun remove(key: String) {
        val editor = mSharedPreferences.edit()
        editor.remove(key)
        editor.commit()
    }
}
