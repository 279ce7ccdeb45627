/*
 * Builds two lookup tables once, when the class initializes, that map an enum ordinal to a case
 * number starting at 1. BackupFrequency maps NEVER, DAILY, WEEKLY and MONTHLY to 1 to 4, and Month
 * maps JANUARY to DECEMBER to 1 to 12, so a switch can branch on table[e.ordinal()]. Each entry is
 * set in its own try block, so a constant missing at runtime leaves its slot 0 and the other
 * entries still fill.
 */
package app.backup.ui;

import app.compat.MonthCompat;

import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency;

import java.time.Month;

public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$BackupFrequency;
   public static final int[] $SwitchMap$java$time$Month;

   static {
      // Sized by the runtime values() length, so every ordinal is a valid index; slots never
      // assigned stay 0, which matches no case.
      int[] frequencyMap = new int[BackupFrequency.values().length];
      try {
         frequencyMap[BackupFrequency.NEVER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         frequencyMap[BackupFrequency.DAILY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         frequencyMap[BackupFrequency.WEEKLY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         frequencyMap[BackupFrequency.MONTHLY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$BackupFrequency = frequencyMap;
      int[] monthMap = new int[Month.values().length];
      try {
         // Month slots are indexed through MonthCompat helpers for every month except SEPTEMBER.
         Month month = Month.JANUARY;
         monthMap[MonthCompat.januaryOrdinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.FEBRUARY;
         monthMap[MonthCompat.februaryOrdinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.MARCH;
         monthMap[MonthCompat.marchOrdinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.APRIL;
         monthMap[MonthCompat.aprilOrdinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.MAY;
         monthMap[MonthCompat.mayOrdinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.JUNE;
         monthMap[MonthCompat.juneOrdinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.JULY;
         monthMap[MonthCompat.julyOrdinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.AUGUST;
         monthMap[MonthCompat.augustOrdinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.SEPTEMBER;
         // PlatformCompat.getSeptemberOrdinal returns Month.SEPTEMBER.ordinal(), which is 8, so
         // slot 8 holds 9.
         monthMap[PlatformCompat.getSeptemberOrdinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.OCTOBER;
         monthMap[MonthCompat.octoberOrdinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.NOVEMBER;
         monthMap[MonthCompat.novemberOrdinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         Month month = Month.DECEMBER;
         monthMap[MonthCompat.decemberOrdinal()] = 12;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$java$time$Month = monthMap;
   }
}
