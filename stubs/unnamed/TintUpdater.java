// Stand-in for Material's end-icon tint refresher as the recovered sources call it.
package unnamed;

public interface TintUpdater {
    void updateTint();
}
