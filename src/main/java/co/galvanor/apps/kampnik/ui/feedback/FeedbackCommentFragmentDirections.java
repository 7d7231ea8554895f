/*
 * Supplies the single navigation action from the comment screen to the submit screen; it carries
 * only the action id and no arguments.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

public class FeedbackCommentFragmentDirections {
  @NonNull
  public static NavDirections actionFeedbackCommentFragmentToFeedbackSubmitFragment() {
    return new ActionOnlyNavDirections(R.id.action_feedbackCommentFragment_to_feedbackSubmitFragment);
  }
}
