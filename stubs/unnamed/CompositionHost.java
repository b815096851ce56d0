// Stand-in for a Compose composition host (DispatchTask kind 14) as the recovered sources call it.
package unnamed;

public class CompositionHost {
    public ComposerState composer;
}
