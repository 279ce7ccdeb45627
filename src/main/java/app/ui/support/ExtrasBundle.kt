/*
 * A data class holding an arbitrary key-value map, with a shared EMPTY instance built from an
 * empty LinkedHashMap.
 */
package app.ui.support

import network.ChannelFactory
import java.util.LinkedHashMap

data class ExtrasBundle(val data: Map<Any, Any>) {
    override fun toString(): String = "Extras(data=$data)"

    companion object {
        val EMPTY = ExtrasBundle(ChannelFactory.toReadOnlyMap(LinkedHashMap<Any, Any>()))
    }
}
