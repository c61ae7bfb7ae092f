// Stand-in for the ad service's flag reader.
package app.lifecycle;

import u4.p_2;

public class tx0
{
	public static tx0 j = new tx0();
	public r f = new r();

	public static class r
	{
		public <T> T a(p_2<T> flag)
		{
			return flag.v;
		}
	}
}
