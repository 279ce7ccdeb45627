package app.compat;

import java.time.Month;

/**
 * The ordinals of java.time.Month, one method per month, as the enum switch tables read them.
 */
public abstract class MonthCompat {
   public static int januaryOrdinal() {
      return Month.JANUARY.ordinal();
   }

   public static int februaryOrdinal() {
      return Month.FEBRUARY.ordinal();
   }

   public static int marchOrdinal() {
      return Month.MARCH.ordinal();
   }

   public static int aprilOrdinal() {
      return Month.APRIL.ordinal();
   }

   public static int mayOrdinal() {
      return Month.MAY.ordinal();
   }

   public static int juneOrdinal() {
      return Month.JUNE.ordinal();
   }

   public static int julyOrdinal() {
      return Month.JULY.ordinal();
   }

   public static int augustOrdinal() {
      return Month.AUGUST.ordinal();
   }

   public static int octoberOrdinal() {
      return Month.OCTOBER.ordinal();
   }

   public static int novemberOrdinal() {
      return Month.NOVEMBER.ordinal();
   }

   public static int decemberOrdinal() {
      return Month.DECEMBER.ordinal();
   }
}
