package ElvaRo;

import org.jsoup.nodes.Element;

public class JsoupToolkit {

	/**
	 * True when element holds an element matching tag, e.g. a table holding a "tr".
	 */
	public boolean contains(Element element, String tag) {
		return !element.select(tag).isEmpty();
	}

}
