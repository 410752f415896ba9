/*
 * Tests the file helpers on real files in a JUnit temporary folder that is removed after each
 * test. FileNameService is checked on paths and URLs, including null and no-separator input.
 * ImageService scales a generated PNG, which is read back to check its size. ZipService unpacks an
 * archive built in the test, with a directory entry, a file whose parent folders have no entries,
 * and an entry that points above the target folder.
 */
package com.java.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.java.common.service.file.FileNameService;
import com.java.common.service.file.ImageService;
import com.java.common.service.file.ZipService;

public class FileServicesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fileNames() {
		FileNameService names = new FileNameService();
		// Built with File.separator so the expectations hold on any platform.
		String path = "a" + File.separator + "b" + File.separator + "c.txt";
		// The directory part keeps its trailing separator; a bare name or null gives "".
		assertEquals("a" + File.separator + "b" + File.separator, names.getFilePath(path));
		assertEquals("", names.getFilePath("c.txt"));
		assertEquals("", names.getFilePath(null));
		// The extension is lower-cased; no dot or null gives "".
		assertEquals("png", names.getFileExtendName("photo.PNG"));
		assertEquals("", names.getFileExtendName("photo"));
		assertEquals("", names.getFileExtendName(null));
		// A 36-character UUID, a dot and the given extension.
		assertTrue(names.makeFileNameByUUID("png").matches("[0-9a-f-]{36}\\.png"));
		assertEquals("y.jpg", names.getFileNameFromAddress("http://localhost/x/y.jpg"));
		// Text with no "/" and null give null.
		assertNull(names.getFileNameFromAddress("y.jpg"));
		assertNull(names.getFileNameFromAddress(null));
		// getFileName drops the extension, giving "y" where getFileNameFromAddress gives "y.jpg".
		assertEquals("y", names.getFileName("http://localhost/x/y.jpg"));
		assertNull(names.getFileName("y.jpg"));
		assertNull(names.getFileName(null));
	}

	@Test
	public void scaleImageWritesPngOfWantedSize() throws IOException {
		File src = folder.newFile("src.png");
		// A blank 40x30 image scaled to 8x6 and read back from disk to check the written size.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", src);
		File dest = new File(folder.getRoot(), "dest.png");
		new ImageService().scaleImageSize(src.getPath(), 8, 6, dest.getPath());
		BufferedImage image = ImageIO.read(dest);
		assertEquals(8, image.getWidth());
		assertEquals(6, image.getHeight());
	}

	/**
	 * Null content gives an entry with no data, used for the directory entry "dir/".
	 */
	private static void putEntry(ZipOutputStream zip, String name, String content) throws IOException {
		zip.putNextEntry(new ZipEntry(name));
		if (content != null) {
			zip.write(content.getBytes("UTF-8"));
		}
		zip.closeEntry();
	}

	@Test
	public void unzipWritesFoldersAndFilesInsideDir() throws IOException {
		File zipFile = folder.newFile("test.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
		putEntry(zip, "top.txt", "top");
		putEntry(zip, "dir/", null);
		putEntry(zip, "dir/inner.txt", "inner");
		// No entries for "a" or "a/b" are written, so Unzip must create missing parent folders
		// itself.
		putEntry(zip, "a/b/README", "readme");
		// Resolves to the temporary root, the parent of "out"; the last assertion checks nothing
		// was written there.
		putEntry(zip, "../outside.txt", "evil");
		zip.close();
		File dir = folder.newFolder("out");
		new ZipService().Unzip(zipFile.getPath(), dir.getPath());
		assertEquals("top", new String(Files.readAllBytes(new File(dir, "top.txt").toPath()), "UTF-8"));
		assertEquals("inner", new String(Files.readAllBytes(new File(dir, "dir/inner.txt").toPath()), "UTF-8"));
		assertEquals("readme", new String(Files.readAllBytes(new File(dir, "a/b/README").toPath()), "UTF-8"));
		assertFalse(new File(folder.getRoot(), "outside.txt").exists());
	}
}
