/*
 * Wraps header names and their lists of values.
 */
package network

data class NetworkHeaders (val data: Map<String, List<String>>) {
  /**
   * Only the lowercase key content-type is matched, and its first value is returned.
   */
  val contentType: String? get() = data["Content-Type".lowercase()]?.firstOrNull()

  override fun hashCode(): Int = data.hashCode()

  companion object {
    @JvmField
    val EMPTY: NetworkHeaders = NetworkHeaders(emptyMap())
  }
}
