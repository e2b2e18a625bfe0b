/*
 * Checks the choices screen, the two circles that switch spoken help, and the two ways of leaving.
 * Leaving ends the JVM, so leave runs this class's main in a child JVM with the six -D values, and
 * the launcher's output comes back on the same pipe.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class StartTest extends FrameDriver
{
	@Test
	void startOpensTheChoicesScreen() throws Exception
	{
		f=start(101);
		assertTrue(f.isShowing());
		assertEquals(1,f.fromwhere);
		for(JComponent c:new JComponent[]{f.playb,f.exitb,f.historyb,f.newhistoryb,f.lineofTittleLabel[1],f.circle1Label,f.circle2Label})
		{
			assertTrue(c.isShowing()&&c.getX()>=0&&c.getWidth()>0);
		}
		assertTrue(f.playb.isEnabled()&&f.exitb.isEnabled());
	}

	@Test
	void theSoundCirclesTurnSpokenHelpOffAndOn() throws Exception
	{
		f=start(101);
		click(f.circle2Label);
		// Circle 2 turns spoken help off and circle 1 back on, the chosen circle taking the dot
		// icon.
		assertFalse(f.withsound);
		assertSame(f.circledotIcon,f.circle2Label.getIcon());
		click(f.circle1Label);
		assertTrue(f.withsound);
		assertSame(f.circledotIcon,f.circle1Label.getIcon());
	}

	@Test
	@Timeout(value=60,threadMode=Timeout.ThreadMode.SEPARATE_THREAD)
	void byeReturnsTheSixValuesToTheLauncher() throws Exception
	{
		// The six values given to the child must reach the launcher unchanged.
		assertEquals("EnLoader: Dafero4 returned lvl=1 case=2 page=3 choice=4 fromwhereLoader=5 usr=7",leave("bye"));
	}

	@Test
	@Timeout(value=60,threadMode=Timeout.ThreadMode.SEPARATE_THREAD)
	void closingTheWindowDuringARoundReturnsToTheLauncher() throws Exception
	{
		assertEquals("EnLoader: Dafero4 returned lvl=1 case=2 page=3 choice=4 fromwhereLoader=5 usr=7",leave("close"));
		// The child ran as user 7, so its history file is removed.
		historyFile(7).delete();
	}

	/** Starts the program in a child JVM as the launcher does and returns what it and the launcher print. */
	static String leave(String how) throws Exception
	{
		String java=System.getProperty("java.home")+File.separator+"bin"+File.separator+"java";
		Process p=new ProcessBuilder(java,"-cp",System.getProperty("java.class.path"),"-Dlvl=1","-Dcase=2","-Dpage=3",
			"-Dchoice=4","-DfromwhereLoader=5","-Dusr=7","StartTest",how).redirectErrorStream(true).start();
		// AppLauncher starts the launcher with inheritIO, so its output joins this pipe; reading
		// to the end before waitFor also keeps a full pipe from stalling the child.
		String out=new String(p.getInputStream().readAllBytes()).trim();
		assertEquals(0,p.waitFor());
		return out;
	}

	/** The child JVM: leaves by the bye button, or by closing the window on the play screen. */
	public static void main(String[] args) throws Exception
	{
		Dafero4.main(args);
		// In the fresh child JVM the program's frame is the first frame.
		NewFrame f=(NewFrame)Frame.getFrames()[0];
		if(args[0].equals("bye")){press(f.exitb);return;}
		press(f.playb);
		// The closing event is sent during a round, as a user closing the window would.
		EventQueue.invokeAndWait(()->f.dispatchEvent(new WindowEvent(f,WindowEvent.WINDOW_CLOSING)));
	}
}
