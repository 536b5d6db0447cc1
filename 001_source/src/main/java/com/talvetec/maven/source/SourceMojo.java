/*
 * During generate-sources, registers each configured directory string as a compile source root on
 * the injected Maven project so later compilation includes it.
 */
package com.talvetec.maven.source;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.project.MavenProject;
import org.sonatype.plexus.build.incremental.BuildContext;

/**
 * Adds the configured directories to the project's compile source roots.
 *
 * @goal source
 * @phase generate-sources
 */
public class SourceMojo extends AbstractMojo {

    /**
     * @parameter expression="${project}"
     * @required
     * @readonly
     */
    private MavenProject project;

    /**
     * @parameter
     */
    private String[] sources;

    /**
     * @component
     */
    private BuildContext buildContext;

    public void execute()
            throws MojoExecutionException {

        try {

            // When sources is not configured it stays null, and the goal does nothing.
            if (sources != null) {
                for (final String source : sources) {
                    // Each entry is passed as written, with no check that the directory exists.
                    project.addCompileSourceRoot(source);
                }
            }
            
        } catch (final Exception ex) {
            // Any failure becomes a MojoExecutionException that keeps the original as its cause
            // and fails the build.
            throw new MojoExecutionException("Error adding source path '" + ex.getMessage() + "'", ex);
        }
    }

}
