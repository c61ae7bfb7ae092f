// Stand-in for the ad service's mediation adapter.
package app.lifecycle;

public abstract class kg
{
	public Object g;

	public abstract void a(Object g);
}
