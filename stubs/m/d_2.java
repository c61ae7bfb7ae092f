// Stand-in for the ad service's unused marker.
package m;

public class d_2
{
}
