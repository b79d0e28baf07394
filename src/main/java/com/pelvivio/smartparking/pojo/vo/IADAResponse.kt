/*
 * Generic contract exposing one read-only result of type T, so callers can read the payload
 * without knowing the implementing class.
 */
package com.pelvivio.smartparking.pojo.vo

interface IADAResponse<T> {
  val result: T
}
