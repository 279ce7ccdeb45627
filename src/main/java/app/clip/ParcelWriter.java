/*
 * Thin wrapper over a Parcel that writes bytes, floats and Compose text units. The parcel field
 * must be set by the caller before any write, and AnnotatedStringClip swaps it for a new one for
 * each span style.
 */
package app.clip;

import android.os.Parcel;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

public final class ParcelWriter {
    public Parcel parcel;

    public final void writeByte(byte b) {
        parcel.writeByte(b);
    }

    public final void writeFloat(float f) {
        parcel.writeFloat(f);
    }

    // Writes a unit tag (0 = unspecified, 1 = sp, 2 = em) followed by the value when specified
    public final void writeTextUnit(long value) {
        byte b;
        long unitType = TextUnit.getType_UIouoOA(value);
        TextUnitType.Companion companion = TextUnitType.Companion;
        if (TextUnitType.equals_impl0(unitType, companion.getUnspecified_UIouoOA())) {
            b = 0;
        } else if (TextUnitType.equals_impl0(unitType, companion.getSp_UIouoOA())) {
            b = 1;
        } else {
            // A unit type other than Unspecified, Sp or Em falls back to tag 0.
            b = TextUnitType.equals_impl0(unitType, companion.getEm_UIouoOA()) ? (byte) 2 : (byte) 0;
        }
        writeByte(b);
        // The 4-byte value follows only when the type is specified, and the reader relies on this
        // to know whether a float comes next.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(value), companion.getUnspecified_UIouoOA())) {
            writeFloat(TextUnit.getValue_impl(value));
        }
    }
}
