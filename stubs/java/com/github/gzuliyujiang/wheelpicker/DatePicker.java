// Stand-in for AndroidPicker's DatePicker (com.github.gzuliyujiang, served only by JitPack), with only the
// members the app calls: a dialog with the date wheels whose confirm button reports the picked date.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker {
    private final Activity activity;
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        this.wheelLayout = new DateWheelLayout(activity);
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setView(wheelLayout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    android.widget.DatePicker wheels = wheelLayout.getWheels();
                    if (listener != null) {
                        listener.onDatePicked(wheels.getYear(), wheels.getMonth() + 1, wheels.getDayOfMonth());
                    }
                })
                .show();
    }
}
