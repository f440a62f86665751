// Stand-in for the meeting app's PT layer (its host, not in the tree): the listeners of the PT app's
// events and the hand-out of an event to them.
package com.belrozo.videobox.ptapp

import us.zoom.proguard.PTUIListener

class PTUI private constructor() {
    private val listeners = mutableListOf<PTUIListener>()

    fun addPTUIListener(listener: PTUIListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removePTUIListener(listener: PTUIListener) {
        listeners.remove(listener)
    }

    /** Hands a PT app event to every listener (1 = logout done). */
    fun dispatchOnPTAppEvent(eventType: Int, eventParam: Long) {
        listeners.toList().forEach { it.onPTAppEvent(eventType, eventParam) }
    }

    companion object {
        private val instance = PTUI()

        @JvmStatic fun getInstance(): PTUI = instance
    }
}
