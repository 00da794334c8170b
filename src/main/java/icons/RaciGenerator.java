/*
 * generate ignores the parent and diagram it is given and only reports, through ProgramOperations,
 * that the operation is unavailable.
 */
package icons;

import java.awt.Component;

/**
 * Generates a RACI chart from a business process diagram. No class here reads a process's
 * roles and tasks into a chart, so it says the operation is not available.
 */
class RaciGenerator {

	void generate(Component parent, DiagramElement3 diagram) {
		ProgramOperations.unavailable("Generate RACI Diagram");
	}
}
