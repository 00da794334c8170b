package icons;

import java.util.Comparator;

class PointDistanceComparator implements Comparator {

	final DiagramPanel owner;

	PointDistanceComparator(DiagramPanel dp) {
		owner = dp;
	}

	// orders elements by the distance of their location from the origin
	public int compare(Object o1, Object o2) {
		DiagramElement5 de1 = (DiagramElement5) o1;
		DiagramElement5 de2 = (DiagramElement5) o2;
		ColumnType p1 = de1.getLocation();
		ColumnType p2 = de2.getLocation();
		double dist1 = Math.sqrt(Math.pow(p1.getX(), 2)
				+ Math.pow(p1.getY(), 2));
		double dist2 = Math.sqrt(Math.pow(p2.getX(), 2)
				+ Math.pow(p2.getY(), 2));

		// Distances are compared exactly, so 5.04 against 5.0 orders 5.0 first.
		return Double.compare(dist1, dist2);
	}

}
