/*
 * Checks how TableParser turns a jsoup table into JSON under the key "TABLE": one array per data
 * row, each cell a one-key object named by its column header, with stacked header rows nesting
 * outer to inner and a rowspan cell repeated in each row it spans.
 */
package ElvaRo;

import static org.junit.jupiter.api.Assertions.*;

import org.jsoup.Jsoup;
import org.junit.jupiter.api.Test;

class TableParserTest {

	String convert(String rows) {
		// jsoup wraps the fragment in a full document, so the table is picked out again before
		// converting.
		return new TableParser().convert(Jsoup.parse("<table>" + rows + "</table>").selectFirst("table")).toJSONString();
	}

	@Test
	void everyHeaderNestsAndTheValueIsInnermost() {
		assertEquals("{\"TABLE\":[[{\"Name\":\"Alice\"},{\"Age\":\"30\"}],[{\"Name\":\"Bob\"},{\"Age\":\"25\"}]]}",
				convert("<tr><th>Name</th><th>Age</th></tr><tr><td>Alice</td><td>30</td></tr><tr><td>Bob</td><td>25</td></tr>"));
		assertEquals("{\"TABLE\":[[{\"Person\":{\"Name\":\"Alice\"}},{\"Person\":{\"Age\":\"30\"}}]]}",
				convert("<tr><th colspan=2>Person</th></tr><tr><th>Name</th><th>Age</th></tr><tr><td>Alice</td><td>30</td></tr>"));
	}

	@Test
	void rowspanCellRepeatsInEveryRow() {
		assertEquals("{\"TABLE\":[[{\"City\":\"Oslo\"},{\"Name\":\"Alice\"}],[{\"City\":\"Oslo\"},{\"Name\":\"Bob\"}]]}",
				convert("<tr><th>City</th><th>Name</th></tr><tr><td rowspan=2>Oslo</td><td>Alice</td></tr><tr><td>Bob</td></tr>"));
		assertEquals("{\"TABLE\":[[{\"Name\":\"Alice\"},{\"City\":\"Oslo\"}],[{\"Name\":\"Bob\"},{\"City\":\"Oslo\"}]]}",
				convert("<tr><th>Name</th><th>City</th></tr><tr><td>Alice</td><td rowspan=2>Oslo</td></tr><tr><td>Bob</td></tr>"));
	}
}
