/*
 * Contract for string storage by key: store, read and remove entries.
 */
package radio.softdev.sok.com.kiribatiradiolive.service

interface ILocalStorage {

    fun store(item: String, key: String)
    fun get(key: String): String
    fun remove(key: String)
}
