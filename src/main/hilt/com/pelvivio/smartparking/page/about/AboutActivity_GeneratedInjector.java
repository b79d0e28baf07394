/*
 * Declares the hook Hilt calls to fill AboutActivity's injected fields.
 */
package com.pelvivio.smartparking.page.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
