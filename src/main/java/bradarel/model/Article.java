package bradarel.model;

/**
 * An article as the API extracted it; fields the answer left out are null.
 */
public class Article {

	private final String title_;
	private final String text_;
	private final String date_;
	private final String author_;
	private final Medias media_;
	private final String xpath_;
	private final String icon_;
	private final String url_;
	private final String resolvedUrl_;
	private String html_;
	private String[] tags_;
	private String summary_;

	public Article(String title, String text, String date, String author, Medias media,
			String xpath, String icon, String url, String resolvedUrl) {
		title_ = title;
		text_ = text;
		date_ = date;
		author_ = author;
		media_ = media;
		xpath_ = xpath;
		icon_ = icon;
		url_ = url;
		resolvedUrl_ = resolvedUrl;
	}

	public String getTitle() {
		return title_;
	}

	public String getText() {
		return text_;
	}

	public String getDate() {
		return date_;
	}

	public String getAuthor() {
		return author_;
	}

	public Medias getMedia() {
		return media_;
	}

	public String getXpath() {
		return xpath_;
	}

	public String getIcon() {
		return icon_;
	}

	public String getUrl() {
		return url_;
	}

	public String getResolvedUrl() {
		return resolvedUrl_;
	}

	public String getHtml() {
		return html_;
	}

	public void setHtml(String html) {
		html_ = html;
	}

	public String[] getTags() {
		return tags_;
	}

	public void setTags(String[] tags) {
		tags_ = tags;
	}

	public String getSummary() {
		return summary_;
	}

	public void setSummary(String summary) {
		summary_ = summary;
	}
}
