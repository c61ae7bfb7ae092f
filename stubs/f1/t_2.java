// Stand-in for the ad service's overlay view host.
package f1;

import android.view.View;

public interface t_2
{
	void B(View v);
	void n(View v);
}
