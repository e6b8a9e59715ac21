package app.flow.internal

abstract class SharedFlowSlots {
    var slots: Array<SharedFlowSlot?>? = null
    var collectorCount = 0
    var nextIndex = 0

    /**
     * Frees the slot; the next index is reset once no slot is in use any more.
     */
    fun freeSlot(slot: StateFlowSlot) {
        synchronized(this) {
            // The next index goes back to 0 only when the last slot in use is freed.
            if (--collectorCount == 0) {
                nextIndex = 0
            }
            StateFlowSlot.STATE.set(slot, null)
        }
    }
}
