/*
 * Hands one jsoup table element to a new tablev2 parser and returns its JSON, which is null when
 * that parser fails.
 */
package ElvaRo;

import org.json.simple.JSONObject;
import org.jsoup.nodes.Element;

public class TableParser {

	public JSONObject convert(Element table) {
		ElvaRo.tablev2.TableParser tab = new ElvaRo.tablev2.TableParser(table);
		return tab.start();
	}

}
