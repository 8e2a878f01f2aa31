/*
 * Runs Main once against settings written into the test classpath directory, then checks the PNG
 * it leaves, its pixel colour and the command log it produces.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Test;

public class MainTest {

	@Test
	public void paintsWallpaperInTimeColour() throws Exception {
		// The resource URL encodes spaces as %20, which File would not accept as a real path.
		String directory = ClassLoader.getSystemClassLoader().getResource(".").getPath().replace("%20", " ");
		Files.write(new File(directory, "settings.ini").toPath(), "[resolution]\nwidth = 32\nheight = 24\n".getBytes());
		File log = new File(directory, "cmd.log");
		// Removing the old log lets the wait loop below see only this run's output.
		log.delete();
		SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
		int before = Integer.parseInt(sdf.format(new Date()));
		Main.main(new String[0]);
		int after = Integer.parseInt(sdf.format(new Date()));
		BufferedImage image = ImageIO.read(new File(directory, "wall.png"));
		assertEquals(32, image.getWidth());
		assertEquals(24, image.getHeight());
		// At 14:03:07 the colour is 0x140307; its hex digits "140307" parse as the decimal 140307,
		// which is compared with the HHmmss bounds.
		int colour = Integer.parseInt(String.format("%06x", image.getRGB(5, 5) & 0xffffff));
		assertTrue(before <= colour && colour <= after);
		// Polls at most 50 times with 100 ms between checks, about five seconds, until the log
		// gains content.
		for (int i = 0; i < 50 && log.length() == 0; i++) {
			Thread.sleep(100);
		}
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains(directory + "wallpaperChanger.bat"));
	}

}
