/*
 * Declares one void method that injects dependencies into a PortalFragment.
 */
package com.pelvivio.smartparking.page.portal;

public interface PortalFragment_GeneratedInjector {
  void injectPortalFragment(PortalFragment portalFragment);
}
