// Stand-in for the ad service's listener.
package app.lifecycle;

public class l40
{
}
