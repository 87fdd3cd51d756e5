package ElvaRo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class MainToolkitTest {
	MainToolkit tool = new MainToolkit();

	int[] fit(int w, int h, int wid, int hei) {
		ImageIcon out = tool.resizeImage(new ImageIcon(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)), wid, hei);
		BufferedImage img = tool.toBufferedImage(out.getImage());
		return new int[] {img.getWidth(), img.getHeight()};
	}

	@Test
	void resizeImageFitsTheBoxKeepingProportions() {
		assertArrayEquals(new int[] {960, 960}, fit(2000, 2000, 1280, 960));
		assertArrayEquals(new int[] {1280, 640}, fit(2000, 1000, 1280, 960));
		assertArrayEquals(new int[] {480, 960}, fit(1000, 2000, 1280, 960));
		assertArrayEquals(new int[] {1010, 960}, fit(2000, 1900, 1280, 960));
		assertArrayEquals(new int[] {1280, 426}, fit(1500, 500, 1280, 960));
		assertArrayEquals(new int[] {100, 100}, fit(100, 100, 1280, 960));
	}
}
