// Stand-in for com.savvi.rangedatepicker.CalendarPickerView (the range date picker library, not served on Maven
// Central): a list of the days between the min and max dates; in RANGE mode a first tap picks the start day, a
// second tap on a later day the end day, and the next tap starts again. Only the members the app calls.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends ListView {

    public enum SelectionMode { SINGLE, RANGE }

    private final List<Date> days = new ArrayList<>();
    private SelectionMode mode = SelectionMode.SINGLE;
    private int start = -1;
    private int end = -1;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Days from minDate up to (not including) maxDate; monthNameFormat names each day's month. */
    public FluentInitializer init(Date minDate, Date maxDate, final DateFormat monthNameFormat) {
        days.clear();
        start = -1;
        end = -1;
        Calendar day = Calendar.getInstance();
        day.setTime(minDate);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (day.getTime().before(maxDate)) {
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        setAdapter(new ArrayAdapter<Date>(getContext(), android.R.layout.simple_list_item_activated_1, days) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Calendar date = Calendar.getInstance();
                date.setTime(days.get(position));
                row.setText(date.get(Calendar.DAY_OF_MONTH) + " " + monthNameFormat.format(date.getTime()));
                row.setActivated(isPicked(position));
                return row;
            }
        });
        setOnItemClickListener((parent, view, position, id) -> onDayClicked(position));
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            return this;
        }
    }

    public void scrollToDate(Date date) {
        for (int i = days.size() - 1; i >= 0; i--) {
            if (!days.get(i).after(date)) {
                setSelection(i);
                return;
            }
        }
    }

    /** The first picked day, or null. */
    public Date getSelectedDate() {
        return start >= 0 ? days.get(start) : null;
    }

    /** Every day from the first to the last picked one. */
    public List<Date> getSelectedDates() {
        if (start < 0) return Collections.emptyList();
        return new ArrayList<>(days.subList(start, (end >= 0 ? end : start) + 1));
    }

    private boolean isPicked(int position) {
        return start >= 0 && position >= start && position <= (end >= 0 ? end : start);
    }

    private void onDayClicked(int position) {
        if (mode == SelectionMode.RANGE && start >= 0 && end < 0 && position > start) {
            end = position;
        } else {
            start = position;
            end = -1;
        }
        ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
    }
}
