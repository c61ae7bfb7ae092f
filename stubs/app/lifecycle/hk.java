// Stand-in for the ad service's bundle consumer.
package app.lifecycle;

import android.os.Bundle;

public interface hk
{
	void w5(Bundle b);
}
