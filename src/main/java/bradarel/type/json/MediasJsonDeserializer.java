/*
 * Turns a JSON array into a Medias, decoding each element as a Media through the Gson context.
 */
package bradarel.type.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import bradarel.model.Media;
import bradarel.model.Medias;

import java.lang.reflect.Type;

public class MediasJsonDeserializer
        implements JsonDeserializer<Medias> {

    @Override
    public Medias deserialize(JsonElement json,
                              Type typeOfT,
                              JsonDeserializationContext context)
            throws JsonParseException {
        final Medias medias = new Medias();

        // Input that is not an array, such as a JSON null or an object, yields an empty Medias
        // rather than null.
        if (json instanceof JsonArray) {
            for (final JsonElement jsonElement : (JsonArray) json) {
                // Elements that decode to null are skipped by Medias.add.
                medias.add(context.deserialize(jsonElement, Media.class));
            }
        }
        return medias;
    }

}
