/*
 * Pairs an Android Context with untyped probe parameters; both are fixed at construction.
 */
package core;

import android.content.Context;

public class ProbeTask {
    public final Context context;
    public final Object params;

    public ProbeTask(Context context, Object params) {
        this.context = context;
        this.params = params;
    }
}
