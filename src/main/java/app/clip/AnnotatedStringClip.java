/*
 * Turns a Compose AnnotatedString into a plain-text clipboard entry. When the string has span
 * styles, each style is written field by field into an Android Parcel through ParcelWriter. The
 * bytes are Base64-encoded and attached as an Annotation span over that style's character range,
 * so the styling travels inside the clip's text. Each attribute is written only when it is set,
 * behind a one-byte tag from 1 to 12, so a reader has to take the tags in order.
 */
package app.clip;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.unit.TextUnit;

import java.util.Collection;
import java.util.List;

public abstract class AnnotatedStringClip {
    public static final ClipEntry toClipEntry(AnnotatedString annotatedString) {
        // A null input gives a null entry, not an empty clip.
        if (annotatedString == null) {
            return null;
        }
        CharSequence clipText;
        // With no span styles the plain String is used, and no parcel is obtained.
        if (annotatedString.getSpanStyles().isEmpty()) {
            clipText = annotatedString.getText();
        } else {
            String text = annotatedString.getText();
            SpannableString spannableString = new SpannableString(text);
            clipText = spannableString;
            // A parcel is obtained before the loop so that the first pass has one to recycle
            // before it takes its own.
            ParcelWriter parcelWriter = new ParcelWriter();
            parcelWriter.parcel = Parcel.obtain();
            List spanStyles = annotatedString.getSpanStyles();
            int size = ((Collection) spanStyles).size();
            for (int i = 0; i < size; i++) {
                AnnotatedString.Range range = (AnnotatedString.Range) spanStyles.get(i);
                SpanStyle spanStyle = (SpanStyle) range.component1();
                int start = range.component2();
                int end = range.component3();
                // Each span style is encoded into a fresh parcel
                parcelWriter.parcel.recycle();
                parcelWriter.parcel = Parcel.obtain();
                long color = spanStyle.getColor_0d7_KjU();
                Color.Companion companion = Color.Companion;
                // Tag 1 is followed by the colour as an 8-byte long, and only when the colour is
                // not Unspecified.
                if (!Color.equals_impl0(color, companion.getUnspecified_0d7_KjU())) {
                    parcelWriter.writeByte((byte) 1);
                    long color2 = spanStyle.getColor_0d7_KjU();
                    parcelWriter.parcel.writeLong(color2);
                }
                TextUnit.Companion companion2 = TextUnit.Companion;
                // Tag 2 carries the font size as a unit byte plus an optional float, through
                // writeTextUnit.
                if (!TextUnit.equals_impl0(spanStyle.getFontSize_XSAIIZE(), companion2.getUnspecified_XSAIIZE())) {
                    parcelWriter.writeByte((byte) 2);
                    parcelWriter.writeTextUnit(spanStyle.getFontSize_XSAIIZE());
                }
                FontWeight fontWeight = spanStyle.getFontWeight();
                if (fontWeight != null) {
                    // Tag 3 is followed by the numeric weight as an int.
                    parcelWriter.writeByte((byte) 3);
                    int weight = fontWeight.getWeight();
                    parcelWriter.parcel.writeInt(weight);
                }
                FontStyle fontStyle = spanStyle.getFontStyle_4Lr2A7w();
                if (fontStyle != null) {
                    int fontStyleValue = fontStyle.unbox_impl();
                    parcelWriter.writeByte((byte) 4);
                    FontStyle.Companion companion3 = FontStyle.Companion;
                    // Normal, and any value that is not Italic, is written as 0; only Italic is
                    // written as 1.
                    parcelWriter.writeByte(FontStyle.equals_impl0(fontStyleValue, companion3.getNormal___LCdwA())
                            || !FontStyle.equals_impl0(fontStyleValue, companion3.getItalic___LCdwA()) ? (byte) 0 : (byte) 1);
                }
                FontSynthesis fontSynthesis = spanStyle.getFontSynthesis_ZQGJjVo();
                if (fontSynthesis != null) {
                    int fontSynthesisValue = fontSynthesis.unbox_impl();
                    parcelWriter.writeByte((byte) 5);
                    FontSynthesis.Companion companion4 = FontSynthesis.Companion;
                    // None is written as 0, All as 1, Weight as 2, Style as 3, and any other value
                    // falls back to 0.
                    byte b = FontSynthesis.equals_impl0(fontSynthesisValue, companion4.getNone_GVVA2EU()) ? (byte) 0 : FontSynthesis.equals_impl0(fontSynthesisValue, companion4.getAll_GVVA2EU()) ? (byte) 1 : FontSynthesis.equals_impl0(fontSynthesisValue, companion4.getWeight_GVVA2EU()) ? (byte) 2 : FontSynthesis.equals_impl0(fontSynthesisValue, companion4.getStyle_GVVA2EU()) ? (byte) 3 : (byte) 0;
                    parcelWriter.writeByte(b);
                }
                String fontFeatureSettings = spanStyle.getFontFeatureSettings();
                if (fontFeatureSettings != null) {
                    // Tag 6 carries the feature settings as a parcel string.
                    parcelWriter.writeByte((byte) 6);
                    parcelWriter.parcel.writeString(fontFeatureSettings);
                }
                // Tag 7 holds the letter spacing, encoded like the font size and skipped when it
                // is Unspecified.
                if (!TextUnit.equals_impl0(spanStyle.getLetterSpacing_XSAIIZE(), companion2.getUnspecified_XSAIIZE())) {
                    parcelWriter.writeByte((byte) 7);
                    parcelWriter.writeTextUnit(spanStyle.getLetterSpacing_XSAIIZE());
                }
                BaselineShift baselineShift = spanStyle.getBaselineShift_5SSeXJ0();
                if (baselineShift != null) {
                    float baselineShiftValue = baselineShift.unbox_impl();
                    // Tag 8 holds the raw float inside BaselineShift.
                    parcelWriter.writeByte((byte) 8);
                    parcelWriter.writeFloat(baselineShiftValue);
                }
                TextGeometricTransform textGeometricTransform = spanStyle.getTextGeometricTransform();
                if (textGeometricTransform != null) {
                    // Tag 9 writes scaleX and then skewX, so a reader must take them in that
                    // order.
                    parcelWriter.writeByte((byte) 9);
                    parcelWriter.writeFloat(textGeometricTransform.getScaleX());
                    parcelWriter.writeFloat(textGeometricTransform.getSkewX());
                }
                // Tag 10 writes the background colour as a long, under the same Unspecified rule
                // as tag 1.
                if (!Color.equals_impl0(spanStyle.getBackground_0d7_KjU(), companion.getUnspecified_0d7_KjU())) {
                    parcelWriter.writeByte((byte) 10);
                    long background = spanStyle.getBackground_0d7_KjU();
                    parcelWriter.parcel.writeLong(background);
                }
                TextDecoration textDecoration = spanStyle.getTextDecoration();
                if (textDecoration != null) {
                    // Tag 11 writes the decoration's int bit mask.
                    parcelWriter.writeByte((byte) 11);
                    int mask = textDecoration.getMask();
                    parcelWriter.parcel.writeInt(mask);
                }
                Shadow shadow = spanStyle.getShadow();
                if (shadow != null) {
                    parcelWriter.writeByte((byte) 12);
                    long shadowColor = shadow.getColor_0d7_KjU();
                    parcelWriter.parcel.writeLong(shadowColor);
                    // The offset packs two float bit patterns into one long, x in the upper 32
                    // bits and y in the lower 32 bits. Shifting right by 32 recovers x, and
                    // masking with 0xFFFFFFFF recovers y. Tag 12 thus holds colour, x, y and blur
                    // radius.
                    parcelWriter.writeFloat(Float.intBitsToFloat((int) (shadow.getOffset_F1C5BW0() >> 32)));
                    parcelWriter.writeFloat(Float.intBitsToFloat((int) (shadow.getOffset_F1C5BW0() & 4294967295L)));
                    parcelWriter.writeFloat(shadow.getBlurRadius());
                }
                // The Base64 flag is 0, which ParcelDataReader also uses when it decodes.
                String encodeToString = Base64.encodeToString(parcelWriter.parcel.marshall(), 0);
                Annotation annotation = new Annotation("androidx.compose.text.SpanStyle", encodeToString);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation does not spread
                // to text inserted at either edge.
                spannableString.setSpan(annotation, start, end, 33);
            }
        }
        // clipText is either the bare String or the annotated SpannableString, and both go in as
        // the clip's text.
        return new ClipEntry(ClipData.newPlainText("plain text", clipText));
    }
}
