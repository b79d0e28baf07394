/*
 * Declares the one method that an implementing component calls to inject a ScaffoldActivity.
 */
package com.pelvivio.smartparking.page.scaffold;

public interface ScaffoldActivity_GeneratedInjector {
  void injectScaffoldActivity(ScaffoldActivity scaffoldActivity);
}
