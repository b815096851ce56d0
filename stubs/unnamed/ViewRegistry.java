// Stand-in for the Google Mobile Ads overlay view registry as the recovered sources call it.
package unnamed;

public final class ViewRegistry {
}
