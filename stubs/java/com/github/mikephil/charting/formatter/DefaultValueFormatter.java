// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.DefaultValueFormatter (library not served).
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class DefaultValueFormatter extends ValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        // No thousands grouping here, unlike MPAndroidChart's DecimalFormat pattern.
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
