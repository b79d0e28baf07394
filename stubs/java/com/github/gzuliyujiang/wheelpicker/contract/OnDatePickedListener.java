// Stand-in for AndroidPicker's OnDatePickedListener (com.github.gzuliyujiang, served only by JitPack).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    /** The picked date; month runs from 1 to 12. */
    void onDatePicked(int year, int month, int day);
}
