// Stand-in for coil.size.Scale as the recovered sources call it.
package unnamed;

public enum ScaleMode {
    FIT
}
