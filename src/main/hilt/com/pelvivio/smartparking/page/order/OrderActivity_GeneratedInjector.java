/*
 * Declares one void method that injects dependencies into an OrderActivity.
 */
package com.pelvivio.smartparking.page.order;

public interface OrderActivity_GeneratedInjector {
  void injectOrderActivity(OrderActivity orderActivity);
}
