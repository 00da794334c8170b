/*
 * Pairs two public, unsynchronized hash maps that callers share and change directly.
 */
package icons;

import java.util.HashMap;

public class NamedMaps {
	public final HashMap primaryMap = new HashMap();;
	public final HashMap secondaryMap = new HashMap();
}
