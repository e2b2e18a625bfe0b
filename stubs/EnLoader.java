/**
 * Stand-in for the launcher EnLoader, another program that can't be had here. It only prints the
 * app that returned and the six values handed back, then ends.
 */
public class EnLoader
{
	public static void main(String[] args)
	{
		System.out.println("EnLoader: "+args[0]+" returned lvl="+System.getProperty("lvl")+" case="+System.getProperty("case")
			+" page="+System.getProperty("page")+" choice="+System.getProperty("choice")
			+" fromwhereLoader="+System.getProperty("fromwhereLoader")+" usr="+System.getProperty("usr"));
	}
}
