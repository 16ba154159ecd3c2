// Stand-in for Firebase Cloud Messaging's client: the push server and the Play services that
// deliver its messages can't be had here. It keeps the subscribed topics.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {

    val topics = mutableSetOf<String>()

    /**
     * Returns nothing and only records the topic, whereas the real call returns a Task and
     * registers the subscription with the server.
     */
    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    companion object {
        private val instance = FirebaseMessaging()

        fun getInstance(): FirebaseMessaging = instance
    }
}
