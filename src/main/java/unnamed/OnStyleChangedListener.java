package unnamed;

/**
 * What an EdgeGlowView reports its style changes to; the ambient screen's ActivityRef is the one
 * implementation.
 */
public interface OnStyleChangedListener {
}
