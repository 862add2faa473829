package bradarel.model;

/**
 * An image or video found in an article.
 */
public class Media {

	private final String link_;
	private final String type_;
	private final boolean primary_;

	public Media(String link, String type, boolean primary) {
		link_ = link;
		type_ = type;
		primary_ = primary;
	}

	public String getLink() {
		return link_;
	}

	public String getType() {
		return type_;
	}

	public boolean isPrimary() {
		return primary_;
	}

	@Override
	public String toString() {
		return type_ + " " + link_ + (primary_ ? " (primary)" : "");
	}
}
