/*
 * Wraps an IProblem as a results-list row and maps its problem type onto the row type. The typed
 * getters let a caller get the concrete problem after checking getType.
 */
package com.elravo.antivirus.adapter;

import com.elravo.antivirus.iface.IProblem;
import com.elravo.antivirus.model.AppProblem;
import com.elravo.antivirus.model.SystemProblem;

class ResultsAdapterProblemItem implements IResultsAdapterItem{
	IProblem _problem = null;

	public ResultsAdapterProblemItem(IProblem problem) {
		_problem = problem;
	}

	public IProblem getProblem() {
		return _problem;
	}

	/**
	 * @throws ClassCastException if the wrapped problem is not an AppProblem
	 */
	public AppProblem getAppProblem() throws ClassCastException {
		// isAssignableFrom on the runtime class lets subclasses of AppProblem pass, and a null
		// problem throws NullPointerException here.
		if (!AppProblem.class.isAssignableFrom(_problem.getClass()))
			throw new ClassCastException();

		return (AppProblem) _problem;
	}

	/**
	 * @throws ClassCastException if the wrapped problem is not a SystemProblem
	 */
	public SystemProblem getSystemProblem() throws ClassCastException {
		if (!SystemProblem.class.isAssignableFrom(_problem.getClass()))
			throw new ClassCastException();

		return (SystemProblem) _problem;
	}

	public ResultsAdapterItemType getType() {
		// Any type other than AppProblem becomes SystemMenace; a problem row never reports Header.
		return _problem.getType() == IProblem.ProblemType.AppProblem ? ResultsAdapterItemType.AppMenace : ResultsAdapterItemType.SystemMenace;
	}
}
