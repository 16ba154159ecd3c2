/*
 * Declares the Koin module that supplies one shared ILocalStorage, backed by a private
 * SharedPreferences file whose name comes from a string resource.
 */
package radio.softdev.sok.com.kiribatiradiolive.service

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import radio.softdev.sok.com.kiribatiradiolive.R

val appModule = module {

    single<ILocalStorage> {
        SharedPreferenceLocalStorage(
            androidContext().getSharedPreferences(
                androidContext().getString(R.string.preference_key_file),
                Context.MODE_PRIVATE
            )
        )
    }

}
