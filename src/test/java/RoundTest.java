/*
 * Plays whole rounds as user 102: the question drawn and laid out on the number line, a wrong then
 * a right answer recorded in the history file, and HOME back to the choices screen. The asserts
 * expect fromwhere to be 2 on the play screen and 1 on the choices screen.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RoundTest extends FrameDriver
{
	@Test
	void playAsksOneOfTheSubtractionsOnTheNumberLine() throws Exception
	{
		f=startRound(102);
		int a=f.number1toOp,b=f.number2toOp;
		assertEquals(2,f.fromwhere);
		// The first number runs from 11 to 18 and the difference stays below 10, so buttons 1 to 9
		// hold every answer.
		assertTrue(a>=11&&a<=18&&f.sirainfile[a][b]>0&&f.theDiff==a-b&&f.theDiff<10);
		assertSame(f.IconOpG[a],f.num1OfOpLabel.getIcon());
		assertSame(f.IconOpG[b],f.num2OfOpLabel.getIcon());
		assertTrue(f.numberlineLabel.getX()>=0&&f.circleLabel[20].getX()>=0);
		for(int i=1;i<10;i++)
		{
			assertTrue(f.button[i].isEnabled()&&f.button[i].getX()>=0);
		}
	}

	@Test
	void aWrongThenARightAnswerAreRecordedForANewUser() throws Exception
	{
		f=startRound(102);
		// d%9+1 is a digit from 1 to 9 other than d: 3 gives 4 and 9 gives 1.
		int d=f.theDiff,op=f.sirainfile[f.number1toOp][f.number2toOp],wrong=d%9+1;
		press(f.button[wrong]);
		assertSame(f.IconOpR[wrong],f.answerOfOpLabel.getIcon());
		press(f.teacher1b);
		assertFalse(f.hastakenhelp,"no help starts while \"again\" plays");
		// The answer buttons go off while "again" plays and come back after it.
		until(()->!f.button[d].isEnabled());
		until(()->!f.wait&&f.button[d].isEnabled());
		press(f.button[d]);
		assertSame(f.IconG[d],f.button[d].getIcon());
		until(()->f.playb.isEnabled()&&f.homeb.isEnabled());
		assertTrue(f.button[d].getX()<0);
		List<String> lines=history(102);
		assertEquals(36,lines.size());
		// A new user's file is written with all 36 lines, and this operation gets 2 tries and 1
		// success.
		assertEquals("2,1",lines.get(op-1));
	}

	@Test
	void homeAfterARoundReturnsToTheChoices() throws Exception
	{
		f=startRound(102);
		press(f.button[f.theDiff]);
		until(()->f.homeb.isEnabled());
		press(f.homeb);
		assertEquals(1,f.fromwhere);
		assertEquals(0,f.backgroundPanel.getX());
		assertTrue(f.historyb.getX()>=0&&f.lineofTittleLabel[1].getX()>=0&&f.playb.isEnabled());
	}
}
