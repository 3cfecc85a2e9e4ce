/*
 * Declares one method taking an AddFilterActivity, for an injector to implement.
 */
package com.mh.adblock.ui.activity.setting;

public interface AddFilterActivity_GeneratedInjector {
  void injectAddFilterActivity(AddFilterActivity addFilterActivity);
}
