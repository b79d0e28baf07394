package com.pelvivio.smartparking.base

import android.app.Application

/**
 *  描述: 项目中所有Application子类的基类。
 */
open class BaseApplication : Application() {

}
