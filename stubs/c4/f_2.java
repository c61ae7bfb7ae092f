// Stand-in for the ad service's load callback.
package c4;

import app.lifecycle.zz;

public class f_2
{
	public zz a;

	public f_2(zz a)
	{
		this.a = a;
	}
}
