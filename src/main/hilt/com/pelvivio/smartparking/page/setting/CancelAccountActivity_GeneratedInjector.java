/*
 * Declares the one method that an implementing component calls to inject a CancelAccountActivity.
 */
package com.pelvivio.smartparking.page.setting;

public interface CancelAccountActivity_GeneratedInjector {
  void injectCancelAccountActivity(CancelAccountActivity cancelAccountActivity);
}
