/*
 * Declares one method taking a SubscriptFragment, for an injector to implement.
 */
package com.mh.adblock.ui.fragment;

public interface SubscriptFragment_GeneratedInjector {
  void injectSubscriptFragment(SubscriptFragment subscriptFragment);
}
