/*
 * Paints a PNG in one solid colour taken from the current time of day, then runs a batch script to
 * apply it as the wallpaper. It reads the image size from settings.ini in the classpath root
 * directory. It writes wall.png to that same directory and starts wallpaperChanger.bat from there.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.ini4j.Ini;

public class Main {

	public static void main(String[] args) throws IOException {
		File directory = new File(ClassLoader.getSystemClassLoader().getResource(".").getPath());
		String directoryString = directory.toString();
		// The resource URL path encodes spaces as %20, so they are turned back into spaces to form
		// a file path. Other escapes are left as they are.
		String workingDirectory = directoryString.replace("%20", " ");
		System.out.println("Working Directory = " + workingDirectory);

		// Retrive the wallpaper information from the settings file
		Ini ini = new Ini(new File(workingDirectory + "/settings.ini"));
		int width = ini.get("resolution", "width", int.class);
		int height = ini.get("resolution", "height", int.class);

		File f = new File(workingDirectory + "/wall.png");
		String wallPath = f.toString();
		System.out.println(wallPath);

		// Generate wallpaper
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
		String time1 = sdf.format(cal.getTime());
		System.out.println(time1);

		// The six HHmmss digits are read as hex RGB. For example, 14:30:59 gives #143059, which is
		// red 0x14, green 0x30 and blue 0x59.
		String hexTime = "#" + time1;
		System.out.println(hexTime);

		graphics.setPaint(Color.decode(hexTime));
		graphics.fillRect(0, 0, width, height);
		ImageIO.write(image, "png", f);
		System.out.println("Writing complete.");

		// Start external batch to change wallpaper
		Runtime.getRuntime().exec(new String[] { "cmd", "/c", "start", "/min", "\"\"", workingDirectory + "\\wallpaperChanger.bat" });
		System.out.println("Wallpaper changed.");

	}

}
