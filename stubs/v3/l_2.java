// Stand-in for the ad service's media content.
package v3;

public class l_2
{
}
