// Stand-in for the Google Mobile Ads script target as the recovered sources call it.
package unnamed;

public final class ScriptTarget {
    public Object holder;
}
