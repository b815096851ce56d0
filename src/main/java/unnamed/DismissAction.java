package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.ShimmerCardView;

import java.lang.ref.Reference;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final View topView;
    public final View bottomView;
    public final MainActivity activity;

    public DismissAction(View topView, View bottomView, MainActivity activity, byte kind) {
        this.kind = kind;
        this.topView = topView;
        this.bottomView = bottomView;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        byte b = this.kind;
        MainActivity mainActivity = this.activity;
        View view = this.bottomView;
        View view2 = this.topView;
        switch (b) {
            case 0:
                boolean z = MainActivity.isActive;
                if (view2 != null) {
                    ViewPropertyAnimator animate = view2.animate();
                    if (animate != null) {
                        ViewPropertyAnimator alpha = animate.alpha(1.0f);
                        if (alpha != null) {
                            ViewPropertyAnimator duration = alpha.setDuration(250L);
                            if (duration != null) {
                                duration.start();
                            }
                        }
                    }
                }
                if (view != null) {
                    ViewPropertyAnimator animate2 = view.animate();
                    if (animate2 != null) {
                        ViewPropertyAnimator alpha2 = animate2.alpha(1.0f);
                        if (alpha2 != null) {
                            ViewPropertyAnimator duration2 = alpha2.setDuration(250L);
                            if (duration2 != null) {
                                duration2.start();
                            }
                        }
                    }
                }
                Reference reference = SettingsActivity.activeInstance;
                if (reference != null) {
                    SettingsActivity settingsActivity = (SettingsActivity) reference.get();
                    if (settingsActivity != null) {
                        settingsActivity.setSettingsDimmed(false, true);
                    }
                }
                mainActivity.currentDialog = null;
                return;
            case 1:
                boolean z2 = MainActivity.isActive;
                if (view2 != null) {
                    ViewPropertyAnimator animate3 = view2.animate();
                    if (animate3 != null) {
                        ViewPropertyAnimator alpha3 = animate3.alpha(1.0f);
                        if (alpha3 != null) {
                            ViewPropertyAnimator duration3 = alpha3.setDuration(250L);
                            if (duration3 != null) {
                                duration3.start();
                            }
                        }
                    }
                }
                if (view != null) {
                    ViewPropertyAnimator animate4 = view.animate();
                    if (animate4 != null) {
                        ViewPropertyAnimator alpha4 = animate4.alpha(1.0f);
                        if (alpha4 != null) {
                            ViewPropertyAnimator duration4 = alpha4.setDuration(250L);
                            if (duration4 != null) {
                                duration4.start();
                            }
                        }
                    }
                }
                Reference reference2 = SettingsActivity.activeInstance;
                if (reference2 != null) {
                    SettingsActivity settingsActivity2 = (SettingsActivity) reference2.get();
                    if (settingsActivity2 != null) {
                        settingsActivity2.setSettingsDimmed(false, true);
                    }
                }
                mainActivity.currentDialog = null;
                return;
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) view2;
                ShimmerCardView shimmerCardView = (ShimmerCardView) view;
                boolean z3 = MainActivity.isActive;
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
                if (shimmerCardView != null) {
                    shimmerCardView.shimmerEnabled = false;
                    shimmerCardView.updateShimmer();
                }
                mainActivity.currentDialog = null;
                return;
        }
    }
}
