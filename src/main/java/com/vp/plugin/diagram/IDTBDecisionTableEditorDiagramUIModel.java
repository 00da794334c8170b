package com.vp.plugin.diagram;

/**
 * Plug-in view of a decision table diagram.
 */
public interface IDTBDecisionTableEditorDiagramUIModel extends IDiagramUIModel
{
}
