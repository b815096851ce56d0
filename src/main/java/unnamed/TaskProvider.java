/*
 * Declares one method that hands a Play services Task to callers.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task getTask();
}
