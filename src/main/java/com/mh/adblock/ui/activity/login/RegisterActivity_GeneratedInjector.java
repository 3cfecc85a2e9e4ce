/*
 * Declares one method taking a RegisterActivity, for an injector to implement.
 */
package com.mh.adblock.ui.activity.login;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
