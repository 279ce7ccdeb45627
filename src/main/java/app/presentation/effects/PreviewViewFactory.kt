/*
 * Wraps an existing PreviewView as a context-to-view factory that returns that same instance on
 * every call.
 */
package app.presentation.effects

import android.content.Context
import androidx.camera.view.PreviewView

class PreviewViewFactory(
    val factory: PreviewView,
    val index: Int,
) : (Context) -> PreviewView {
    override fun invoke(p0: Context): PreviewView = this.factory
}
