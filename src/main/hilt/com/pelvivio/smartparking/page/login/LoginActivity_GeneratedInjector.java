/*
 * Entry point through which a Dagger component injects a LoginActivity's dependencies.
 */
package com.pelvivio.smartparking.page.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
