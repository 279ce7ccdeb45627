/*
 * Static wrappers that each make a single Android or java.time call and return its result, if any.
 * EnumSwitchMaps takes September's ordinal from here.
 */
package app.backup.ui;

import android.content.res.Configuration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.StrictMode;
import android.util.Size;

import java.time.Month;
import java.time.ZoneId;
import java.time.ZoneOffset;

public abstract class PlatformCompat {
   public static void setColorMode(Configuration configuration, int colorMode) {
      configuration.colorMode = colorMode;
   }

   public static void applyUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
      // Returns nothing. The builder passed in is changed in place, so the caller goes on using
      // its own reference.
      builder.detectUnbufferedIo();
   }

   public static int getSeptemberOrdinal() {
      return Month.SEPTEMBER.ordinal();
   }

   public static OutputConfiguration createOutputConfiguration(Size size, Class surfaceClass) {
      return new OutputConfiguration(size, surfaceClass);
   }

   public static ZoneId getUtcZone() {
      return ZoneOffset.UTC;
   }
}
