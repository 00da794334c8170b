package com.vp.plugin.diagram;

/**
 * Plug-in view of a textual analysis diagram.
 */
public interface ITextualAnalysisUIModel extends IDiagramUIModel
{
}
