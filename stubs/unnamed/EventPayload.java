// Stand-in for a media3 analytics event payload as the recovered sources call it.
package unnamed;

public class EventPayload {
}
