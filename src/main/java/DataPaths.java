import java.io.File;

/**
 * Finds the program's data files under its folder, the working directory, where Files/ is.
 */
class DataPaths
{
	/**
	 * Creates the file's missing parent folders, so that a new user's history can be written.
	 */
	static File getDataFile(String path)
	{
		File file=new File(path);
		file.getAbsoluteFile().getParentFile().mkdirs();
		return file;
	}
}
