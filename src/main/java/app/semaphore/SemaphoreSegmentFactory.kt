package app.semaphore

// Creates the segment with the given id that follows [prev].
class SemaphoreSegmentFactory : (Long, SaleRowMappingAdapter?) -> SaleRowMappingAdapter {
    override operator fun invoke(id: Long, prev: SaleRowMappingAdapter?) = SaleRowMappingAdapter(id, prev, 0)

    companion object {
        // Holds no state, so one shared instance serves every caller.
        val instance = SemaphoreSegmentFactory()
    }
}
