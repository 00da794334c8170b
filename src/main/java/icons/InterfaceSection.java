/*
 * Takes all its row building from VisibilityExporter and adds nothing of its own.
 */
package icons;

class InterfaceSection extends VisibilityExporter
{
   
} //InterfaceSection
