/*
 * Declares one void method that injects dependencies into an OrderDetailNoInfoFragment.
 */
package com.pelvivio.smartparking.page.order;

public interface OrderDetailNoInfoFragment_GeneratedInjector {
  void injectOrderDetailNoInfoFragment(OrderDetailNoInfoFragment orderDetailNoInfoFragment);
}
