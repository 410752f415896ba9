/*
 * Reads an image file, scales it to exactly the requested width and height without keeping the
 * aspect ratio, and saves the result as PNG.
 */
package com.java.common.service.file;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageService
{
	public void scaleImageSize(String srcPath, int wantWidth, int wantHeight, String destPath)
			throws IOException
	{
		Image src = ImageIO.read(new File(srcPath));
		Image image = src.getScaledInstance(wantWidth, wantHeight, Image.SCALE_SMOOTH);
		// The BGR buffer has no alpha channel, so transparency in the source is dropped.
		BufferedImage tag = new BufferedImage(wantWidth, wantHeight, BufferedImage.TYPE_INT_BGR);
		Graphics g = tag.getGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		// The output is always PNG, whatever extension destPath has.
		ImageIO.write(tag, "png", new File(destPath));
	}
}
