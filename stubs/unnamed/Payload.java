// Stand-in for a library's list item value (ActionTask kind 7) as the recovered sources call it.
package unnamed;

public class Payload {
}
