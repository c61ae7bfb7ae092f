// Stand-in for the ad service's native ad builder.
package x3;

public class m_2
{
}
