/*
 * Declares one method taking a FilterFragment, for an injector to implement.
 */
package com.mh.adblock.ui.fragment;

public interface FilterFragment_GeneratedInjector {
  void injectFilterFragment(FilterFragment filterFragment);
}
