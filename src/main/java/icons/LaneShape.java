package icons;

/** A lane (partition) shape: it shows its constraints whether or not its diagram shows constraints. */
public interface LaneShape extends ColumnType {
}
