/*
 * Builds a styled CharSequence from a pattern in which a pair of separator characters marks the
 * spans to color. from creates the builder, the setters choose separators and colors, and format
 * walks the pattern once, emitting alternating outer and inner segments through append with the
 * separators removed.
 */
package com.dorrivex.mgccar.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给分隔符包起来的文字着色，例：ColorPhrase.from("剩余<3>天").withSeparator("<>").innerColor(red).format()
 * 分隔符本身被去掉；outerColor 不设置时外部文字保持原色
 */
public class ColorPhrase {

    private final CharSequence pattern;
    private char leftSeparator = '{';
    private char rightSeparator = '}';
    private Integer innerColor;
    private Integer outerColor;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    public ColorPhrase withSeparator(String separator) {
        // Exactly two characters are required: the first opens a span, the second closes it.
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be two characters");
        }
        leftSeparator = separator.charAt(0);
        rightSeparator = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int segmentStart = 0;
        boolean inner = false;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // State decides which separator counts: outside only the left one opens, inside only
            // the right one closes, so "{a{b}c}" gives inner "a{b" then outer "c}", and identical
            // left and right characters still alternate.
            if (!inner && c == leftSeparator || inner && c == rightSeparator) {
                append(builder, pattern.subSequence(segmentStart, i), inner ? innerColor : outerColor);
                segmentStart = i + 1;
                inner = !inner;
            }
        }
        // The tail after the last separator is flushed here; if a left separator was never closed,
        // everything after it takes the inner color.
        append(builder, pattern.subSequence(segmentStart, pattern.length()), inner ? innerColor : outerColor);
        return builder;
    }

    private static void append(SpannableStringBuilder builder, CharSequence text, Integer color) {
        int start = builder.length();
        builder.append(text);
        // A null color leaves the segment unstyled, and empty segments, such as the one before a
        // leading separator, get no span.
        if (color != null && text.length() > 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
