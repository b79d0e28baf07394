/*
 * Declares the one method that an implementing component calls to inject a SplashscreenActivity.
 */
package com.pelvivio.smartparking.page.scaffold;

public interface SplashscreenActivity_GeneratedInjector {
  void injectSplashscreenActivity(SplashscreenActivity splashscreenActivity);
}
