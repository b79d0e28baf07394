/*
 * Declares one void method that injects dependencies into an OrderDetailNoSupportFragment.
 */
package com.pelvivio.smartparking.page.order;

public interface OrderDetailNoSupportFragment_GeneratedInjector {
  void injectOrderDetailNoSupportFragment(OrderDetailNoSupportFragment orderDetailNoSupportFragment);
}
