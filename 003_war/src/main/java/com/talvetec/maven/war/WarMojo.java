package com.talvetec.maven.war;

import java.io.File;
import java.util.Map;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugin.install.AbstractInstallMojo;
import org.apache.maven.project.MavenProject;
import org.codehaus.plexus.archiver.Archiver;
import org.codehaus.plexus.archiver.manager.ArchiverManager;

/**
 * Maven goal that zips the work directory plus compile-scope jar dependencies into a WAR and makes
 * that file the project's main artifact.
 *
 * @goal war
 * @phase package
 * @requiresDependencyResolution compile
 */
public class WarMojo extends AbstractInstallMojo {

	/**
	 * The maven project being packaged.
	 *
	 * @parameter expression="${project}"
	 * @required
	 * @readonly
	 */
	protected MavenProject project;

	/**
	 * @component role="org.codehaus.plexus.archiver.manager.ArchiverManager"
	 * @required
	 */
	private ArchiverManager archiverManager;

	/**
	 * Source directory whose contents are packed into the WAR.
	 *
	 * @parameter expression="${project.build.directory}/${project.build.finalName}"
	 * @required
	 */
	protected File workDirectory;

	/**
	 * The WAR file to create.
	 *
	 * @parameter expression="${project.build.directory}/${project.artifactId}.war"
	 * @required
	 */
	protected File artifactFile;

	/**
	 * @parameter expression="${project.artifactMap}"
	 */
	protected Map<String, Artifact> artifactMap;

	public void execute() throws MojoExecutionException, MojoFailureException {
		getLog().info("Creating WAR " + workDirectory.getName());

		// Creating the directory first means an absent directory does not stop the archiver from
		// running.
		workDirectory.mkdirs();
		pack(workDirectory, artifactFile);
		// Attaching the file lets later install or deploy steps find the packed WAR.
		project.getArtifact().setFile(artifactFile);
	}

	public void pack(File sourceDir, File dest) throws MojoExecutionException {

		try {
			final Archiver archiver = archiverManager.getArchiver("zip");
			archiver.setDestFile(dest);
			archiver.addDirectory(sourceDir);
			addDependencies(archiver);

			archiver.createArchive();

		} catch (Exception exception) {
			throw new MojoExecutionException("Error packing " + dest.getAbsolutePath(), exception);
		}

	}

	public void addDependencies(Archiver archiver) {
		for (Artifact dependency : project.getArtifacts()) {
			// Only jar dependencies in compile scope are bundled; other types and scopes are
			// skipped.
			if (!"jar".equals(dependency.getType()) || !"compile".equals(dependency.getScope())) {
				continue;
			}

			// The entry name is artifactId-version.type, e.g. "foo-1.2.jar" becomes
			// WEB-INF/lib/foo-1.2.jar.
			String fileName = "WEB-INF/lib/" + dependency.getArtifactId() + "-" + dependency.getVersion() + "." + dependency.getType();

			// A dependency resolved to a directory is copied in as a tree under the jar-style
			// name, so the archive holds a directory with the same name a jar would have.
			if (dependency.getFile().isDirectory()) {
				archiver.addDirectory(dependency.getFile(), fileName + "/");
			} else {
				archiver.addFile(dependency.getFile(), fileName);
			}
		}
	}

}
