/*
 * A connector figure that shows a name and a multiplicity at each end, with a visibility switch
 * for each of these labels.
 */
package icons;

/**
 * An association connector figure that shows the role names and multiplicities of its two ends
 * (source first), each of which can be hidden.
 */
public interface AssociationConnectionFigure {

	void setSourceName(String name);

	void setSourceNameVisible(boolean visible);

	void setSourceMultiplicity(String multiplicity);

	void setSourceMultiplicityVisible(boolean visible);

	void setTargetName(String name);

	void setTargetNameVisible(boolean visible);

	void setTargetMultiplicity(String multiplicity);

	void setTargetMultiplicityVisible(boolean visible);
}
