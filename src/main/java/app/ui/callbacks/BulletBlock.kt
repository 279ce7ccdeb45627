/*
 * Wraps one bullet's text as a ContentBlock; toString prints Bullet(text=…) instead.
 */
package app.ui.callbacks

data class BulletBlock(val text: String) : ContentBlock {
    override fun toString(): String = "Bullet(text=$text)"
}
