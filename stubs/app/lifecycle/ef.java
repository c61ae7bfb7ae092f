// Stand-in for the ad service's request loader.
package app.lifecycle;

public interface ef
{
	af0 x(com.google.android.gms.internal.ads.d0_2 request);
}
