/*
 * Supplies five directory paths, one for each kind of library or component the loader needs.
 */
package com.melralix.server;

public interface LoadConfiguration {

	public String getPreloadLibraryLoadDir();

	public String getPrivateAssemblyLoadDir();

	public String getCoreComponentsLoadDir();

	public String getNativeLibraryLoadDir();

	public String getGtkWrapperLoadDir();

}
