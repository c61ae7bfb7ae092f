// Stand-in for the ad service's URL builder.
package app.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class hc0
{
	// Puts the event e into each URL's {e}.
	public List<String> b(q90 r, k90 c, boolean z, String p, String e, List<String> urls)
	{
		List<String> out = new ArrayList<>();
		for (String u : urls)
			out.add(u.replace("{e}", e));
		return out;
	}
}
