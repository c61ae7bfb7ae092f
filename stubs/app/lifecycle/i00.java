// Stand-in for the ad service's JSON source.
package app.lifecycle;

import org.json.JSONObject;

public interface i00
{
	JSONObject g0();
}
