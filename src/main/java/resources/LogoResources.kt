package resources

import com.solsavia.aizahboutiquekmm.R

/** The shop's logo, shared by the screens that draw it. */
object LogoResources {
    /** The logo as image data for Coil: the app's launcher icon (mipmap/ic_launcher, a plain placeholder). */
    fun logoData(): Int = R.mipmap.ic_launcher
}
