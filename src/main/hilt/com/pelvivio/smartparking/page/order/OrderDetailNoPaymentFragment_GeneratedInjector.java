/*
 * Declares one void method that injects dependencies into an OrderDetailNoPaymentFragment.
 */
package com.pelvivio.smartparking.page.order;

public interface OrderDetailNoPaymentFragment_GeneratedInjector {
  void injectOrderDetailNoPaymentFragment(
      OrderDetailNoPaymentFragment orderDetailNoPaymentFragment);
}
