/*
 * Completes the in-app review request: once Play's ReviewManager returns a ReviewInfo, the same
 * manager launches the review flow on the main activity.
 */
package unnamed;

import android.util.Log;

import com.garlevel.edgelighting.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/** Kind 7: the review request of the 10th launch; Play shows its review card if it can. */
public final class ReviewFlowListener implements OnCompleteListener {
    public final byte kind;
    public final ReviewManager reviewManager;
    public final MainActivity activity;

    public ReviewFlowListener(ReviewManager reviewManager, MainActivity activity, byte kind) {
        this.kind = kind;
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Only kind 7 exists; any other value throws before the task is read.
        if (this.kind != 7) throw new IllegalStateException("Unknown review kind " + this.kind);
        // A failed request is only logged as a warning, and nothing is shown.
        if (!task.isSuccessful()) {
            Log.w("MainActivity", "Review flow request failed", task.getException());
            return;
        }
        // The review flow needs a live activity, so it is skipped if the screen closed while the
        // request was running.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
    }
}
