package app.flow.internal

import S5.m_2

abstract class SharedFlowSlots {
    var slots: Array<SharedFlowSlot?>? = null
    var _size = 0
    var index = 0

    /**
     * Frees the slot; the index is reset once no slot is in use any more.
     */
    fun freeSlot(slot: m_2) {
        synchronized(this) {
            // The index goes back to 0 only when the last slot in use is freed.
            if (--_size == 0) {
                index = 0
            }
            m_2.a.set(slot, null)
        }
    }
}
