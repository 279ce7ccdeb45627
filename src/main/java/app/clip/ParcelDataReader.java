/*
 * Rebuilds a Parcel from a Base64 string, such as the one AnnotatedStringClip puts in its
 * annotations, so that fields can be read back in the order they were written. readTextUnit undoes
 * ParcelWriter.writeTextUnit.
 */
package app.clip;

import android.os.Parcel;
import android.util.Base64;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

public final class ParcelDataReader {
    public final Parcel parcel = Parcel.obtain();

    public ParcelDataReader(String base64String) {
        byte[] decode = Base64.decode(base64String, 0);
        this.parcel.unmarshall(decode, 0, decode.length);
        // The position is reset so that the first read starts at byte 0 of the decoded data.
        this.parcel.setDataPosition(0);
    }

    // Reads a unit tag (1 = sp, 2 = em, else unspecified) followed by the value when specified
    public final long readTextUnit() {
        long textUnit;
        byte readByte = parcel.readByte();
        // Tag 1 gives Sp and tag 2 gives Em. Tag 0 or any other byte gives unspecified and reads
        // no float, so only the tag byte is used up.
        long unitType = readByte != 1 ? (byte) 2 == readByte ? TextUnitType.Companion.getEm_UIouoOA() : TextUnitType.Companion.getUnspecified_UIouoOA() : TextUnitType.Companion.getSp_UIouoOA();
        if (TextUnitType.equals_impl0(unitType, TextUnitType.Companion.getUnspecified_UIouoOA())) {
            textUnit = TextUnit.Companion.getUnspecified_XSAIIZE();
        } else {
            textUnit = TextUnitKt.TextUnit_anM5pPY(parcel.readFloat(), unitType);
        }
        return textUnit;
    }
}
