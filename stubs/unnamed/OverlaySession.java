// Stand-in for the Google Mobile Ads overlay session as the recovered sources call it.
package unnamed;

public final class OverlaySession {
    public ViewRegistry registry;
    public ProtoRecord record;
}
