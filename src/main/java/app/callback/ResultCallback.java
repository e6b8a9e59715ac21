/*
 * Callback interface that receives a single ResultData through onResult.
 */
package app.callback;

import results.ResultData;

public interface ResultCallback {
    void onResult(ResultData result);
}
