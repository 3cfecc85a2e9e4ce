/*
 * Declares one method taking a UseHelpActivity, for an injector to implement.
 */
package com.mh.adblock.ui.activity.setting;

public interface UseHelpActivity_GeneratedInjector {
  void injectUseHelpActivity(UseHelpActivity useHelpActivity);
}
