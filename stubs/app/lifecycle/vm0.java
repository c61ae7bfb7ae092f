// Stand-in for the ad service's lazy provider.
package app.lifecycle;

public interface vm0
{
	Object get();
}
