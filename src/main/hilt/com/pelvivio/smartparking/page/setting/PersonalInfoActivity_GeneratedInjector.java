/*
 * Declares the one method that an implementing component calls to inject a PersonalInfoActivity.
 */
package com.pelvivio.smartparking.page.setting;

public interface PersonalInfoActivity_GeneratedInjector {
  void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity);
}
