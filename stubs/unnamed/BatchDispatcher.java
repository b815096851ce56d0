// Stand-in for a library batch dispatcher as the recovered sources call it.
package unnamed;

import java.util.ArrayList;

public final class BatchDispatcher {
    public static void dispatch(int kind, ArrayList batch) {
        for (Object item : batch) {
            if (item instanceof Runnable) {
                ((Runnable) item).run();
            }
        }
    }
}
