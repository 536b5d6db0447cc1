package com.talvetec.maven.source_jar;

import java.io.File;

/**
 * Represents a fileset containing files to include in the source jar
 * 
 */
public class Fileset {

	/**
	 * Pattern is relative to basedir. Shared array: callers that take it as includes must not
	 * modify its elements.
	 */
	public static final String[] DEFAULT_INCLUDES = new String[] { "**/*.java" };

	/**
	 * Base directory of this fileset
	 */
	public File basedir;

	/**
	 * File patterns to include
	 */
	public String[] includes = DEFAULT_INCLUDES;

	/**
	 * File patterns to exclude
	 */
	public String[] excludes;

	/**
	 * Leaves basedir null, so toString and packing need it set before use.
	 */
	public Fileset() {
	}

	public Fileset(final File basedir, final String[] includes, final String[] excludes) {
		this.basedir = basedir;
		this.includes = includes;
		this.excludes = excludes;
	}

	@Override
	public String toString() {
		// Throws NullPointerException when basedir is unset.
		return basedir.getAbsolutePath();
	}
}
