/*
 * Turns one JSON object into a Media using its link, type and primary fields.
 */
package bradarel.type.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import bradarel.model.Media;
import bradarel.type.json.util.JsonUtil;

import java.lang.reflect.Type;

public class MediaJsonDeserializer
        implements JsonDeserializer<Media> {

    @Override
    public Media deserialize(JsonElement json,
                             Type typeOfT,
                             JsonDeserializationContext context)
            throws JsonParseException {

        final JsonObject jsonObject = (JsonObject) json;

        // Link and type are read directly, so a missing key throws NullPointerException. A missing
        // or null primary counts as false.
        return new Media(jsonObject.get("link").getAsString(),
                jsonObject.get("type").getAsString(),
                JsonUtil.asBoolean(jsonObject.get("primary"))
        );
    }

}
