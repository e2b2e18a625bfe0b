import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Starts a WAV file and returns at once; the callers wait for its length themselves. The line is
 * freed when the clip ends. A missing file or audio device leaves the program silent.
 */
class Sound
{
	static void play(String path)
	{
		try (AudioInputStream stream=AudioSystem.getAudioInputStream(new File(path)))
		{
			Clip clip=AudioSystem.getClip();
			clip.addLineListener(e -> {if(e.getType()==LineEvent.Type.STOP){clip.close();}});
			clip.open(stream);
			clip.start();
		}
		catch(Exception e){}
	}
}
