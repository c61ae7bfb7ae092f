// Stand-in for the ad service's value.
package app.lifecycle;

public class i6_2
{
}
