// Stand-in for a Google Mobile Ads message sink as the recovered sources call it.
package unnamed;

public interface MessageSink {
    void send(String message, Object extras);
}
