package app.flow.internal

abstract class SharedFlowSlots {
    var slots: Array<SharedFlowSlot?>? = null
    var _size = 0
    var index = 0

    /**
     * Frees the slot; the index is reset once no slot is in use any more.
     */
    fun freeSlot(slot: StateFlowSlot) {
        synchronized(this) {
            // The index goes back to 0 only when the last slot in use is freed.
            if (--_size == 0) {
                index = 0
            }
            StateFlowSlot.STATE.set(slot, null)
        }
    }
}
