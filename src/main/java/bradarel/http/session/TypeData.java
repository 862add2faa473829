package bradarel.http.session;

/**
 * Content types for data sent in HTTP requests.
 */
public enum TypeData {

	JSON("application/json"),

	FORM_URL_ENCODED("application/x-www-form-urlencoded");

	private final String mimeType_;

	/**
	 * Each constant carries its MIME type string, returned unchanged by mimeType().
	 */
	TypeData(String mime) {
		mimeType_ = mime;
	}

	/* Mime Type of this enum constant */
	public String mimeType() {
		return mimeType_;
	}
}
