package bradarel.api;

import bradarel.model.builder.ArticleBuilderImpl;

/**
 * An entry point for Diffbot API
 *
 */
public final class DiffbotAPI {

	private final String token_;

	/**
	 * Creates an instance using the given API token.
	 */
	public DiffbotAPI(String token) {
		token_ = token;
	}

	/**
	 * Creates a builder for the article method Set diffbot options (formats,
	 * timeout, strip ads, get tags) and call the analyze() method to create
	 * Article.
	 *
	 * @return Created builder on success
	 */
	public ArticleBuilder article() {
		// Each call returns a new builder that shares only the token, so options set for one
		// request never carry into another.
		return new ArticleBuilderImpl(token_);
	}

	/**
	 * Create a new instance that can be configured with all the methods and
	 * properties of this class.
	 *
	 * @return A new DiffbotAPI instance
	 */
	public static DiffbotAPI newInstance(String token) {
		return new DiffbotAPI(token);
	}
}
