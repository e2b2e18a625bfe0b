/*
 * Checks the written forms: the subtraction split through ten and the addition up to ten, each box
 * taking a digit from the answer buttons.
 */
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class WritingTest extends FrameDriver
{
	@Test
	void writtenSubtractionMarksEachBoxAndTakesTheAnswer() throws Exception
	{
		f=startRound(104);
		int a=f.number1toOp,b=f.number2toOp;
		press(f.towrite1b);
		// With a=12 and b=5, the boxes take 2 and then 5-2=3, and the answer box takes 7.
		write(f.num2alastLabel,a-10,f.IconOpG,f.IconOpR);
		write(f.num2blastLabel,b-(a-10),f.IconOpG,f.IconOpR);
		click(f.answerOfOpLabel);
		press(f.button[a-b]);
		assertSame(f.IconOpG[a-b],f.answerOfOpLabel.getIcon());
	}

	@Test
	void writtenAdditionMarksEachBox() throws Exception
	{
		f=startRound(104);
		int a=f.number1toOp,b=f.number2toOp;
		press(f.towrite2b);
		// The addition opens with b and a already written.
		assertSame(f.IconHelpG[b],f.num2OfHelp1Label.getIcon());
		assertSame(f.IconHelpG[a],f.num1OfHelp1Label.getIcon());
		write(f.num1OfHelp2Label,10-b,f.IconHelpG,f.IconHelpR);
		write(f.num2OfHelp2Label,a-10,f.IconHelpG,f.IconHelpR);
	}

	/** Selects the box and writes a wrong digit, which turns red, then the right one, green. */
	void write(JLabel box,int right,Icon[] green,Icon[] red) throws Exception
	{
		// right%9+1 is a different digit from 1 to 9, e.g. 9 gives 1.
		int wrong=right%9+1;
		click(box);
		press(f.button[wrong]);
		assertSame(red[wrong],box.getIcon());
		// The box is selected again before each digit is written.
		click(box);
		press(f.button[right]);
		assertSame(green[right],box.getIcon());
	}
}
