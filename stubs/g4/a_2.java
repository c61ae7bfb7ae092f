// Stand-in for the ad service's media type.
package g4;

public enum a_2
{
	DISPLAY, VIDEO, UNKNOWN
}
