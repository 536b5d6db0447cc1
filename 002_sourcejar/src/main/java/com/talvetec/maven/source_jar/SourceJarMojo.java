package com.talvetec.maven.source_jar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.project.MavenProject;
import org.apache.maven.project.MavenProjectHelper;
import org.codehaus.plexus.archiver.Archiver;
import org.codehaus.plexus.archiver.manager.ArchiverManager;
import org.sonatype.plexus.build.incremental.BuildContext;

/**
 * Builds a source jar of the project
 * 
 * @goal source-jar
 * @phase package
 */
public class SourceJarMojo extends AbstractMojo {

	public static final String TYPE = "java-source";

	public static final String CLASSIFIER = "sources";

	/**
	 * This MavenProject
	 *
	 * @parameter expression="${project}"
	 * @required
	 * @readonly
	 */
	private MavenProject project;

	/**
	 * Source filesets to include in source jar
	 *
	 * @parameter
	 */
	private List<Fileset> filesets;

	/**
	 * Output directory to write the .jar to
	 *
	 * @parameter expression="${project.build.directory}"
	 * @required
	 */
	private File outputDirectory;

	/**
	 * Build context
	 *
	 * @component
	 */
	private BuildContext buildContext;

	/**
	 * Maven project helper
	 *
	 * @component
	 */
	private MavenProjectHelper helper;

	/**
	 * Zip file archiver manager
	 *
	 * @component
	 */
	private ArchiverManager archiverManager;

	@Override
	public void execute() throws MojoExecutionException, MojoFailureException {
		try {
			outputDirectory.mkdirs();
			final String finalName = project.getBuild().getFinalName();
			// Jar is named finalName plus "-sources.jar", for example "app-1.0-sources.jar".
			final File outputFile = new File(outputDirectory, finalName + "-" + CLASSIFIER + ".jar");
			// Nothing is attached when no fileset directory exists, so a project without sources
			// produces no artifact.
			if (pack(filesets, outputFile)) {
				// attach the jar
				helper.attachArtifact(project, TYPE, CLASSIFIER, outputFile);
			}
		} catch (final Exception e) {
			// Wraps every failure, including the MojoExecutionException thrown by pack, so
			// messages nest.
			throw new MojoExecutionException("Error adding source path '" + e.getMessage() + "'", e);
		}
	}

	public boolean pack(List<Fileset> filesets, final File outputFile) throws MojoExecutionException {
		try {
			// With no configured filesets, every compile source root is packed with the default
			// include pattern.
			if (filesets == null) {
				filesets = new ArrayList<Fileset>();
				// include all compile source roots
				for (final String compileSourceRoot : project.getCompileSourceRoots()) {
					filesets.add(new Fileset(new File(compileSourceRoot), Fileset.DEFAULT_INCLUDES, null));
				}
			}
			// Checked first so an empty archive is never created.
			if (!isSourcesExists(filesets)) {
				return false;
			}
			final Archiver archiver = archiverManager.getArchiver("zip");
			archiver.setDestFile(outputFile);
			for (final Fileset fileset : filesets) {
				// Missing directories are skipped silently rather than failing the build.
				if (fileset.basedir.exists()) {
					archiver.addDirectory(fileset.basedir, fileset.includes, fileset.excludes);
				}
			}
			archiver.createArchive();
			return true;
		} catch (final Exception e) {
			throw new MojoExecutionException("Error packing " + outputFile.getAbsolutePath(), e);
		}
	}

	//Check if there are any resources to be included in source jar
	private boolean isSourcesExists(List<Fileset> filesets) {
		for (Fileset fileset: filesets) {
			// One existing basedir is enough; an empty list yields false.
			if (fileset.basedir.exists()) {
				return true;
			}
		}
		return false;
	}
}
