/*
 * Turns a birth year, year-month or full date into an update for one fixed profile key, stored as
 * text in one of three formats. Each public method builds a GregorianCalendar from its arguments,
 * or uses the caller's, and passes it to createAttribute with a pattern and a jo or jy strategy.
 * createAttribute formats the calendar's instant with that pattern and wraps the result in a ka
 * inside a ProfileUpdate. The "Overwrite" variants differ from their partners only in using jy
 * instead of jo.
 */
package com.yandex.metrica.profile;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.yandex.metrica.impl.ob.jm;
import com.yandex.metrica.impl.ob.jo;
import com.yandex.metrica.impl.ob.jr;
import com.yandex.metrica.impl.ob.jx;
import com.yandex.metrica.impl.ob.jy;
import com.yandex.metrica.impl.ob.jz;
import com.yandex.metrica.impl.ob.ka;
import com.yandex.metrica.impl.ob.kd;
import com.yandex.metrica.impl.ob.ps;
import com.yandex.metrica.impl.ob.qb;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BirthDateAttribute {

    private final jr attribute;

    BirthDateAttribute() {
        // The key is fixed here, and the same jr supplies a() and b() to every update this
        // instance creates.
        attribute = new jr("appmetrica_birth_date", new qb(), new jz());
    }

    public ProfileUpdate<? extends kd> birthYear(final int year) {
        // Only the year is changed on a calendar holding the current date. The "yyyy" pattern
        // drops the other fields, so birthYear(1978) yields "1978".
        final Calendar calendar = yearCalendar(year);
        return createAttribute(calendar, "yyyy", new jo(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthYearOverwrite(final int year) {
        final Calendar calendar = yearCalendar(year);
        return createAttribute(calendar, "yyyy", new jy(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthYearMonth(final int year, final int month) {
        // The month is 1-based here, so birthYearMonth(1990, 3) formats as "1990-03".
        final Calendar calendar = yearMonthCalendar(year, month);
        return createAttribute(calendar, "yyyy-MM", new jo(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthYearMonthOverwrite(final int year, final int month) {
        final Calendar calendar = yearMonthCalendar(year, month);
        return createAttribute(calendar, "yyyy-MM", new jy(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthDate(final int year, final int month, final int dayOfMonth) {
        final Calendar calendar = dateCalendar(year, month, dayOfMonth);
        return createAttribute(calendar, "yyyy-MM-dd", new jo(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthDateOverwrite(final int year, final int month, final int dayOfMonth) {
        final Calendar calendar = dateCalendar(year, month, dayOfMonth);
        return createAttribute(calendar, "yyyy-MM-dd", new jy(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthYearsAgo(final int s) {
        // Locale.US makes getInstance return a Gregorian calendar, so the year matches the other
        // methods. If the current year is Y, birthYearsAgo(30) stores Y - 30; a negative s gives a
        // future year.
        final int year = Calendar.getInstance(Locale.US).get(Calendar.YEAR) - s;
        final Calendar calendar = yearCalendar(year);
        return createAttribute(calendar, "yyyy", new jo(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthYearsAgoOverwrite(final int s) {
        final int year = Calendar.getInstance(Locale.US).get(Calendar.YEAR) - s;
        final Calendar calendar = yearCalendar(year);
        return createAttribute(calendar, "yyyy", new jy(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthCalendar(@NonNull final Calendar calendar) {
        // The caller's calendar is used as is, including any time of day, and is formatted to the
        // day.
        return createAttribute(calendar, "yyyy-MM-dd", new jo(attribute.b()));
    }

    public ProfileUpdate<? extends kd> birthCalendarOverwrite(@NonNull final Calendar calendar) {
        return createAttribute(calendar, "yyyy-MM-dd", new jy(attribute.b()));
    }

    public ProfileUpdate<? extends kd> reset() {
        // A reset uses code 0 and fresh qb and jz instances rather than the jr's own parts.
        return new ProfileUpdate<kd>(new jx(
                0,
                attribute.a(),
                new qb(),
                new jz()));
    }

    private static Calendar yearCalendar(final int year) {
        final Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        return calendar;
    }

    /**
     * The 1-based month is shifted to Calendar's 0-based one. The day is forced to 1 because the
     * calendar starts on today's date: if today is the 31st, month 4 would become April 31, which
     * the lenient calendar rolls into May.
     */
    private static Calendar yearMonthCalendar(final int year, final int month) {
        final Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * Fields are not range-checked. The lenient calendar normalizes them when getTime runs, so
     * birthDate(2001, 2, 30) becomes March 2 and is stored as "2001-03-02".
     */
    private static Calendar dateCalendar(final int year, final int month, final int dayOfMonth) {
        final Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    /**
     * A new SimpleDateFormat is made for each call, so no formatter instance is shared between
     * threads. Locale.US keeps the digits ASCII.
     */
    @SuppressLint("SimpleDateFormat")
    @VisibleForTesting
    ProfileUpdate<? extends kd> createAttribute(@NonNull final Calendar calendar,
                                                @NonNull final String format,
                                                @NonNull final jm valueStorageStrategy) {
        // Only the calendar's instant is used. The formatter applies the default time zone, so a
        // calendar set in another zone can print a different day.
        return new ProfileUpdate<kd>(new ka(
                attribute.a(),
                new SimpleDateFormat(format, Locale.US).format(calendar.getTime()),
                new ps(),
                new qb(),
                valueStorageStrategy));
    }
}
