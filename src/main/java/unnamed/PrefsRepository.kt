package unnamed

/**
 * The user's settings and the milestones (first shows, first clicks, ...) recorded in the default
 * preferences. A milestone is kept as the time it was first recorded.
 */
class PrefsRepository(val store: PrefsDataSource) {

    /** True once the milestone has been recorded. */
    fun contains(milestone: MilestoneType): Boolean = store.contains(keyOf(milestone))

    /** Records the milestone with the current time; a milestone already recorded keeps its time. */
    fun record(milestone: MilestoneType, timeMillis: Long = System.currentTimeMillis()) {
        if (!contains(milestone)) {
            store.setLong(keyOf(milestone), timeMillis)
        }
    }

    private fun keyOf(milestone: MilestoneType) = "milestone_" + milestone.name.lowercase()
}
