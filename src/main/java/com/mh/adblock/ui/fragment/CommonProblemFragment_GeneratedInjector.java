/*
 * Declares one method taking a CommonProblemFragment, for an injector to implement.
 */
package com.mh.adblock.ui.fragment;

public interface CommonProblemFragment_GeneratedInjector {
  void injectCommonProblemFragment(CommonProblemFragment commonProblemFragment);
}
