package com.dradario.inapplibrary.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\t\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u001f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\b\u00a8\u0006\f", d2 = {"Lcom/dradario/inapplibrary/util/TrialPeriod;",
        "", "years", "", "months", "days", "(III)V", "getDays", "()I", "getMonths", "getYears", "Companion",
        "com.dradario.in_app_billing"}, mv = {1, 1, 15})
public final class Period {
    public static final Period.Parser PARSER = new Period.Parser(null);
    private static final Pattern PATTERN = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?",
            Pattern.CASE_INSENSITIVE);
    private static final Period ZERO = new Period(0, 0, 0);
    private final int days;

    private Period(int years, int months, int days) {
        this.days = days;
    }

    public Period(int years, int months, int days, DefaultConstructorMarker marker) {
        this(years, months, days);
    }

    public static final Pattern getPattern() {
        return PATTERN;
    }

    public static final Period getZero() {
        return ZERO;
    }

    public final int getDays() {
        return days;
    }

    // Parses ISO-8601 periods such as "P1Y2M3W4D"; weeks are folded into days.
    public static final class Parser {

        private Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        private final int addExact(int value, int other) {
            int sum = value + other;
            if ((value ^ sum) < 0 && (value ^ other) >= 0) {
                throw new ArithmeticException("Addition overflows an int: " + value + " + " + other);
            }
            return sum;
        }

        private final int parseComponent(CharSequence text, String value, int sign) {
            if (value == null) {
                return 0;
            }
            int parsed = Integer.parseInt(value);
            try {
                return multiplyExact(parsed, sign);
            } catch (ArithmeticException ex) {
                throw (RuntimeException) new RuntimeException("Text cannot be parsed to a Period: " + text).initCause(ex);
            }
        }

        private final Period create(int years, int months, int days) {
            return (years | months | days) == 0 ? getZero() : new Period(years, months, days, null);
        }

        private final int multiplyExact(int value, int other) {
            long product = (long) value * other;
            if (product < Integer.MIN_VALUE || product > Integer.MAX_VALUE) {
                throw new ArithmeticException("Multiplication overflows an int: " + value + " * " + other);
            }
            return (int) product;
        }

        public final Period parse(CharSequence text) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            Matcher matcher = getPattern().matcher(text);
            if (matcher.matches()) {
                int sign = 1;
                if ("-".equals(matcher.group(1))) {
                    sign = -1;
                }
                String yearsText = matcher.group(2);
                String monthsText = matcher.group(3);
                String weeksText = matcher.group(4);
                String daysText = matcher.group(5);
                if (yearsText != null || monthsText != null || weeksText != null || daysText != null) {
                    try {
                        int years = parseComponent(text, yearsText, sign);
                        int months = parseComponent(text, monthsText, sign);
                        int weeks = parseComponent(text, weeksText, sign);
                        return create(years, months, addExact(parseComponent(text, daysText, sign), multiplyExact(weeks, 7)));
                    } catch (NumberFormatException ex) {
                        throw (RuntimeException) new RuntimeException("Text cannot be parsed to a Period: " + text).initCause(ex);
                    }
                }
            }
            throw new RuntimeException("Text cannot be parsed to a Period: " + text);
        }
    }
}
