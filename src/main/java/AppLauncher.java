import java.io.File;

/**
 * Returns to the launcher, EnLoader, another program that started this one with the six -D values.
 */
class AppLauncher
{
	/**
	 * Starts EnLoader in a new JVM on the same class path, hands the values back unchanged with the
	 * app's name, and ends this program. A failure to start it is thrown to the caller.
	 */
	static void returnToEnLoaderAndExit(Class<?> app,int level,int case1,int page,int choice,int fromwhereLoader,int userId) throws Exception
	{
		String java=System.getProperty("java.home")+File.separator+"bin"+File.separator+"java";
		new ProcessBuilder(java,"-cp",System.getProperty("java.class.path"),"-Dlvl="+level,"-Dcase="+case1,"-Dpage="+page,
			"-Dchoice="+choice,"-DfromwhereLoader="+fromwhereLoader,"-Dusr="+userId,"EnLoader",app.getSimpleName()).inheritIO().start();
		System.exit(0);
	}
}
