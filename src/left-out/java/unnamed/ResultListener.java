/*
 * Callback that receives a result's source together with its data.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultSource source, ResultData data);
}
