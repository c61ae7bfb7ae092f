/*
 * Pairs a probe's ProbeOutput with the Context and parameters it ran with; all three are fixed at
 * construction.
 */
package core;

import android.content.Context;

import probe.ProbeOutput;

public class ProbeTaskResult {
    public final Context context;
    public final ProbeOutput output;
    public final Object params;

    public ProbeTaskResult(Context context, ProbeOutput output, Object params, Object unused) {
        this.context = context;
        this.output = output;
        this.params = params;
    }
}
