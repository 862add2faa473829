/*
 * Fluent configuration of an article request: each option returns the builder so calls can be
 * chained, and analyze() produces the Article.
 */
package bradarel.api;

import bradarel.model.Article;

import java.io.IOException;

public interface ArticleBuilder {

	ArticleBuilder extractFrom(String url);

	ArticleBuilder asHtml();

	ArticleBuilder dontStripAds();

	ArticleBuilder withTags();

	ArticleBuilder withComments();

	ArticleBuilder withSummary();

	ArticleBuilder withTimeout(long millis);

	Article analyze() throws IOException;

}
