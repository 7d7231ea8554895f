/*
 * Factory methods for the two navigation actions that leave the feedback host screen. Each returns
 * directions that carry only an action id and no arguments.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

public class FeedbackHostFragmentDirections {
    @NonNull
    public static NavDirections actionFeedbackFragmentToFeedbackCommentFragment() {
        return new ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackCommentFragment);
    }

    @NonNull
    public static NavDirections actionFeedbackFragmentToFeedbackPoi() {
        return new ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedback_poi);
    }
}
