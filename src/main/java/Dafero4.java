/**
 * The program's start class, which the launcher runs. NewFrame lays out and shows the frame.
 */
public class Dafero4
{
	public static void main(String[] args)
	{
		new NewFrame();
	}
}
