// Stand-in for androidx.compose.runtime.MovableContentStateReference as the recovered sources call it.
package unnamed;

public class MovableContentReference {
}
