package bradarel.type.json.util;

import com.google.gson.JsonElement;

public final class JsonUtil {

	private JsonUtil() {
		throw new UnsupportedOperationException();
	}

	public static String asString(JsonElement jsonElement) {
		// A missing or null field yields null instead of throwing.
		return (jsonElement != null && !jsonElement.isJsonNull()) ? jsonElement.getAsString() : null;
	}

	public static boolean asBoolean(JsonElement jsonElement) {
		// A missing or null field counts as false.
		return jsonElement != null && !jsonElement.isJsonNull() && jsonElement.getAsBoolean();
	}
}
