/*
 * Holds an app's package name and the dangerous permissions found for it, storing the given list
 * itself rather than a copy, and stays Serializable so it can travel in an Intent.
 */
package com.elravo.antivirus.model;

import com.elravo.antivirus.iface.IProblem;

import java.util.ArrayList;

/**
 * An installed app that asks for dangerous permissions.
 */
public class AppProblem implements IProblem {
	private String packageName;
	private ArrayList<String> permissions;

	public AppProblem(String packageName, ArrayList<String> permissions) {
		this.packageName = packageName;
		this.permissions = permissions;
	}

	public String getPackageName() {
		return packageName;
	}

	public ArrayList<String> getPermissions() {
		return permissions;
	}

	public ProblemType getType() {
		return ProblemType.AppProblem;
	}
}
