/*
 * Tags each results-list row as a header, app problem or system problem.
 */
package com.elravo.antivirus.adapter;

public interface IResultsAdapterItem {
	public enum ResultsAdapterItemType {
		Header,
		AppMenace,
		SystemMenace
	}

	public ResultsAdapterItemType getType();
}
