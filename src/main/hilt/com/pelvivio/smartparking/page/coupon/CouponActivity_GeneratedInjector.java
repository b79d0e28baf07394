/*
 * Entry point through which a Dagger component injects a CouponActivity's dependencies.
 */
package com.pelvivio.smartparking.page.coupon;

public interface CouponActivity_GeneratedInjector {
  void injectCouponActivity(CouponActivity couponActivity);
}
