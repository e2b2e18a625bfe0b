import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RoundTest
{
	NewFrame f;

	@AfterEach
	void close()
	{
		f.dispose();
	}

	@Test
	void aWrongThenARightAnswerAreRecordedForANewUser() throws Exception
	{
		f=FrameDriver.startRound(102);
		int d=f.theDiff,op=f.sirainfile[f.number1toOp][f.number2toOp],wrong=d%9+1;
		FrameDriver.press(f.button[wrong]);
		assertSame(f.IconOpR[wrong],f.answerOfOpLabel.getIcon());
		FrameDriver.until(()->!f.button[d].isEnabled());
		FrameDriver.until(()->f.button[d].isEnabled());
		FrameDriver.press(f.button[d]);
		assertSame(f.IconG[d],f.button[d].getIcon());
		FrameDriver.until(()->f.playb.isEnabled()&&f.homeb.isEnabled());
		assertTrue(f.button[d].getX()<0);
		List<String> lines=FrameDriver.history(102);
		assertEquals(36,lines.size());
		assertEquals("2,1",lines.get(op-1));
	}
}
