/*
 * Makes the single Resizer for a row's text area on the first call and keeps it.
 */
package icons;

/**
 * The resize handles of a flow editor row (one, on its text area), made the first time they are
 * asked for.
 */
class ResizeSupport {
	private final ControlPanel row;
	private Resizer[] resizers;

	ResizeSupport(ControlPanel row) {
		this.row = row;
	}

	Resizer[] getResizers() {
		if (resizers == null) {
			resizers = new Resizer[] {new Resizer(row, row.textArea)};
		}
		// A copy of the array is returned so callers cannot replace the cached entries; the
		// Resizer itself is shared.
		return resizers.clone();
	}
}
