// Stand-in for the ad service's executor.
package app.lifecycle;

import java.util.concurrent.Executor;

public interface ze0 extends Executor
{
}
