/*
 * Tests the help given during a round: the ball hint, the two teacher walk-throughs, the circles
 * that draw arcs on the number line, and the spoken instructions. Each test starts a round through
 * startRound, drives labels and buttons, and waits on f.wait and on the enabled state of controls
 * while animations and clips run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HelpTest extends FrameDriver
{
	@Test
	void theBallStepsBackOrCountsUpAndHelpIsNotCounted() throws Exception
	{
		// start deletes user 103's history file, so each test begins with no history.
		f=startRound(103);
		// With a=11, a/2 is 5 by integer division: b=2 gives two back arcs, and b=9 gives 1+11-9=3
		// forward arcs.
		ball(11,2,true);
		ball(11,9,false);
		// Neither ball hint fills in the answer.
		assertNull(f.numberLabel[1].getText());
		// The last ball call left the question as 11-9, so button 2 is the right answer.
		press(f.button[2]);
		until(()->f.playb.isEnabled());
		// Operations are numbered from 1, hence the -1 to index the file's lines; "0,0" shows that
		// an answer given after help is not counted.
		assertEquals("0,0",history(103).get(f.sirainfile[11][9]-1));
	}

	/** Asks a - b and clicks the ball: b back arcs when b <= a/2, else a - b forward arcs from b. */
	void ball(int a,int b,boolean back) throws Exception
	{
		// The question is set directly instead of drawn, and hastakenhelp is cleared so the next
		// assert sees the click set it again.
		f.number1toOp=a;f.number2toOp=b;f.theDiff=a-b;f.hastakenhelp=false;
		click(f.ballLabel);
		assertTrue(f.wait&&f.hastakenhelp);
		// The arc counters grow while the animation runs, so the test polls until the expected
		// count is reached.
		if(back){until(()->f.backarcLabelsused==b);}
		else{until(()->f.arcLabelsused==1+a-b);assertEquals(0,f.backarcLabelsused);}
		until(()->!f.wait&&f.teacher1b.isEnabled()&&f.button[1].isEnabled());
	}

	@Test
	void teacherOneSubtractsDownToTenThenTheRest() throws Exception
	{
		f=startRound(103);
		int a=f.number1toOp,b=f.number2toOp;
		press(f.teacher1b);
		assertTrue(f.hastakenhelp);
		until(()->!f.wait&&f.teacher1b.isEnabled());
		// With a=13 and b=7, the first row reads 13 - 3 = 10, the second 7 - 3 = 4, and 4 is
		// copied into the written subtraction's box.
		assertSame(f.IconHelpG[a],f.num1OfHelp1Label.getIcon());
		assertSame(f.IconHelpG[a-10],f.num2OfHelp1Label.getIcon());
		assertSame(f.IconHelpG[10],f.answerOfHelp1Label.getIcon());
		assertSame(f.IconHelpG[b],f.num1OfHelp2Label.getIcon());
		assertSame(f.IconHelpG[a-10],f.num2OfHelp2Label.getIcon());
		assertSame(f.IconHelpG[b-(a-10)],f.answerOfHelp2Label.getIcon());
		assertSame(f.IconOpG[b-(a-10)],f.num2blastLabel.getIcon());
		// In these tests a label at a negative x counts as hidden.
		assertTrue(f.answerOfHelp2Label.getX()>=0&&f.button[1].isEnabled());
	}

	@Test
	void teacherTwoAddsUpToTenThenOnToTheFirstNumber() throws Exception
	{
		f=startRound(103);
		int a=f.number1toOp,b=f.number2toOp;
		press(f.teacher2b);
		assertTrue(f.hastakenhelp);
		until(()->!f.wait&&f.teacher2b.isEnabled());
		// With a=13 and b=7, the rows read 7 + 3 = 10 and then 3 more on to 13, with arc 3 drawn
		// for the second step.
		assertSame(f.IconHelpG[b],f.num2OfHelp1Label.getIcon());
		assertSame(f.IconHelpG[a],f.num1OfHelp1Label.getIcon());
		assertSame(f.IconHelpG[10-b],f.num1OfHelp2Label.getIcon());
		assertSame(f.IconHelpG[a-10],f.num2OfHelp2Label.getIcon());
		assertSame(f.arcIcon[a-10],f.arcLabel[3].getIcon());
		assertTrue(f.num2OfHelp2Label.getX()>=0&&f.button[1].isEnabled());
	}

	@Test
	void circlesMarkDrawArcsBothWaysUnmarkAndCancel() throws Exception
	{
		f=startRound(103);
		// The first click only marks circle 3; the second draws the forward arc from 3 to 7, 4
		// long.
		click(f.circleLabel[3]);
		assertSame(f.IconCircleG,f.circleLabel[3].getIcon());
		click(f.circleLabel[7]);
		assertSame(f.arcIcon[4],f.arcLabel[1].getIcon());
		assertTrue(f.arcLabel[1].getX()>=0);
		assertSame(f.IconCircleY,f.circleLabel[3].getIcon());
		// Clicking 5 after 7 draws a back arc of length 2, placed left of circle 7.
		click(f.circleLabel[5]);
		assertSame(f.backarcIcon[2],f.backarcLabel[1].getIcon());
		assertTrue(f.backarcLabel[1].getX()<f.circleLabel[7].getX());
		// A second click on the same circle unmarks it and leaves no arc started.
		click(f.circleLabel[5]);
		assertEquals(-1,f.beginofnewarc);
		assertSame(f.IconCircleY,f.circleLabel[5].getIcon());
		press(f.cancelarcsb);
		assertTrue(f.arcLabel[1].getX()<0&&f.backarcLabel[1].getX()<0);
		assertFalse(f.cancelarcsb.isEnabled());
	}

	@Test
	void anInstructionTurnsTheControlsOffThenOnWithoutAnAudioDevice() throws Exception
	{
		f=startRound(103);
		press(f.instructions1b);
		// Sound.play swallows a missing audio device, so the controls still go off and come back
		// once f.wait clears.
		until(()->!f.teacher1b.isEnabled()&&!f.button[1].isEnabled()&&!f.instructions1b.isEnabled());
		assertTrue(f.wait);
		until(()->!f.wait);
		assertTrue(f.teacher1b.isEnabled()&&f.button[1].isEnabled()&&f.instructions1b.isEnabled());
	}
}
