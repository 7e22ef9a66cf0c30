package com.melralix.server;

/**
 * Here the location of the library files are defined
 * <p>
 *
 */
public interface LoadConfiguration {

	/** returns path of preLoader library */
	public String getPreloadLibraryLoadDir();

	/** returns path of private libraries */
	public String getPrivateAssemblyLoadDir();

	/** returns path of core component libraries */
	public String getCoreComponentsLoadDir();

	/** returns path of native libraries */
	public String getNativeLibraryLoadDir();

	/** returns path of gtkWrapper libraries */
	public String getGtkWrapperLoadDir();

	/** returns path of runtime libraries */
	public String getRuntimeLibraryLoadDir();

}
