/*
 * Callback that receives a request code, a response code, a reason and a result bundle.
 */
package app.challenges.widgets;

import android.os.Bundle;

public interface OnResultListener {
    void onResult(int requestCode, int responseCode, int reason, Bundle result);
}
