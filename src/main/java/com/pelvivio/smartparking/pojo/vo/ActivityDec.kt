/*
 * Declares an empty class with no fields, members or body.
 */
package com.pelvivio.smartparking.pojo.vo

class ActivityDec
