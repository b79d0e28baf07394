/*
 * Declares one void method that injects dependencies into an OrderQueryActivity.
 */
package com.pelvivio.smartparking.page.order;

public interface OrderQueryActivity_GeneratedInjector {
  void injectOrderQueryActivity(OrderQueryActivity orderQueryActivity);
}
