/*
 * Writes a history file for user 105, one "tries,successes" line per operation, and checks the
 * history screen, clearing it, reading bad or empty files, and how questions are drawn. The file
 * is written after the frame opens, and the asserts expect it to be read when HISTORY is pressed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HistoryTest extends FrameDriver
{
	/**
	 * Thirty-six lines, one per operation, operation n on index n-1.
	 */
	List<String> lines=new ArrayList<>(Collections.nCopies(36,"0,0"));

	@BeforeEach
	void open()
	{
		f=start(105);
	}

	/** Writes the lines as the user's history, each "tries,successes". */
	void save() throws Exception
	{
		historyFile(105).getParentFile().mkdirs();
		Files.write(historyFile(105).toPath(),lines);
	}

	/** Presses HISTORY and then the group of first numbers. */
	void show(int group) throws Exception
	{
		press(f.historyb);
		click(f.firstdifNumLabel[group]);
	}

	@Test
	void aGroupShowsSuccessesOverTriesWithItsBar() throws Exception
	{
		// Operation 1 has 3 successes in 4 tries, so its success bar is 0.75 of the red bar;
		// operation 2 is untried, yellow with no success bar; operation 3's bar is full.
		lines.set(0,"4,3");
		lines.set(2,"2,2");
		save();
		show(1);
		assertEquals("3 / 4 ",f.numsuccessLabel[1].getText());
		assertEquals(Color.red,f.triesPanel[1].getBackground());
		assertEquals((int)(0.75*f.triesPanel[1].getWidth()),f.successPanel[1].getWidth());
		assertEquals("0 / 0 ",f.numsuccessLabel[2].getText());
		assertEquals(Color.yellow,f.triesPanel[2].getBackground());
		assertTrue(f.successPanel[2].getX()<0);
		assertEquals("2 / 2 ",f.numsuccessLabel[3].getText());
		assertEquals(f.triesPanel[3].getWidth(),f.successPanel[3].getWidth());
		// Group 4 hides group 1's labels and shows the labels of 14-5 and 15-9 but not 16-7.
		show(4);
		assertTrue(f.numsuccessLabel[1].getX()<0);
		assertTrue(f.numsuccessLabel[f.sirainfile[14][5]].getX()>=0&&f.numsuccessLabel[f.sirainfile[15][9]].getX()>=0);
		assertTrue(f.numsuccessLabel[f.sirainfile[16][7]].getX()<0);
	}

	@Test
	void clearHistorySetsEveryCountToZero() throws Exception
	{
		lines.set(0,"4,3");
		save();
		press(f.newhistoryb);
		show(1);
		assertEquals("0 / 0 ",f.numsuccessLabel[1].getText());
		assertEquals(Collections.nCopies(36,"0,0"),history(105));
	}

	@Test
	void linesKeepTheirOperationAndAnEmptyFileIsRewritten() throws Exception
	{
		// The asserts expect 3,2 as the third operation, so the blank and the x line together take
		// one slot, counted 0 / 0.
		lines=List.of("1,1","","x","3,2");
		save();
		show(1);
		assertEquals("1 / 1 ",f.numsuccessLabel[1].getText());
		assertEquals("0 / 0 ",f.numsuccessLabel[2].getText());
		assertEquals("2 / 3 ",f.numsuccessLabel[3].getText());
		// An empty file is rewritten as 36 zero lines when the history is shown.
		lines=List.of();
		save();
		show(1);
		assertEquals(Collections.nCopies(36,"0,0"),history(105));
	}

	@Test
	void drawsOnlyTheSubtractionsNeverTheSameTwiceAndFavoursUntriedAndFailed() throws Exception
	{
		// Every operation looks well learned except operation 5, untried, and operation 20, failed
		// every time.
		Collections.fill(lines,"10,10");
		lines.set(4,"0,0");
		lines.set(19,"10,0");
		save();
		int[] drawn=new int[37];
		int previous=0;
		for(int n=0;n<2000;n++)
		{
			f.thenumbersToOp();
			int op=f.sirainfile[f.number1toOp][f.number2toOp];
			// Each draw must be a listed subtraction, differ from the one before, and keep theDiff
			// in step.
			assertTrue(op>0&&op!=previous&&f.theDiff==f.number1toOp-f.number2toOp);
			drawn[op]++;
			previous=op;
		}
		int most=0;
		for(int op=1;op<37;op++){if(op!=5&&op!=20){most=Math.max(most,drawn[op]);}}
		// Each of the two weak operations must be drawn more than twice as often as any other.
		assertTrue(drawn[5]>2*most&&drawn[20]>2*most);
	}
}
