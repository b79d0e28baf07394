/*
 * Declares the one method that an implementing component calls to inject a GuideActivity.
 */
package com.pelvivio.smartparking.page.scaffold;

public interface GuideActivity_GeneratedInjector {
  void injectGuideActivity(GuideActivity guideActivity);
}
