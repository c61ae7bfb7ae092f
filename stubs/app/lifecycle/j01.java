// Stand-in for the ad service's native content.
package app.lifecycle;

public class j01 extends v3.l_2
{
}
