// Stand-in for androidx.viewbinding (not served by Maven Central): the interface that every
// generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
