package com.vp.plugin.diagram;

/**
 * Plug-in view of a use case description diagram.
 */
public interface IUseCaseDescriptionDiagramUIModel extends IDiagramUIModel
{
}
