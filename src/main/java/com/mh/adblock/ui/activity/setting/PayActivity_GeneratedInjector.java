/*
 * Declares one method taking a PayActivity, for an injector to implement.
 */
package com.mh.adblock.ui.activity.setting;

public interface PayActivity_GeneratedInjector {
  void injectPayActivity(PayActivity payActivity);
}
