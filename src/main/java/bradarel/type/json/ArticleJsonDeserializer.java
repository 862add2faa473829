/*
 * Builds an Article from a Gson JSON object. Scalar fields are read through JsonUtil, so missing
 * or null keys become null. The media and tags fields are passed back to the Gson context so their
 * own deserializers handle them.
 */
package bradarel.type.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import bradarel.model.Article;
import bradarel.model.Medias;
import bradarel.type.json.util.JsonUtil;

import java.lang.reflect.Type;

public class ArticleJsonDeserializer
        implements JsonDeserializer<Article> {

    @Override
    public Article deserialize(JsonElement json,
                               Type typeOfT,
                               JsonDeserializationContext context)
            throws JsonParseException {

        // The cast throws ClassCastException when the element is not a JSON object.
        final JsonObject jsonObject = (JsonObject) json;

        // Arguments follow the constructor's fixed order; media is decoded by whichever
        // deserializer the context has registered for Medias.
        final Article article =
                new Article(JsonUtil.asString(jsonObject.get("title")),
                        JsonUtil.asString(jsonObject.get("text")),
                        JsonUtil.asString(jsonObject.get("date")),
                        JsonUtil.asString(jsonObject.get("author")),
                        context.deserialize(jsonObject.get("media"),
                                Medias.class),
                        JsonUtil.asString(jsonObject.get("xpath")),
                        JsonUtil.asString(jsonObject.get("icon")),
                        JsonUtil.asString(jsonObject.get("url")),
                        JsonUtil.asString(jsonObject.get("resolved_url")));

        // Html, tags and summary are set after construction rather than passed in; html and
        // summary stay null when their keys are absent.
        article.setHtml(JsonUtil.asString(jsonObject.get("html")));
        article.setTags(context.deserialize(jsonObject.get("tags"),
                String[].class));
        article.setSummary(JsonUtil.asString(jsonObject.get("summary")));
        return article;
    }

}
