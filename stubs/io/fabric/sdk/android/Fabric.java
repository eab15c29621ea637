// Stand-in for Fabric, which no registry here serves: it starts the kits it is given, and they
// report nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
