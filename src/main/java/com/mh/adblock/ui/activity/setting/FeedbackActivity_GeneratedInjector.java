/*
 * Declares one method taking a FeedbackActivity, for an injector to implement.
 */
package com.mh.adblock.ui.activity.setting;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
