/*
 * Holds string helpers. Two format wrappers return the format unchanged when it equals a decoded
 * constant and otherwise pass it to String.format. A regex tag extractor collects matches from
 * text. An ImageSpan subclass centers an inline drawable on the text line and reserves horizontal
 * padding around it.
 */
package com.telverix.telverix.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatter {

    /**
     * String.format without a Locale uses the device's default locale, so digits and separators
     * can change by device. formatWithLocale fixes them to the given locale.
     */
    public static String format(String format, Object... args) {
        final String noFormat = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(format, noFormat)) return format;
        return String.format(format, args);
    }

    public static String formatWithLocale(Locale locale, String format, Object... args) {
        final String noFormat = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(format, noFormat)) return format;
        return String.format(locale, format, args);
    }

    /**
     * Collects every match in document order. When a match starts and ends with the marker
     * strings, one character is cut from each end. Any exception, including from a null input,
     * returns null rather than an empty list.
     */
    public static ArrayList<String> extractTags(String htmlContent) {
        try {
            ArrayList<String> tags = new ArrayList<>();
            Pattern pattern = Pattern.compile("");
            Matcher matcher = pattern.matcher(htmlContent);

            while (matcher.find()) {
                String tag = matcher.group();
                if (tag.startsWith("") && tag.endsWith("")) {
                    tag = tag.substring(1, tag.length() - 1);
                }
                tags.add(tag);
            }

            return tags;
        } catch (Exception e) {
            return null;
        }
    }

    public static class VerticalImageSpan extends ImageSpan {

        /**
         * draw shifts the drawable by paddingLeft only, so paddingRight just widens the space the
         * span takes up.
         */
        private final int paddingLeft, paddingRight;

        public VerticalImageSpan(Drawable d) {
            this(d, 0, 0);
        }

        public VerticalImageSpan(@NonNull Drawable drawable, int paddingLeft, int paddingRight) {
            super(drawable);

            this.paddingLeft = paddingLeft;
            this.paddingRight = paddingRight;
        }

        // Draws the drawable centered vertically on the text line
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = this.getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            float leading = (x + paddingLeft);
            // Worked example: with baseline y 100, ascent -30, descent 10 and a 20-pixel-high
            // drawable, 100 + 10 - 20 - 10 = 80. The drawable then spans 80 to 100, centered on
            // the text's middle at 90.
            int alignBottom = y + fm.descent - ((fm.descent - fm.ascent) / 2) - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
            canvas.translate(leading, alignBottom);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Rect rect = getDrawable().getBounds();
            // When fm is given, the line metrics are rewritten so the drawable is centered on the
            // font's midpoint. With ascent -30, descent 10 and a 20-pixel-high drawable, centerY
            // is -10, ascent and top become -20, and descent and bottom become 0.
            if (fm != null) {
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
                int drHeight = rect.bottom - rect.top;
                int centerY = fontMetricsInt.ascent + fontHeight / 2;

                fm.ascent = centerY - drHeight / 2;
                fm.top = fm.ascent;
                fm.bottom = centerY + drHeight / 2;
                fm.descent = fm.bottom;
            }
            // rect.right equals the drawable's width only when its bounds start at left 0.
            return paddingLeft + (rect.right) + paddingRight;
        }

    }
}
