package com.pelvivio.smartparking.widget.keyboard

import android.content.Context
import android.util.AttributeSet

/**
 * The keyboard of view_keyboard_composite: the platform KeyboardView, which draws the keys of the
 * keyboard set on it and reports them to its OnKeyboardActionListener.
 */
class KeyboardView(context: Context, attrs: AttributeSet?) :
    android.inputmethodservice.KeyboardView(context, attrs)
