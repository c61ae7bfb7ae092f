// Stand-in for the ad service's loader service.
package app.lifecycle;

public interface h00
{
	af0 K6(Object o);
}
