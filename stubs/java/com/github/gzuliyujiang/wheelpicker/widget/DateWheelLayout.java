// Stand-in for AndroidPicker's DateWheelLayout, on the platform's DatePicker: the year, month and day
// wheels within a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

public class DateWheelLayout extends FrameLayout {
    private final DatePicker wheels;

    public DateWheelLayout(Context context) {
        super(context);
        wheels = new DatePicker(context);
        addView(wheels);
    }

    /** The platform picker always shows year, month and day, mode 0. */
    public void setDateMode(int dateMode) {
    }

    /** The platform picker draws its own labels. */
    public void setDateFormatter(DateFormatter formatter) {
    }

    /** No date before start or after end can be picked; a null end leaves it open. */
    public void setRange(DateEntity start, DateEntity end) {
        if (start != null) wheels.setMinDate(start.toTimeInMillis());
        if (end != null) wheels.setMaxDate(end.toTimeInMillis());
    }

    /** The platform picker keeps the day when the month changes. */
    public void setResetWhenLinkage(boolean reset) {
    }

    public DatePicker getWheels() {
        return wheels;
    }
}
