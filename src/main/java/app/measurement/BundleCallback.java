/*
 * Callback that receives a Bundle together with one String.
 */
package app.measurement;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle, String str);
}
