/*
 * Reads each file listed by tool.scanDir for a directory, parses it as HTML and works through its
 * tables in document order. For each qualifying table, executeTable turns the td cells of the
 * first .columnnames element into th and collects the rows holding th through GetInfo. It then
 * hands two results to tool.k through send: first the th count of each collected row, then the
 * rows themselves.
 */
package ElvaRo.tablev2;

import ElvaRo.JsoupToolkit;
import ElvaRo.MainToolkit;

import java.io.File;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

class Core {

	MainToolkit tool = new MainToolkit();
	JsoupToolkit tool2 = new JsoupToolkit();
	GetInfo info = new GetInfo();

	public void start(String dir) {
		for (File curent : tool.scanDir(dir)) {
			iter(curent);
		}
		// Ends once every file is done, not after the first table.
		tool.exit();
	}

	public void iter(File input) {
		// A failure while reading, parsing or handling any table is printed and ends work on this
		// file only; start then goes on with the next file.
		try {
			String html = tool.read(input);
			Document doc = Jsoup.parse(html);
			Element body = doc.body();
			// i counts every table before the row test, nested tables included, so the first five
			// are always skipped; with seven tables, only the sixth and seventh can be handled.
			int i = 0;
			for (Element table : body.select("table")) {
				i++;
				if (tool2.contains(table, "tr") && i >= 6) {
					executeTable(table);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void executeTable(Element table) {
		// get(0) throws when the table has no .columnnames element; iter's catch then skips the
		// remaining tables of that file.
		Element header = table.select(".columnnames").get(0);
		// The renaming must come before countHeader, which keeps only rows holding th, so that the
		// .columnnames row is counted as a header.
		header.select("td").tagName("th");
		ArrayList<Object> bufer = info.countHeader(table);
		send(info.countTh(bufer));
		send(bufer);
	}

	private void send(Object o) {
		tool.k(o);
	}
}
