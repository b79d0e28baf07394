/*
 * Shows an eight-box licence plate entry driven by a separate CarNumberKeyboard. setupWithKeyboard
 * makes this view the keyboard's callback, which then receives each box's contents through
 * onNumberReceive and submission attempts through tryConfirm. Tapping a box, or calling
 * setFocusIndex, tells the keyboard which index to edit. Call setupWithKeyboard before setMode or
 * setFocusIndex, since both only reach the keyboard once one is attached.
 */
package com.pelvivio.smartparking.widget.keyboard

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.databinding.ViewCarNumberInputBinding
import com.blankj.utilcode.util.ToastUtils

/**
 * 车牌输入框
 * 共有8个文本框，第一个为省份简称，后面7个为车牌组成
 */
class CarNumberEditText(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs),
    CarNumberKeyboard.Callback {

    /**
     * 文本框集合
     */
    private val textViewArray: List<TextView> by lazy {
        // Lazy so the lookups run after onFinishInflate has added the layout; the first access
        // caches the result, so touching this earlier would keep views that were never found.
        ids.map { findViewById<TextView>(it) }
    }
    private var keyboard: CarNumberKeyboard? = null

    private lateinit var binding: ViewCarNumberInputBinding

    /**
     * 是否不校验车种
     */
    var dontCheckByType = false
    /**
     * Stays 0 until setMode is called; 0 is neither car type, so tryConfirm then requires only the
     * first seven boxes.
     */
    private var mode = 0
    var confirmCallback: ((String, Int) -> Unit)? = null

    /**
     * 点击事件
     */
    private val onClickListener = OnClickListener { v ->
        // the view index is kept in the tag
        val tag =v.tag
        // The index was stored as the tag in onFinishInflate; views without an Int tag are
        // ignored.
        val index = if (tag is Int) tag else null
        index?.let {
            keyboard?.setKeyboardForIndex(it)
        }
    }

    /**
     * 设置车种
     */
    fun setMode(mode: Int) {
        // Fuel mode lets the keyboard fill 7 boxes and any other mode 8. With no keyboard attached
        // only the mode is stored.
        if (mode == MODE_FUEL_CAR) keyboard?.textArraySizeLimit = 7
        else keyboard?.textArraySizeLimit = 8
        this.mode = mode
    }

    /**
     * plateNum may have at most eight characters, one per box; every box is emptied first so a
     * shorter plate leaves no old characters behind.
     */
    fun setPlateNum(plateNum: String) {
        textViewArray.forEach { it.text = "" }
        plateNum.toCharArray().forEachIndexed { index, c ->
            textViewArray[index].text = c.toString()
        }
        // The keyboard gets the same string so its own state matches the boxes.
        keyboard?.attachText(plateNum)
    }

    fun setFocusIndex(index: Int) {
        keyboard?.apply {
            // Accepts 0 through textArraySizeLimit - 1; anything else is ignored, as is any call
            // made before a keyboard is attached.
            if (index < 0 || index >= textArraySizeLimit) return
            keyboard?.setKeyboardForIndex(index)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflated without attaching so it can be added explicitly with MATCH_PARENT in both
        // directions.
        binding = ViewCarNumberInputBinding.inflate(LayoutInflater.from(context), this,false)
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        textViewArray.forEachIndexed { index, textView ->
            textView.tag = index
            textView.setOnClickListener(onClickListener)
        }
    }

    /**
     * 关联键盘
     */
    fun setupWithKeyboard(carNumberKeyboard: CarNumberKeyboard) {
        carNumberKeyboard.callback = this
        this.keyboard = carNumberKeyboard
    }

    /**
     * 键盘输入触发事件
     */
    override fun onNumberReceive(numbers: Array<String>, nextFocusIndex: Int) {
        // Only the box at nextFocusIndex gets the selected background; for example, with
        // nextFocusIndex 3 box 3 is selected and every other box updated here is normal. numbers
        // must have at most eight entries.
        numbers.forEachIndexed { index, char ->
            textViewArray[index].apply {
                text = char
                if (index == ids.lastIndex) {
                    setBackgroundResource(
                        if (index == nextFocusIndex) R.drawable.shape_car_number_sel
                        else R.drawable.shape_car_number_nor
                    )
                } else {
                    setBackgroundResource(
                        if (index == nextFocusIndex) R.drawable.shape_car_number_sel
                        else R.drawable.shape_car_number_nor
                    )
                }
            }
        }
        // Listeners are told only after the boxes show the new text.
        numberChangeLister?.numberFocusChangeListener(nextFocusIndex, numbers)
    }

    var numberChangeLister: NumberChange? = null

    fun setNumberChangeListener(listener: NumberChange) {
        this.numberChangeLister = listener
    }

    fun cleanLast() {
        // Shows the "新" hint in the eighth box, resets boxes 0 to 6 to normal, then selects box 6;
        // the eighth box's background is left as it was.
        textViewArray[textViewArray.lastIndex].hint = "新"
        textViewArray.forEachIndexed { ix, textView ->
            if (ix != ids.lastIndex) {
                textView.setBackgroundResource(
                    R.drawable.shape_car_number_nor
                )
            }
        }
        textViewArray[textViewArray.lastIndex - 1].setBackgroundResource(
            R.drawable.shape_car_number_sel
        )

    }

    /**
     * Only resets every box to the normal background.
     */
    override fun clearFocus() {
        textViewArray.forEach { textView ->
            textView.setBackgroundResource(R.drawable.shape_car_number_nor)
        }
    }

    /**
     * 尝试提交车牌号
     */
    override fun tryConfirm(numbers: Array<String>): Boolean {
        // numbers must hold at least eight entries, since index 7 is read below in new-energy mode
        // or when checks are off.
        val buffer = StringBuffer()
        //检查是否填写完整
        for (i in 0 until 7) {
            // Boxes 0 to 6 must all be filled; the first empty one shows a toast and stops. In
            // fuel mode with checks on, a full result is 7 characters and box 7 is ignored.
            if (TextUtils.isEmpty(numbers[i])) {
                ToastUtils.showLong("请完成填写车牌号")
                return false
            } else {
                buffer.append(numbers[i])
            }
        }

        if (!dontCheckByType) {
            //新能源模式，则检查是否填写了8位数
            if (mode == MODE_NEW_ENERGY) {
                if (TextUtils.isEmpty(numbers[7])) {
                    ToastUtils.showLong("请完成填写车牌号")
                    return false
                } else {
                    buffer.append(numbers[7])
                }
            }
        } else {
            // With type checks off, an empty eighth box or its placeholder "新" adds nothing, so the
            // result is 7 or 8 characters.
            if (numbers[7] != "新")
                buffer.append(numbers[7])
        }


        // Receives the joined plate and current mode; true is returned even when no callback is
        // set.
        confirmCallback?.invoke(buffer.toString(), mode)
        return true
    }

    fun tryConfirmPlateNumber() {
        // Uses the text shown in all eight boxes.
        tryConfirm(textViewArray.map { it.text.toString() }.toTypedArray())
    }

    private val plateNumBuffer = StringBuilder()

    val plateNumber: String
        get() {
            // The shared builder is cleared on every read; the result joins all eight boxes
            // without any checks.
            plateNumBuffer.clear()
            textViewArray.forEach { tv ->
                plateNumBuffer.append(tv.text.toString())
            }
            return plateNumBuffer.toString()
        }

    /**
     * The modes reuse the car-type codes; the order of ids fixes the box indices, 0 for the
     * province and 1 to 7 for the rest.
     */
    companion object {
        /**
         * 输入模式：燃油车
         */
        const val MODE_FUEL_CAR = CAR_TYPE_FUEL
        /**
         * 输入模式：新能源车
         */
        const val MODE_NEW_ENERGY = CAR_TYPE_NEW_ENERGY

        /**
         * 共8个文本框，第一个为省份简称，后面7个为车牌组成
         */
        private val ids =
            arrayOf(
                R.id.area,
                R.id.number0,
                R.id.number1,
                R.id.number2,
                R.id.number3,
                R.id.number4,
                R.id.number5,
                R.id.number6
            )
    }
}
