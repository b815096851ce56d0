/*
 * Callback interface that receives a result-callback task through onResult.
 */
package unnamed;

public interface ResultListener2 {

    void onResult(ResultCallback2 task);
}
