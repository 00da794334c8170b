package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The XML nodes that validation rules contribute while results are written, in order.
 */
public class ResultCollection {
	private final List<XmlElement> results = new ArrayList<XmlElement>();

	public void add(XmlElement result) {
		results.add(result);
	}

	public List<XmlElement> getResults() {
		return Collections.unmodifiableList(results);
	}
}
