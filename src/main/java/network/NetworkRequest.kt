package network

import app.ui.support.ExtrasBundle

/**
 * The multiplier 961 is 31 * 31: the null body adds 0 as one hash step, then extras is folded in.
 */
data class NetworkRequest (
  val url: String,
  val method: String,
  val headers: NetworkHeaders,
  val extras: ExtrasBundle
) {
  // These requests carry no body; it is still shown and hashed as an empty slot.
  override fun hashCode(): Int =
    ((url.hashCode() * 31 + method.hashCode()) * 31 + headers.hashCode()) * 961 + extras.hashCode()

  override fun toString(): String =
    "NetworkRequest(url=$url, method=$method, headers=$headers, body=null, extras=$extras)"
}
