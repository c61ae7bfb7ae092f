// Stand-in for the ad service's result.
package app.lifecycle;

public class q7_2
{
}
