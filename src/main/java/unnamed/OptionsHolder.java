/*
 * Pairs an option list's value strings with the callback that receives the chosen value; both are
 * fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * State of an option list whose items StyleClickListener kind 2 reports: the labels' values and the
 * callback that receives the tapped one. Nothing in this build lists options this way any more.
 */
public final class OptionsHolder {
    public final Function1 callback;
    public final String[] values;

    public OptionsHolder(Function1 callback, String[] values) {
        this.callback = callback;
        this.values = values;
    }
}
