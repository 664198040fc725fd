/*
 * Shared by the request factories: request pairs its varargs into parallel key and value arrays,
 * and listOf builds the ArrayList type Gson needs to parse list data.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 各请求工厂共用：名字、data 的模型、键值对（键、值相间）。
 */
final class Api {

	private Api() {
	}

	static ServerRequest request(String name, Type model, String... keysAndValues) {
		// An odd count drops the last argument: five strings give two pairs.
		String[] keys = new String[keysAndValues.length / 2];
		String[] values = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = keysAndValues[2 * i];
			values[i] = keysAndValues[2 * i + 1];
		}
		ServerRequest request = new ServerRequest(name, keys, values);
		request.dataType = model;
		return request;
	}

	/** ArrayList&lt;item&gt; */
	static Type listOf(Type item) {
		return $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, item);
	}
}
