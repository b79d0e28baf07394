/*
 * Declares the one method that an implementing component calls to inject a SettingActivity.
 */
package com.pelvivio.smartparking.page.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
