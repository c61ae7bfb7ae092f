// Stand-in for the ad service's listener.
package app.lifecycle;

public interface yn
{
	void a();
	void b();
}
