package app.semaphore

// Creates the segment with the given id that follows [prev].
class SemaphoreSegmentFactoryAlt : (Long, SaleRowMappingAdapter?) -> SaleRowMappingAdapter {
    /**
     * Every segment is built with zero as its third constructor argument.
     */
    override operator fun invoke(id: Long, prev: SaleRowMappingAdapter?) = SaleRowMappingAdapter(id, prev, 0)

    companion object {
        val instance = SemaphoreSegmentFactoryAlt()
    }
}
