// Stand-in for the ad service's touch callback.
package app.lifecycle;

import android.view.MotionEvent;

public interface x1_2
{
	void h0(MotionEvent e);
}
