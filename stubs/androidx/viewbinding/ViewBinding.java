// Stand-in for androidx.databinding:viewbinding (served only from Google's repository, not from
// Maven Central): the interface that the hand-written binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
