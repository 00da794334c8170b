package com.vp.plugin.model;

/**
 * Plug-in view of the testing procedures of a use case.
 */
public interface ITestingProcedureContainer extends IModelElement
{
}
