/*
 * Builds ChartData in one pass over the repository's chart relationships. build() collects
 * distinct from and to elements into ordered maps, and collects each from-to pair's codes into a
 * map keyed by both ids, using codesOf() to read and filter them. proxies() then turns the maps
 * into diagram elements, and a full row-by-column grid of ChartCellSpec is filled, left empty
 * where no relationship joins a pair.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;

/**
 * Works out a chart diagram from the chart relationships of the repository: the "from" elements
 * are its rows and the "to" elements its columns (in repository order), and each cell holds the
 * codes of the relationships between its row and column element. When the chart has a chart type,
 * only the codes of that type count, and relationships holding none of them are left out.
 */
public final class ChartDataFactory {

	public static final String RELATIONSHIP_TYPE = "ChartRelationship";

	private ChartDataFactory() {
	}

	public static ChartData build(ChartDiagram chart, Project project) {
		ModelRepository repository = project == null ? null : project.getRepository();
		if (repository == null) {
			// Without a project or repository the result is an empty chart, not null.
			return new ChartData(new DiagramElement[0], new DiagramElement[0], new ChartCellSpec[0][0]);
		}
		Set<String> typeCodes = null;
		String typeRef = chart.getChartTypeRef();
		ModelElement2 type = typeRef == null ? null : repository.getModelElementByRef(typeRef);
		// A chart type reference that does not resolve leaves typeCodes null, and every code then
		// counts unfiltered.
		if (type != null) {
			typeCodes = new HashSet<String>();
			ModelElement[] codes = type.toChildrenArray(ChartCodeElement.MODEL_TYPE);
			for (int i = 0; codes != null && i < codes.length; i++) {
				typeCodes.add(codes[i].getId());
			}
		}
		// The linked maps keep first-seen order and hold each element once, keyed by id, however
		// many relationships it takes part in.
		Map<String, ModelElement2> rows = new LinkedHashMap<String, ModelElement2>();
		Map<String, ModelElement2> columns = new LinkedHashMap<String, ModelElement2>();
		Map<String, List<ChartCodeElement>> codes = new LinkedHashMap<String, List<ChartCodeElement>>();
		for (ModelElement relationship : repository.getElementsOfType(RELATIONSHIP_TYPE)) {
			if (relationship.isDeleted()) {
				continue;
			}
			ModelElement2 from = relationship.getModelPropertyAsMetaModelElement("from");
			ModelElement2 to = relationship.getModelPropertyAsMetaModelElement("to");
			if (from == null || to == null) {
				continue;
			}
			List<ChartCodeElement> held = codesOf(relationship, typeCodes);
			// This applies only when filtering: a relationship with no matching code adds no row,
			// column or cell. Without a type, such a relationship still adds them, with an empty
			// cell.
			if (typeCodes != null && held.isEmpty()) {
				continue;
			}
			rows.put(from.getId(), from);
			columns.put(to.getId(), to);
			// The two ids are joined by a newline, so each ordered pair has its own key: a-to-b
			// and b-to-a are different cells.
			String key = from.getId() + '\n' + to.getId();
			List<ChartCodeElement> cell = codes.get(key);
			if (cell == null) {
				codes.put(key, held);
			} else {
				// Several relationships between the same pair merge their codes into one list,
				// duplicates included.
				cell.addAll(held);
			}
		}
		DiagramElement[] rowElements = proxies(rows);
		DiagramElement[] columnElements = proxies(columns);
		ChartCellSpec[][] cells = new ChartCellSpec[rowElements.length][columnElements.length];
		for (int r = 0; r < rowElements.length; r++) {
			for (int c = 0; c < columnElements.length; c++) {
				List<ChartCodeElement> cell = codes.get(rowElements[r].getId() + '\n' + columnElements[c].getId());
				// A pair that no relationship joins gets null here, which ChartCellSpec turns into
				// an empty cell.
				cells[r][c] = new ChartCellSpec(rowElements[r], columnElements[c],
						cell == null ? null : cell.toArray(new ChartCodeElement[cell.size()]));
			}
		}
		return new ChartData(rowElements, columnElements, cells);
	}

	/** The codes the relationship holds ("codes", else its single "code"), of the type's codes when given. */
	private static List<ChartCodeElement> codesOf(ModelElement relationship, Set<String> typeCodes) {
		List<ModelElement2> held = new ArrayList<ModelElement2>();
		ElementCollection collection = relationship.getModelPropertyAsMetaModelElementCollection("codes", false);
		ModelElement[] listed = collection == null ? null : collection.toMetaModelElementArray();
		for (int i = 0; listed != null && i < listed.length; i++) {
			held.add(listed[i]);
		}
		ModelElement2 single = relationship.getModelPropertyAsMetaModelElement("code");
		// The single code is added only when the collection does not already hold it. Anything
		// that is not a ChartCodeElement is dropped below.
		if (single != null && !held.contains(single)) {
			held.add(single);
		}
		List<ChartCodeElement> codes = new ArrayList<ChartCodeElement>();
		for (ModelElement2 code : held) {
			if (code instanceof ChartCodeElement && (typeCodes == null || typeCodes.contains(code.getId()))) {
				codes.add((ChartCodeElement) code);
			}
		}
		return codes;
	}

	private static DiagramElement[] proxies(Map<String, ModelElement2> elements) {
		List<DiagramElement> proxies = new ArrayList<DiagramElement>();
		for (ModelElement2 element : elements.values()) {
			// Each model element is replaced by its diagram element, keeping the map's order.
			proxies.add(element.getMetaModelElement());
		}
		return proxies.toArray(new DiagramElement[proxies.size()]);
	}
}
