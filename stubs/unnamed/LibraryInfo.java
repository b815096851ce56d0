// Stand-in for media3's MediaLibraryInfo as the recovered sources call it.
package unnamed;

public final class LibraryInfo {
    public static final String tag = "media3";

    private LibraryInfo() {
    }
}
