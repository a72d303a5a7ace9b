package com.elravo.antivirus.iface;

import java.io.Serializable;

/**
 * Something the scan found. The scan hands it to the results in an Intent.
 */
public interface IProblem extends Serializable {
	public enum ProblemType {
		AppProblem,
		SystemProblem
	}

	public ProblemType getType();
}
