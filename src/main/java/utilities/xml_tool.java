/*
 * Returns the text of the first child of the first descendant with the given tag, or an empty
 * string when that element has no children.
 */
package utilities;

import org.w3c.dom.Element;

public class xml_tool {
	public static String XMLElementToString(Element eElement, String value) {
		String return_value = null;
		// check for empty node
		if (eElement.getElementsByTagName(value).item(0).getChildNodes()
				.getLength() > 0) {
			return_value = eElement.getElementsByTagName(value).item(0)
					.getChildNodes().item(0).getNodeValue();
		} else {
			return_value = "";
		}
		return return_value;
	}
}
