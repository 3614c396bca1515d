/*
 * Callback set for screen lifecycle events, including saving and restoring state through a Bundle.
 */
package app.lifecycle;

import android.os.Bundle;

public interface LifecycleListener {

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onRestoreInstanceState(Bundle bundle);

}
