// Stand-in for androidx.compose.foundation.layout.ColumnScope (a card's content receiver) as the recovered sources call it.
package unnamed;

public final class ContentScope {
    static final ContentScope INSTANCE = new ContentScope();

    private ContentScope() {
    }
}
