/*
 * Turns an HTML table into JSON in steps run by start. colspan and rowspan expand spanned cells
 * into repeated copies. simple then transposes the table into a small key table, drops its first
 * data row and repeats. extractJson turns every collected key table into nested objects. The
 * caller's element is only read, since colspan builds a new table from markup, and simpleTable
 * keeps what earlier calls added.
 */
package ElvaRo.tablev2;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TableParser {

	Element table;
	Elements trs;
	Elements ths;
	Elements tds;
	
	//für JSON
	ArrayList<Element> simpleTable = new ArrayList<>();
	
	public TableParser(Element table) {
		try {
			this.table = table;
			trs = table.select("tr");
			ths = table.select("th");
			tds = table.select("tds");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any exception is printed and yields null instead of a partial result; this includes a null
	 * from colspan or rowspan reaching the next step.
	 */
	public JSONObject start() {
		try {
			table = colspan(table);
			table = rowspan(table);
			simple(table);
			return extractJson();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Rebuilds the table from markup, repeating each cell as many times as its colspan says and
	 * then dropping the attribute; within each row all th now come before all td. A missing or
	 * non-numeric colspan counts as 1, and 0 or a negative value drops the cell. Example: <th
	 * colspan="3">A</th> becomes three <th>A</th>. Attributes of the table element itself are not
	 * carried over.
	 */
	public Element colspan(Element table) {
		
		try {
			
			String ntab = "";
			StringBuilder ntabsb = new StringBuilder();
			ntabsb.append("<table>");
			// select finds rows at any depth, so rows of nested tables become rows of the new
			// table as well.
			for(Element tr : table.select("tr")) {
				
				ntabsb.append("<tr>");
				
				try {
					for(Element th : tr.select("th")) {
	                    
	                    int colspan = 1;
	                    try {
	                    	colspan = Integer.parseInt(th.attr("colspan"));
	                    }catch (Exception e) {
	                    	
	                    }
	                    
	                    StringBuilder sb1 = new StringBuilder();
	                    
	                    for (int i = 0; i < colspan; i++) {
	                    	sb1.append(th.toString());
	                    }
	                    
	                    ntabsb.append(sb1.toString());
	                    
	                    
					}
					
				}catch (Exception e) {
				}
				
				try {
					for(Element td : tr.select("td")) {
	                    
	                    int colspan = 1;
	                    try {
	                    	colspan = Integer.parseInt(td.attr("colspan"));
	                    }catch (Exception e) {
	                    	
	                    }
	                    
	                    StringBuilder sb1 = new StringBuilder();
	                    
	                    for (int i = 0; i < colspan; i++) {
	                    	sb1.append(td.toString());
	                    }
	                    
	                    ntabsb.append(sb1.toString());
	                    
					}
				}catch (Exception e) {
				}
				
				ntabsb.append("</tr>");
				
			}
			ntab = ntabsb.toString();
			Document doc = Jsoup.parse(ntab);
			Element out = doc.body().select("table").first();
			
			try {
				Elements ths = out.select("th");
				ths.removeAttr("colspan");
			} catch (Exception e) {
			}
			
			try {
				Elements tds = out.select("td");
				tds.removeAttr("colspan");
			} catch (Exception e) {
			}
			
			
			return out;
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
		
	}
	
	
	/**
	 * Copies each td with rowspan="n" into the next n-1 sibling rows, each copy inserted before
	 * the td at the same td index.
	 */
	public Element rowspan(Element table) {
		try {
			
			Elements rows = table.select("tr");
	        int rowspanCount = 0;

	        for(Element row : rows) {

	            int cellIndex = -1;

	            // hasAttr on the selection is true when any td in the row has rowspan; th cells
	            // with rowspan are left as they are.
	            if(row.select("td").hasAttr("rowspan")) {

	                for(Element cell : row.select("td")) {

	                    cellIndex++;

	                    if(cell.hasAttr("rowspan")) {

	                        // A non-numeric rowspan throws, and the method then returns null. The
	                        // attribute is removed before cloning, so copies carry no rowspan;
	                        // when the loop over rows, selected once above, reaches those later
	                        // rows, nothing is expanded twice.
	                        rowspanCount = Integer.parseInt(cell.attr("rowspan"));
	                        cell.removeAttr("rowspan");

	                        Element copyRow = row;

	                        // Example: rowspan="3" on the second td of a row puts one copy into
	                        // each of the next two rows, before their second td; a value of 1 or
	                        // less copies nothing.
	                        for (int i = rowspanCount; i > 1; i--) {

	                            Element nextRow = copyRow.nextElementSibling();
	                            Element cellCopy = cell.clone();
	                            // Fewer following rows than the span needs throws here, and the
	                            // whole call then returns null. The copy goes before the td at the
	                            // same td index, or at the row's end when the cell was the last td.
	                            Elements nextTds = nextRow.select("td");
	                            if (cellIndex < nextTds.size()) nextTds.get(cellIndex).before(cellCopy);
	                            else nextRow.appendChild(cellCopy);
	                            copyRow = nextRow;
	                        }
	                    }
	                }

	            }

	        }

	          return table;

			
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
	
	/**
	 * Recurses once per row holding td. Each level adds the transposed form of the current table,
	 * then otherRows removes that table's first td row in place. Example: a header row A,B over
	 * data rows 1,2 and 3,4 adds a table with rows [A,1],[B,2], then one with [A,3],[B,4], and
	 * stops once no td is left.
	 */
	public void simple(Element table) {
		if(table.select("td").size() == 0) {
			return;
		}else {
			Element pureTable = reverseSimpleTable(table);
			simpleTable.add(pureTable);
			
			try {
				Element otherRows = otherRows(table);
				simple(otherRows);
			}catch (Exception e) {
			}
			
		}
	}
	
	/**
	 * Renames every td to th in place, because extractJson reads only th.
	 */
	public Element normalizeTab(Element table) {
		for(Element tr : table.select("tr")) {
			for(Element td : tr.select("td")) {
				td.tagName("th");
			}
		}
		return table;
	}
	
	/**
	 * Builds one output row per th in the whole table. Output row col gets the col-th th of every
	 * row, in row order, followed by the col-th td of the first row that has one. Rows lacking
	 * that index are passed over through the caught exceptions. Removing bgcolor changes the th
	 * cells of the table passed in.
	 */
	public Element reverseSimpleTable(Element table) {
		
		Elements ths = table.select("th");

		Elements trs = table.select("tr");

		Element table2 = Jsoup.parse(table.toString()).body().select("table").first();
		Elements ttrs = table2.select("tr");

		StringBuilder newTabsb = new StringBuilder();
		String newTab = "";
		newTabsb.append("<table border=\"1\">");

		// ths.size() counts th across all rows, so two header rows of two th give four passes;
		// passes 2 and 3 find nothing, and their empty rows are dropped below.
		for (int col = 0; col < ths.size(); col++) {

			// tumbler turns true after the first td found for this column, so later rows add
			// nothing from their td cells.
			boolean tumbler = false;

			newTabsb.append("<tr>");

			for (int row = 0; row < trs.size(); row++) {

				try {

					Elements ths2 = trs.get(row).select("th");
					ths2.get(col);
					ths2.get(col).removeAttr("bgcolor");
					newTabsb.append(ths2.get(col).toString());

				} catch (Exception e) {
				}

				try {

					Elements tds2 = trs.get(row).select("td");
					tds2.get(col);
					if(!tumbler) {
						newTabsb.append(tds2.get(col).toString());
					}else {
						ttrs.get(row).remove();
					}
					
					tumbler = true;

				} catch (Exception e) {
				}

			}

			newTabsb.append("</tr>");
		}

		newTabsb.append("</table>");

		newTab = newTabsb.toString();
		
		Element put = Jsoup.parse(newTab).body().select("table").first();

		// Rows with no text, such as those from surplus passes, are removed before every cell is
		// made th.
		for(Element tr : put.select("tr")) {
			if(!tr.hasText()) {
				tr.remove();
			}
		}
		
		put = normalizeTab(put);

		return put;
		
	}
	
	/**
	 * Removes in place the first row that holds a td and returns the same table. count is still 0
	 * when that row is reached, so no later row is ever removed. Rows without td throw at get(0)
	 * and are passed over, and a table with no td gives null.
	 */
	public Element otherRows(Element table) {
		
		if(table.select("td").size() == 0) {
			return null;
		}else {
			Elements trs = table.select("tr");
			int count = 0;
			for (int row = 0; row < trs.size(); row++) {
				try {
					Elements tds = trs.get(row).select("td");
					tds.get(0);
					if (count == 0) {
						trs.get(row).remove();
						return table;
					}
					count++;
				} catch (Exception e) {
				}
			}

			return table;
			
		}
		
		
	}
	
	/**
	 * Produces {"TABLE": [...]}, with one array per collected table in collection order, each
	 * holding one object per row built by recursive from that row's th cells.
	 */
	@SuppressWarnings("unchecked")
	public JSONObject extractJson() {
		
		JSONObject out = new JSONObject();
		JSONArray rows = new JSONArray();
		
		for(Element table : simpleTable) {
			
			Elements trs = table.select("tr");
			JSONArray element = new JSONArray();
			
			for(Element tr : trs) {
				
				Elements ths = tr.select("th"); 
				element.add(recursive(ths, 0));
				
			}
			
			rows.add(element);
			
		}
		
		out.put("TABLE", rows);
		
		return out;
		
	}
	
	/**
	 * Nests each th's text as a key over the rest of the row, with the last cell's text as the
	 * innermost value. Example: A,B,1 gives {A:{B:"1"}} and A,1 gives {A:"1"}; a lone A gives
	 * {A:{}}, and an empty list gives {}.
	 */
	@SuppressWarnings("unchecked")
	public JSONObject recursive(Elements ths, int start) {
		JSONObject out = new JSONObject();
		
		if(start >= ths.size()) {
			return out;
		}else {
			Element th = ths.get(start);
			start++;
			if(start == ths.size()-1) {
				out.put(th.text(), ths.get(start).text());
				return out;
			}else {
				JSONObject bufer = recursive(ths, start);
				out.put(th.text(), bufer);
				return out;
			}
		}
		
		
	}

}
