/*
 * Counter control with minus and plus buttons around a number. Each click changes the private num,
 * redraws tvNum and reports the new value through onChangeCallback.
 */
package com.pelvivio.smartparking.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvivio.smartparking.R

class NumbersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The floor is 1; there is no ceiling.
     */
    private var num = 1
    var onChangeCallback: ((Int) -> Unit)? = null
    private val btnRemove: View
    private val btnAdd: View
    private val tvNum: TextView

    init {
        View.inflate(context, R.layout.layout_nums, this)
        btnRemove = findViewById(R.id.btn_remove)
        btnAdd = findViewById(R.id.btn_add)
        tvNum = findViewById(R.id.tv_num)

        btnRemove.setOnClickListener {
            // Decrement, then clamp: from 1 the value drops to 0 and returns to 1, and onChange
            // still fires with 1.
            num--
            if (num < 1) {
                num = 1
            }
            onChange()
        }
        btnAdd.setOnClickListener {
            num++
            onChange()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the number does not shift when they
     * hide.
     */
    fun setEnabledAddSubtract(enabled: Boolean) {
        if (enabled) {
            btnRemove.visibility = VISIBLE
            btnAdd.visibility = VISIBLE
        } else {
            btnRemove.visibility = INVISIBLE
            btnAdd.visibility = INVISIBLE
        }
    }

    private fun onChange() {
        tvNum.text = num.toString()
        onChangeCallback?.invoke(num)
    }

}
