/*
 * Declares one method taking a MineActivity, for an injector to implement.
 */
package com.mh.adblock.ui.activity.setting;

public interface MineActivity_GeneratedInjector {
  void injectMineActivity(MineActivity mineActivity);
}
