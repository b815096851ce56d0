// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat as the recovered sources call it.
package unnamed;

public class ContentPayload {
    public InputContentHandle impl;
}
