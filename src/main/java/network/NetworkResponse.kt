/*
 * Holds a response's status code, millisecond timings, headers and body.
 */
package network

data class NetworkResponse(
  val code: Int,
  val requestMillis: Long,
  val responseMillis: Long,
  val headers: NetworkHeaders,
  val body: SaleItemMappingAdapter?,
  val delegate: Any?
)
