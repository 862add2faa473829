package bradarel.api;

import static org.junit.Assert.*;

import bradarel.model.Article;
import bradarel.model.Media;
import bradarel.model.Medias;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Iterator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DiffbotAPITest {

	private HttpServer server_;
	private String query_;
	private int status_ = 200;
	private String body_;
	private final DiffbotAPI api_ = new DiffbotAPI("tok");

	@Before
	public void startServer() throws IOException {
		server_ = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server_.createContext("/api/article", exchange -> {
			query_ = exchange.getRequestURI().getRawQuery();
			final byte[] bytes = body_.getBytes("UTF-8");
			exchange.sendResponseHeaders(status_, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server_.start();
		System.setProperty("diffbot.api",
				"http://127.0.0.1:" + server_.getAddress().getPort() + "/api/article");
	}

	@After
	public void stopServer() {
		server_.stop(0);
	}

	@Test
	public void analyzeSendsOptionsAndReadsArticle() throws IOException {
		body_ = "{\"title\":\"T\",\"html\":\"<p>x</p>\",\"summary\":\"S\","
				+ "\"tags\":[\"a\",\"b\"],\"media\":[{\"link\":\"i.png\",\"type\":\"image\",\"primary\":true},"
				+ "{\"link\":\"v.mp4\",\"type\":\"video\",\"primary\":null}]}";
		final Article article = api_.article().extractFrom("http://x.org/a?b=c").asHtml().dontStripAds()
				.withTags().withComments().withSummary().withTimeout(5000).analyze();
		assertEquals("token=tok&url=http%3A%2F%2Fx.org%2Fa%3Fb%3Dc&html=true&dontStripAds=true"
				+ "&tags=true&comments=true&summary=true&timeout=5000", query_);
		assertEquals("T", article.getTitle());
		assertEquals("<p>x</p>", article.getHtml());
		assertEquals("S", article.getSummary());
		assertArrayEquals(new String[] {"a", "b"}, article.getTags());
		final Iterator<Media> media = article.getMedia().iterator();
		final Media first = media.next();
		assertEquals("i.png", first.getLink());
		assertTrue(first.isPrimary());
		assertFalse(media.next().isPrimary());
	}

	@Test(expected = IOException.class)
	public void httpErrorGivesIOException() throws IOException {
		status_ = 401;
		body_ = "{\"error\":\"Not authorized\",\"errorCode\":401}";
		api_.article().extractFrom("http://x.org").analyze();
	}

	@Test
	public void secondBuilderSendsNoOptionsAndMissingFieldsAreNull() throws IOException {
		api_.article().asHtml().withTags().withTimeout(10);
		body_ = "{\"media\":\"none\",\"title\":null}";
		final Article article = api_.article().extractFrom("u").analyze();
		assertEquals("token=tok&url=u", query_);
		assertNull(article.getTitle());
		assertNull(article.getHtml());
		assertNull(article.getTags());
		assertFalse(article.getMedia().iterator().hasNext());
	}

	@Test
	public void mediasSkipsNullAndIteratesSnapshot() {
		final Medias medias = new Medias();
		medias.add(null);
		medias.add(new Media("a", "image", true));
		for (Media media : medias) {
			medias.add(new Media("b", "image", false));
		}
		assertEquals(2, medias.get().size());
	}
}
