/*
 * This subclass adds no members; WeChat delivers pay results to this class name.
 */
package com.pelvivio.smartparking.wxapi

class WXPayEntryActivity : WxApiEventActivity()
