/*
 * Names the playback states, from IDLE through STARTED and PAUSED to ERROR.
 */
package radio.softdev.sok.com.kiribatiradiolive.enum_

enum class PlayerState {
    IDLE,
    INITIALIZED,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED,
    STOPPED,
    ERROR
}
