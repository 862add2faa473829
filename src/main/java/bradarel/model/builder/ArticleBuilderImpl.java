package bradarel.model.builder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import bradarel.api.ArticleBuilder;
import bradarel.model.Article;
import bradarel.model.Media;
import bradarel.model.Medias;
import bradarel.type.json.ArticleJsonDeserializer;
import bradarel.type.json.MediaJsonDeserializer;
import bradarel.type.json.MediasJsonDeserializer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the options of one article request and sends it as an HTTP GET.
 */
public class ArticleBuilderImpl implements ArticleBuilder {

	/* The endpoint used unless the system property diffbot.api names another */
	private static final String API_URL = "http://www.diffbot.com/api/article";

	private static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(Article.class, new ArticleJsonDeserializer())
			.registerTypeAdapter(Medias.class, new MediasJsonDeserializer())
			.registerTypeAdapter(Media.class, new MediaJsonDeserializer())
			.create();

	private final String token_;
	private String url_;
	private final Map<String, String> options_ = new LinkedHashMap<String, String>();

	public ArticleBuilderImpl(String token) {
		token_ = token;
	}

	@Override
	public ArticleBuilder extractFrom(String url) {
		url_ = url;
		return this;
	}

	@Override
	public ArticleBuilder asHtml() {
		return option("html", "true");
	}

	@Override
	public ArticleBuilder dontStripAds() {
		return option("dontStripAds", "true");
	}

	@Override
	public ArticleBuilder withTags() {
		return option("tags", "true");
	}

	@Override
	public ArticleBuilder withComments() {
		return option("comments", "true");
	}

	@Override
	public ArticleBuilder withSummary() {
		return option("summary", "true");
	}

	@Override
	public ArticleBuilder withTimeout(long millis) {
		return option("timeout", String.valueOf(millis));
	}

	@Override
	public Article analyze() throws IOException {
		final StringBuilder query = new StringBuilder(System.getProperty("diffbot.api", API_URL))
				.append("?token=").append(token_).append("&url=").append(URLEncoder.encode(url_, "UTF-8"));
		for (Map.Entry<String, String> option : options_.entrySet()) {
			query.append('&').append(option.getKey()).append('=').append(option.getValue());
		}
		// An HTTP error answer makes openStream() throw IOException.
		try (Reader reader = new InputStreamReader(new URL(query.toString()).openStream(), "UTF-8")) {
			return GSON.fromJson(reader, Article.class);
		}
	}

	private ArticleBuilder option(String name, String value) {
		options_.put(name, value);
		return this;
	}
}
