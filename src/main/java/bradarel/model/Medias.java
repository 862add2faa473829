/*
 * Collects Media items in a copy-on-write list, skipping nulls, and gives out read-only views for
 * reading and iteration.
 */
package bradarel.model;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Medias implements Iterable<Media> {

	private List<Media> medias_ = new CopyOnWriteArrayList<Media>();

	public Collection<Media> get() {
		return Collections.unmodifiableList(medias_);
	}

	@Override
	public Iterator<Media> iterator() {
		return get().iterator();
	}

	public void add(Media media) {
		// Null entries are dropped without error, so the list never holds null.
		if(media != null) {
			medias_.add(media);
		}
	}

	@Override
	public String toString() {
		return medias_.toString();
	}
}
