/*
 * Provides an on-screen keyboard for entering a plate number one character per slot. Slot 0 uses
 * the province layout and every later slot uses the letter/number layout. Key presses reach
 * InternalKeyboardActionListener, which writes the key label into textArray at focusIndex, moves
 * focus and reports the array and the next focus to callback. Setting focusIndex switches mode,
 * which swaps the shown Keyboard, but only after onFinishInflate has created binding. show and
 * dismiss slide the view in or out and notify showCallback.
 */
package com.pelvivio.smartparking.widget.keyboard

import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntDef
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.databinding.ViewKeyboardCompositeBinding
import com.pelvivio.smartparking.util.getDp
import com.pelvivio.smartparking.util.pushBottomIn
import com.pelvivio.smartparking.util.pushBottomOut

class CarNumberKeyboard(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    private lateinit var binding: ViewKeyboardCompositeBinding

    var showCallback: ((isShow: Boolean) -> Unit)? = null

    /**
     * Assigning a listener pushes the current slots with focus 0 right away, so it starts in sync
     * without waiting for a key press.
     */
    var callback: Callback? = null
        set(value){
            field = value
            value?.onNumberReceive(textArray, 0)
        }

    private val provinceKeyboard by lazy { Keyboard(context, R.xml.province_keyboard) }

    private val letterNumberKeyboard by lazy { Keyboard(context, R.xml.letter_number_keyboard) }

    private var keyboard: Keyboard? = null
        set(value) {
            field = value
            binding.keyboardView.keyboard = value
        }

    /**
     * Lowering the limit clears every slot from the new limit onward and pulls focus back inside
     * it. For example, a limit of 7 with focus 7 clears textArray[7] and sets focus to 6.
     */
    var textArraySizeLimit = 8
            set(value) {
                field = value
                if (value < textArray.size && value <= textArray.lastIndex) {
                    for (index in value..textArray.lastIndex) textArray[index] = ""
                }
                if (focusIndex > textArraySizeLimit - 1) focusIndex = textArraySizeLimit - 1
                callback?.onNumberReceive(textArray, focusIndex)
            }

    private var textArray = Array<String>(8) { "" }

    var initialDismiss = false

    /**
     * Each assignment, even of the same value, resets mode and so reloads the matching layout.
     */
    private var focusIndex = 0
        set(value) {
            field = value
            mode = if (focusIndex == 0) MODE_PROVINCE else MODE_LETTER_NUMBER
        }

    @Mode
    private var mode = MODE_PROVINCE
        set(@Mode value) {
            field = value
            inflateKeyboardRes(value)
        }

    /**
     * binding only exists from here on, so earlier mode changes are skipped by inflateKeyboardRes
     * and the layout is loaded explicitly below.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewKeyboardCompositeBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.keyboardView.isEnabled = true
        binding.keyboardView.isPreviewEnabled = false
        binding.keyboardView.setOnKeyboardActionListener(InternalKeyboardActionListener())
        binding.confirmKeyboard.setOnClickListener {
            dismiss()
        }
        elevation = getDp(2f)
        inflateKeyboardRes(mode)
        // Pre-fills slot 0 with the first key label of the current layout, which is the province
        // layout by default.
        textArray[0] = keyboard?.keys?.getOrNull(0)?.label?.toString().orEmpty()
        callback?.onNumberReceive(textArray, 0)
        if (initialDismiss) dismiss()
    }

    fun show() {
        // Repeated show calls do nothing while the view is visible, but dismiss has no such check
        // and notifies showCallback every time.
        if (visibility == VISIBLE) return
        showCallback?.invoke(true)
        pushBottomIn()
    }

    fun dismiss() {
        showCallback?.invoke(false)
        pushBottomOut {}
    }

    fun setKeyboardForIndex(index: Int) {
        show()
        focusIndex = index
        mode = if (index == 0) MODE_PROVINCE else MODE_LETTER_NUMBER
        callback?.onNumberReceive(textArray, focusIndex)
    }

    /**
     * Each character fills one slot starting at 0. Focus does not move and callback is not
     * notified here.
     */
    fun attachText(plateNum: String) {
        for (i in textArray.indices) {
            textArray[i] = ""
        }
        for ((i, char) in plateNum.withIndex()) {
            textArray[i] = char.toString()
        }
    }

    private fun inflateKeyboardRes(@Mode mode: Int) {
        // Called from the mode setter before inflation, when there is no KeyboardView to update
        // yet.
        if (!this::binding.isInitialized) return
        keyboard = (if (mode == MODE_PROVINCE) provinceKeyboard else letterNumberKeyboard)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.keyboardView.closing()
    }

    private inner class InternalKeyboardActionListener : KeyboardView.OnKeyboardActionListener {

        override fun onPress(primaryCode: Int) {

        }

        override fun onRelease(primaryCode: Int) {

        }

        /**
         * Finds the pressed key in the current layout by its first code and ignores codes that are
         * not found.
         */
        override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
            val _keyboard = keyboard ?: return
            val keys = _keyboard.keys ?: return
            val key = keys.firstOrNull {
                it.codes[0] == primaryCode
            } ?: return

            // A modifier key acts as backspace. It clears the current slot, steps back one, for
            // example from focus 3 to 2, and returns before the forward step.
            if (key.modifier) {
                textArray[focusIndex] = ""
                if (focusIndex > 0){
                    focusIndex -= 1
                }
                callback?.onNumberReceive(textArray, focusIndex)
                return
            } else {
                val label = key.label ?: return
                textArray[focusIndex] = label.toString()
            }
            // Focus stops at the last allowed slot. With a limit of 8, typing at slot 7 keeps
            // focus at 7, so later keys overwrite that slot.
            if (focusIndex < textArraySizeLimit - 1) {
                focusIndex += 1
            }
            callback?.onNumberReceive(textArray, focusIndex)
        }

        override fun onText(text: CharSequence?) {

        }

        override fun swipeLeft() {

        }

        override fun swipeRight() {

        }

        override fun swipeUp() {

        }

        override fun swipeDown() {

        }
    }

    companion object {
        const val MODE_PROVINCE = 1
        const val MODE_LETTER_NUMBER = 2

        @IntDef(value = [MODE_PROVINCE, MODE_LETTER_NUMBER])
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Mode
    }

    interface Callback {
        fun tryConfirm(numbers: Array<String>): Boolean

        /**
         * Receives the whole slot array after each change, along with the slot that should take
         * focus next.
         */
        fun onNumberReceive(numbers: Array<String>, nextFocusIndex: Int)
    }

}
