package LantaVel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;

public class Images {

    /**
     * Only scales down. A side over its bound is brought to it, with -1 keeping the aspect ratio.
     * When both exceed, the side that overflows most sets the scale, e.g. 400×200 into 100×100
     * gives 100×50, and 200×200 into 100×50 gives 50×50.
     * Images already inside the bounds are returned unchanged.
     */
    public ImageIcon resizeImage(ImageIcon img, int wid, int hei) {
        int width = img.getIconWidth();
        int height = img.getIconHeight();
        // SCALE_REPLICATE favours speed over smoothness and gives blocky edges.
        int scaleHint = Image.SCALE_REPLICATE;

        if ((width > wid) & (height <= hei)) {
            img = new ImageIcon(img.getImage().getScaledInstance(wid, -1, scaleHint));
        }

        if ((width <= wid) & (height > hei)) {
            img = new ImageIcon(img.getImage().getScaledInstance(-1, hei, scaleHint));
        }

        if ((width > wid) & (height > hei)) {

            // the image's shape is compared with the bounds', so the side that overflows most
            // sets the scale
            if (width * hei > height * wid) {
                height = (wid * height) / width;
                img = new ImageIcon(img.getImage().getScaledInstance(wid, height, scaleHint));
            }

            else if (width * hei < height * wid) {
                width = (hei * width) / height;
                img = new ImageIcon(img.getImage().getScaledInstance(width, hei, scaleHint));
            }

            else {
                img = new ImageIcon(img.getImage().getScaledInstance(wid, hei, scaleHint));
            }
        }
        return img;
    }

    public BufferedImage toBuffImage(File f, String format) throws Exception {
        // Uses the first registered reader, so an unknown format throws NoSuchElementException.
        // Only image 0 of a multi-image file is read.
        Iterator<ImageReader> iterator = ImageIO.getImageReadersByFormatName(format);
        ImageReader reader = iterator.next();
        try (ImageInputStream imageIn = ImageIO.createImageInputStream(f)) {
            reader.setInput(imageIn);
            BufferedImage image = reader.read(0);
            return image;
        } finally {
            reader.dispose();
        }
    }

    public BufferedImage toBufferedImage(Image image) {

        // An image that is already buffered is returned as the same object, not a copy.
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }

        // This code ensures that all the pixels in the image are loaded
        image = new ImageIcon(image).getImage();

        // Create an RGB buffered image of the same size
        BufferedImage bimage = new BufferedImage(image.getWidth(null),
                image.getHeight(null), BufferedImage.TYPE_INT_RGB);

        // Draw the image on to the buffered image
        Graphics g = bimage.createGraphics();
        // TYPE_INT_RGB has no alpha, so transparent pixels end up black.
        g.drawImage(image, 0, 0, null);
        g.dispose();

        return bimage;
    }

    public ImageIcon getImageIcon(BufferedImage input) {
        return new ImageIcon(input);
    }

    /**
     * Goes through ImageIcon, so when scaling happens the result is TYPE_INT_RGB and loses alpha.
     */
    public BufferedImage resizeSaveProportions(BufferedImage img, int wid, int hei) {
        ImageIcon image = new ImageIcon(img);
        image = resizeSaveProportions(image, wid, hei);
        Image buffer = image.getImage();
        img = toBufferedImage(buffer);

        return img;
    }

    public ImageIcon resizeSaveProportions(ImageIcon img, int wid, int hei) {
        int width = img.getIconWidth();
        int height = img.getIconHeight();
        int scaleHint = Image.SCALE_REPLICATE;

        if ((width > wid) & (height <= hei)) {
            img = new ImageIcon(img.getImage().getScaledInstance(wid, -1, scaleHint));
        }

        if ((width <= wid) & (height > hei)) {
            img = new ImageIcon(img.getImage().getScaledInstance(-1, hei, scaleHint));
        }

        if ((width > wid) & (height > hei)) {

            // the image's shape is compared with the bounds', so the side that overflows most
            // sets the scale
            if (width * hei > height * wid) {
                height = (wid * height) / width;
                img = new ImageIcon(img.getImage().getScaledInstance(wid, height, scaleHint));
            }

            else if (width * hei < height * wid) {
                width = (hei * width) / height;
                img = new ImageIcon(img.getImage().getScaledInstance(width, hei, scaleHint));
            }

            else {
                img = new ImageIcon(img.getImage().getScaledInstance(wid, hei, scaleHint));
            }
        }
        return img;
    }

    /**
     * Fits imgSize inside boundary keeping the aspect ratio and never enlarging, e.g. 200×400 into
     * 100×100 first gives 100×200, then 50×100.
     */
    public Dimension getScaledDimension(Dimension imgSize, Dimension boundary) {
        int original_width = imgSize.width;
        int original_height = imgSize.height;
        int bound_width = boundary.width;
        int bound_height = boundary.height;
        int new_width = original_width;
        int new_height = original_height;

        // first check if we need to scale width
        if (original_width > bound_width) {
            // scale width to fit
            new_width = bound_width;
            // scale height to maintain aspect ratio
            new_height = (new_width * original_height) / original_width;
        }

        // then check if we need to scale even with the new height
        if (new_height > bound_height) {
            // scale height to fit instead
            new_height = bound_height;
            // scale width to maintain aspect ratio
            new_width = (new_height * original_width) / original_height;
        }

        return new Dimension(new_width, new_height);
    }

    /**
     * Reading through the raster and color model works for any image type and yields ARGB. true
     * keeps the alpha.
     */
    public Color getPixelColor(BufferedImage bi, int x, int y) {
        Object colorData = bi.getRaster().getDataElements(x, y, null);
        int argb = bi.getColorModel().getRGB(colorData);
        return new Color(argb, true);
    }

    /**
     * Filled column by column, so pixel (x, y) lands at x * height + y, unlike getData.
     */
    public Color[] getColorData(BufferedImage image) {
        Color[] colors = new Color[image.getWidth() * image.getHeight()];

        int position = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                colors[position] = getPixelColor(image, x, y);
                position++;
            }
        }

        return colors;
    }

    /**
     * Row-major packed ARGB in the default sRGB model: (x, y) is at y * width + x.
     */
    public int[] getData(BufferedImage input) {
        return input.getRGB(0, 0, input.getWidth(), input.getHeight(), null, 0, input.getWidth());
    }

    /**
     * [0] is the width, [1] is the height.
     */
    public int[] getProps(BufferedImage input) {
        int[] out = new int[2];
        out[0] = input.getWidth();
        out[1] = input.getHeight();
        return out;
    }

    public int[][] getRGB(BufferedImage input) {
        int[][] out = new int[3][input.getWidth() * input.getHeight()];

        for (int x = 0; x < input.getWidth(); x++) {
            for (int y = 0; y < input.getHeight(); y++) {
                Color a1 = getPixelColor(input, x, y);
                out[0][x * input.getHeight() + y] = a1.getRed();
                out[1][x * input.getHeight() + y] = a1.getGreen();
                out[2][x * input.getHeight() + y] = a1.getBlue();
            }
        }

        return out;
    }

}
