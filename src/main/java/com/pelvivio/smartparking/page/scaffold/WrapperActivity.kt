package com.pelvivio.smartparking.page.scaffold

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of screens that set their own content and call initView themselves; unlike BaseActivity,
 * its onCreate runs none of the init steps.
 */
abstract class WrapperActivity : AppCompatActivity() {

    open fun initView() {
    }
}
