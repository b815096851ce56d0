// Stand-in for Guava's FutureCallback as the recovered sources call it.
package unnamed;

public interface ImpressionListener {
    void onSuccess(Object value);

    void onFailure(Throwable failure);
}
