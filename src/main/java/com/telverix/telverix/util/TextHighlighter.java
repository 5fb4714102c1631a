/*
 * Returns a SpannableString copy of a target string with styling spans over each literal
 * occurrence of one or more keywords. Every method wraps the keyword in Pattern.quote so regex
 * metacharacters match literally, scans with Matcher.find, and attaches a new span to each match.
 * Variants add bold, underline, an absolute size in dip, or a clickable span that calls a
 * SpanClickListener. Exceptions inside the scan are swallowed, so the result keeps whatever spans
 * were set before the failure. A null target throws, because the SpannableString is built outside
 * the try.
 */
package com.telverix.telverix.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighter {

    /**
     * Matches never overlap: keyword "aa" in "aaaa" colors [0,2) and [2,4). An empty keyword
     * produces zero-length matches, which Android rejects for SPAN_EXCLUSIVE_EXCLUSIVE. That
     * exception is caught, and the string comes back unstyled.
     */
    public static SpannableString highlight(int color, String target, String keyword) {

        SpannableString ss = new SpannableString(target);

        try {

            Pattern pattern = Pattern.compile(Pattern.quote(keyword));

            Matcher matcher = pattern.matcher(ss);

            while (matcher.find()) {
                int st = matcher.start();
                int end = matcher.end();

                ForegroundColorSpan span = new ForegroundColorSpan(color);
                // Each match needs its own span object, because setting an instance that is
                // already attached moves it instead of adding a second one.
                ss.setSpan(span, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }

        return ss;

    }

    /**
     * Same scan as the color-only overload, with a separate bold StyleSpan over each match when
     * isBold is true.
     */
    public static SpannableString highlight(int color, String target, String keyword, boolean isBold) {

        SpannableString ss = new SpannableString(target);

        try {

            Pattern pattern = Pattern.compile(Pattern.quote(keyword));

            Matcher matcher = pattern.matcher(ss);

            while (matcher.find()) {
                int st = matcher.start();
                int end = matcher.end();

                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ss.setSpan(span, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (isBold) {
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    ss.setSpan(styleSpan, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
        }

        return ss;

    }

    /**
     * super.updateDrawState applies the default link styling, including the underline, and the
     * later setColor replaces only the link color. onClick fires only when the hosting TextView
     * has a movement method such as LinkMovementMethod.
     */
    public static SpannableString highlight(int color, String target, String keyword, boolean isBold, SpanClickListener listener) {

        SpannableString ss = new SpannableString(target);

        try {

            Pattern pattern = Pattern.compile(Pattern.quote(keyword));

            Matcher matcher = pattern.matcher(ss);

            while (matcher.find()) {
                int st = matcher.start();
                int end = matcher.end();

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A null listener is allowed, and then a tap has no effect.
                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                    }
                };

                ss.setSpan(clickableSpan, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (isBold) {
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    ss.setSpan(styleSpan, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
        }

        return ss;

    }

    /**
     * Keywords are handled in array order, and overlapping matches from different keywords each
     * get their own span. If a later element throws, for example a null keyword, the loop stops
     * but the earlier spans stay. A null array returns the plain string.
     */
    public static SpannableString highlightAll(int color, String target, String[] key) {

        SpannableString ss = new SpannableString(target);

        try {

            for (int i = 0; i < key.length; i++) {

                Pattern pattern = Pattern.compile(Pattern.quote(key[i]));

                Matcher matcher = pattern.matcher(ss);

                while (matcher.find()) {
                    int st = matcher.start();
                    int end = matcher.end();

                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    ss.setSpan(span, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        } catch (Exception e) {

        }
        return ss;

    }

    /**
     * Same as highlightAll, with an extra bold span on every match of every keyword when isBold is
     * true.
     */
    public static SpannableString highlight(int color, String target, String[] key, boolean isBold) {

        SpannableString ss = new SpannableString(target);

        try {

            for (int i = 0; i < key.length; i++) {

                Pattern pattern = Pattern.compile(Pattern.quote(key[i]));

                Matcher matcher = pattern.matcher(ss);

                while (matcher.find()) {
                    int st = matcher.start();
                    int end = matcher.end();

                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    ss.setSpan(span, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (isBold) {
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        ss.setSpan(styleSpan, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            }

        } catch (Exception e) {

        }
        return ss;

    }

    /**
     * Always adds bold along with the color, with no flag to turn it off.
     */
    public static SpannableString highlightBoldSpan(int color, String target, String keyword) {

        SpannableString ss = new SpannableString(target);

        try {

            Pattern pattern = Pattern.compile(Pattern.quote(keyword));

            Matcher matcher = pattern.matcher(ss);

            while (matcher.find()) {
                int st = matcher.start();
                int end = matcher.end();

                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ss.setSpan(span, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.setSpan(new StyleSpan(Typeface.BOLD), st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } catch (Exception e) {
        }

        return ss;
    }

    public static SpannableString highlightUnderline(int color, String target, String keyword) {

        SpannableString ss = new SpannableString(target);

        try {

            Pattern pattern = Pattern.compile(Pattern.quote(keyword));

            Matcher matcher = pattern.matcher(ss);

            while (matcher.find()) {
                int st = matcher.start();
                int end = matcher.end();

                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ss.setSpan(span, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // UnderlineSpan adds only the underline, and the ForegroundColorSpan set just
                // above supplies the color.
                ss.setSpan(new UnderlineSpan(), st, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            }
        } catch (Exception e) {
        }

        return ss;

    }

    /**
     * size goes to AbsoluteSizeSpan with dip set to true, so 16 means 16 dp scaled by screen
     * density, not 16 pixels.
     */
    public static SpannableString highlight(int color, int size, String target, String keyword, boolean isBold) {

        SpannableString ss = new SpannableString(target);

        try {

            Pattern pattern = Pattern.compile(Pattern.quote(keyword));
            Matcher matcher = pattern.matcher(ss);

            while (matcher.find()) {
                int st = matcher.start();
                int end = matcher.end();

                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ss.setSpan(span, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.setSpan(new AbsoluteSizeSpan(size, true), st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (isBold) {
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    ss.setSpan(styleSpan, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
        }

        return ss;

    }

    /**
     * The callback for the clickable overload. It takes no arguments, so a listener can't tell
     * which match was tapped.
     */
    public interface SpanClickListener {
        void onClick();
    }

}
