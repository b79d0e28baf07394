// Stand-in for the support library's Fragment (com.android.support), which ARouter 1.5.2 names: its compiler
// looks the type up while it builds the route tables, and its navigation checks a fragment route against it.
// The app's own fragments are AndroidX ones.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
