// Stand-in for the ad service's source.
package app.lifecycle;

public class xx
{
}
