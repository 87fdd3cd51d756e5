/*
 * Helpers over the header rows of a table. countHeader keeps, in document order, each tr for which
 * tool2.contains reports th. countTh maps such a list to the number of th in each row, so the two
 * lists line up index by index.
 */
package ElvaRo.tablev2;

import ElvaRo.JsoupToolkit;
import ElvaRo.MainToolkit;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

class GetInfo {

	MainToolkit tool = new MainToolkit();
	JsoupToolkit tool2 = new JsoupToolkit();

	public ArrayList<Integer> countTh(ArrayList<Object> trs) {
		ArrayList<Integer> out = new ArrayList<Integer>();
		for (int i = 0; i < trs.size(); i++) {
			// Entries are cast to Element, so any other object in the list throws
			// ClassCastException; th in tables nested inside the row are counted too.
			out.add(((Element) trs.get(i)).select("th").size());
		}
		return out;
	}

	public ArrayList<Object> countHeader(Element table) {
		ArrayList<Object> out = new ArrayList<Object>();
		for (Element tr : table.select("tr")) {
			if (tool2.contains(tr, "th")) {
				out.add(tr);
			}
		}
		return out;
	}

	public void validateHeaders(ArrayList<Object> hardObject) {
		int size_ = (int) hardObject.get(0);
		
	}

}
