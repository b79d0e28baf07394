/*
 * Declares one void method that injects dependencies into an OrderDetailActivity.
 */
package com.pelvivio.smartparking.page.order;

public interface OrderDetailActivity_GeneratedInjector {
  void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity);
}
