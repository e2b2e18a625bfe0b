import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;

/**
 * Starts the program as the launcher does and works its frame as a user would: buttons are
 * pressed and labels clicked on the event thread. A test's frame is closed after it.
 */
class FrameDriver
{
	NewFrame f;

	@AfterEach
	void close()
	{
		if(f!=null){f.dispose();}
	}

	static File historyFile(int usr)
	{
		return new File("Files/DData4/history"+usr+".txt");
	}

	static List<String> history(int usr) throws Exception
	{
		return Files.readAllLines(historyFile(usr).toPath());
	}

	/** Removes the user's history file, then starts Dafero4 with -Dusr and returns its frame. */
	static NewFrame start(int usr)
	{
		historyFile(usr).delete();
		System.setProperty("usr",Integer.toString(usr));
		List<Frame> before=Arrays.asList(Frame.getFrames());
		Dafero4.main(new String[0]);
		for(Frame f:Frame.getFrames()){if(!before.contains(f)){return (NewFrame)f;}}
		throw new AssertionError("no frame");
	}

	/** Starts the program, turns spoken help off and plays until the answer buttons are on. */
	static NewFrame startRound(int usr) throws Exception
	{
		NewFrame f=start(usr);
		click(f.circle2Label);
		press(f.playb);
		until(()->!f.wait&&f.button[1].isEnabled());
		return f;
	}

	static void press(AbstractButton b) throws Exception
	{
		EventQueue.invokeAndWait(b::doClick);
	}

	static void click(Component c) throws Exception
	{
		EventQueue.invokeAndWait(()->c.dispatchEvent(new MouseEvent(c,MouseEvent.MOUSE_CLICKED,0,0,1,1,1,false)));
	}

	/** Waits for an animation or a spoken clip, a minute at most. */
	static void until(BooleanSupplier done) throws Exception
	{
		long end=System.currentTimeMillis()+60000;
		while(!done.getAsBoolean())
		{
			assertTrue(System.currentTimeMillis()<end,"timed out");
			Thread.sleep(50);
		}
	}
}
