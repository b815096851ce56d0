// Stand-in for the options object a recovered Compose lambda constructor takes (not read) as the recovered sources call it.
package unnamed;

public final class Options {
}
