/*
 * Turns a JSONArray into an ArrayList of strings.
 */
package airport.api.util;

import org.json.JSONArray;

import java.util.ArrayList;

public final class JsonUtil {

	private JsonUtil() {
	}

	public static ArrayList<String> toStringList(JSONArray array) {
		ArrayList<String> list = new ArrayList<String>();
		// A null array gives an empty list, and each element becomes its optString text.
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optString(i));
		return list;
	}
}
