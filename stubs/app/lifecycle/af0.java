// Stand-in for the ad service's future.
package app.lifecycle;

public interface af0
{
}
