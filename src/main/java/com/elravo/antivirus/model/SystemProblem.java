package com.elravo.antivirus.model;

import com.elravo.antivirus.iface.IProblem;

/**
 * A problem of the phone rather than of an app: browser history that is kept.
 */
public class SystemProblem implements IProblem {
	private int historyCount;

	public SystemProblem(int historyCount) {
		this.historyCount = historyCount;
	}

	public int getHistoryCount() {
		return historyCount;
	}

	public ProblemType getType() {
		return ProblemType.SystemProblem;
	}
}
