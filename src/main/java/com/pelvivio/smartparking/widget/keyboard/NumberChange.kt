package com.pelvivio.smartparking.widget.keyboard

/**
 * 车牌内 车牌号使用ET代替 此处ET增加焦点监听 切换键盘行为
 */
interface NumberChange {
    /**
     * Called on slot focus change, with the slot index and the current characters.
     */
    fun numberFocusChangeListener(index: Int, numbers: Array<String>)
}
