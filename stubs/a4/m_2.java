// Stand-in for the ad service's service registry.
package a4;

import com.google.android.gms.ads.internal.util.h_2;

public class m_2
{
	public static m_2 B = new m_2();
	public h_2 c = new h_2();
}
