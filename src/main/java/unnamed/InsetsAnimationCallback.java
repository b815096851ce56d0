/*
 * Bridges platform window-insets animation callbacks to an InsetsConfig. Each platform animation
 * maps to one InsetsAnimationState, which is created the first time that animation is seen and
 * kept in animationMap until onEnd. As a result, onPrepare, onStart, onProgress and onEnd for the
 * same animation all hand config the same state object. onProgress refreshes the fraction of each
 * running animation and passes config a read-only view of a reused list.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public ArrayList animationList;
    public final HashMap animationMap = new HashMap();
    public List publicAnimations;
    public final InsetsConfig config;

    public InsetsAnimationCallback(InsetsConfig insetsConfig) {
        // continuous selects dispatch mode 1, DISPATCH_MODE_CONTINUE_ON_SUBTREE, and otherwise 0,
        // DISPATCH_MODE_STOP.
        super(insetsConfig.continuous ? 1 : 0);
        this.config = insetsConfig;
    }

    public final InsetsAnimationState getAnimationState(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap hashMap = this.animationMap;
        InsetsAnimationState animationState = (InsetsAnimationState) hashMap.get(windowInsetsAnimation);
        if (animationState == null) {
            // The impl wrapper holds the platform animation, so later fraction updates reach this
            // state.
            animationState = new InsetsAnimationState(0, null, 0L);
            animationState.impl = new AnimationCompatImpl(windowInsetsAnimation);
            hashMap.put(windowInsetsAnimation, animationState);
        }
        return animationState;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.config.onEnd(getAnimationState(windowInsetsAnimation));
        // Removed only after config.onEnd has seen the state; without this the map would keep
        // every finished animation.
        this.animationMap.remove(windowInsetsAnimation);
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        this.config.onPrepare(getAnimationState(windowInsetsAnimation));
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList arrayList = this.animationList;
        // The list and its unmodifiable view are made once and then cleared on each frame, so
        // config gets the same list object every frame.
        if (arrayList == null) {
            ArrayList arrayList2 = new ArrayList(list.size());
            this.animationList = arrayList2;
            this.publicAnimations = Collections.unmodifiableList(arrayList2);
        } else {
            arrayList.clear();
        }
        // Walks from the last animation down, so animationList holds the states in reverse
        // platform order: [a, b] becomes [state b, state a].
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            InsetsAnimationState animationState = getAnimationState(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            animationState.impl.setFraction(fraction);
            this.animationList.add(animationState);
        }
        // The result of config.onProgress is converted back to platform WindowInsets below.
        InsetsCallback insetsCallbackWrap = InsetsCallback.wrap(null, windowInsets);
        List list2 = this.publicAnimations;
        return this.config.onProgress(insetsCallbackWrap, list2).toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationState animationState = getAnimationState(windowInsetsAnimation);
        TypedHolder typedHolderOnStart = this.config.onStart(animationState, new TypedHolder(bounds));
        BoundsFactory.prepare();
        // The two holders that config returns are turned into Insets to build the Bounds handed
        // back to the platform.
        return BoundsFactory.create(((InsetsHolder) typedHolderOnStart.primary).toInsets(), ((InsetsHolder) typedHolderOnStart.secondary).toInsets());
    }
}
