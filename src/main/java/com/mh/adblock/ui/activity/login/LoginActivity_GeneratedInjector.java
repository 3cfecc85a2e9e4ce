/*
 * Declares one method taking a LoginActivity, for an injector to implement.
 */
package com.mh.adblock.ui.activity.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
