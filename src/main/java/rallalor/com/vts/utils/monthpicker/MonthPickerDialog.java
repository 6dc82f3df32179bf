/*
 * Builds, when build() runs, an AlertDialog with a month wheel and a year wheel side by side, set
 * up once from the Builder's fields. The month wheel shows short month names for values 0-11. The
 * year wheel spans minYear to maxYear, and in maxYear the month wheel is capped at maxMonth. Wheel
 * change listeners forward moves to the optional month and year callbacks, and OK hands the chosen
 * month and year to the date-set listener.
 */
package rallalor.com.vts.utils.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;

/** Dialog to pick a month (0-11) and a year, built from two NumberPickers. */
public class MonthPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedMonth);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(final Builder b) {
        Context context = b.context;
        final NumberPicker monthPicker = new NumberPicker(context);
        final NumberPicker yearPicker = new NumberPicker(context);
        // Swapped bounds are tolerated by lowering the minimum to maxYear. The start year is then
        // clamped into range, so 2150 with the default bounds opens at 2100.
        int minYear = Math.min(b.minYear, b.maxYear);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(b.maxYear);
        yearPicker.setValue(Math.max(minYear, Math.min(b.maxYear, b.year)));
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        monthPicker.setValue(Math.max(0, Math.min(11, b.month)));
        // The maxMonth cap also applies to the start year, so a start month beyond it opens at
        // maxMonth.
        limitMonths(b, monthPicker, yearPicker.getValue());

        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Listeners are read from the builder at each change, so one set on the builder after
            // build() still takes effect.
            if (b.monthChangedListener != null) b.monthChangedListener.onMonthChanged(newVal);
        });
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (b.yearChangedListener != null) b.yearChangedListener.onYearChanged(newVal);
            // Lowering the month wheel's maximum moves its value without firing its own listener.
            // The value is therefore compared before and after the cap, and the month callback is
            // called here. Example: maxYear 2024, maxMonth 5, month 9 in 2023; moving to 2024 caps
            // the month to 5 and reports 5.
            int month = monthPicker.getValue();
            limitMonths(b, monthPicker, newVal);
            if (month != monthPicker.getValue() && b.monthChangedListener != null) {
                b.monthChangedListener.onMonthChanged(monthPicker.getValue());
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        dialog = new AlertDialog.Builder(context)
                .setTitle(b.title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (b.dateSetListener != null) {
                        // The month is zero-based, January being 0. Cancel has no listener and
                        // just closes the dialog.
                        b.dateSetListener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Months after maxMonth can't be picked in maxYear. */
    private static void limitMonths(Builder b, NumberPicker monthPicker, int year) {
        // maxMonth is clamped to 0-11. Every year other than maxYear gets all twelve months, so
        // minYear has no lower month bound.
        monthPicker.setMaxValue(year == b.maxYear ? Math.max(0, Math.min(11, b.maxMonth)) : 11);
        // Set again after each new maximum so the wheel stops at the last allowed month instead of
        // wrapping round to January.
        monthPicker.setWrapSelectorWheel(false);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener dateSetListener;
        private int year, month;
        /**
         * The defaults span 1900-2100 with no month cap; the month stays zero-based as passed in.
         */
        private int minYear = 1900, maxYear = 2100, maxMonth = 11;
        private String title;
        private OnMonthChangedListener monthChangedListener;
        private OnYearChangedListener yearChangedListener;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.dateSetListener = listener;
            this.year = year;
            this.month = month;
        }

        public Builder setActivatedMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) {
            this.monthChangedListener = listener;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            this.yearChangedListener = listener;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
