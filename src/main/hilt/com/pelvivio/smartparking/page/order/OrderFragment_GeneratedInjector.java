/*
 * Declares one void method that injects dependencies into an OrderFragment.
 */
package com.pelvivio.smartparking.page.order;

public interface OrderFragment_GeneratedInjector {
  void injectOrderFragment(OrderFragment orderFragment);
}
