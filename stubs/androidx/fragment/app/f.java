// Stand-in for the R8-renamed androidx.fragment.app class (a fragment container's SpecialEffectsController) the recovered sources call as androidx.fragment.app.f: it hands on to the served one.
package androidx.fragment.app;

public class f {
    private final SpecialEffectsController controller;

    public f(SpecialEffectsController controller) {
        this.controller = controller;
    }

    /** Runs the pending operations. */
    public void d() {
        controller.executePendingOperations();
    }
}
