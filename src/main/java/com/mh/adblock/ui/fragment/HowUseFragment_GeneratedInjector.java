/*
 * Declares one method taking a HowUseFragment, for an injector to implement.
 */
package com.mh.adblock.ui.fragment;

public interface HowUseFragment_GeneratedInjector {
  void injectHowUseFragment(HowUseFragment howUseFragment);
}
