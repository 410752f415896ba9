/*
 * Extracts a zip archive into a target directory by walking its entries in order with
 * ZipInputStream, creating parent directories and streaming each file's bytes to disk. Entries
 * whose canonical path would land outside the target are skipped through isInsideDir. A failure on
 * one entry is printed and the loop moves on to the next entry, while an error opening the archive
 * ends the call. The zip stream is closed in finally in either case, and no exception reaches the
 * caller.
 */
package com.java.common.service.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipService
{
	public void Unzip(String zipPath, String descDir)
	{
		int BUFFER_SIZE = 4096;
		ZipInputStream zipInStream = null;
		try {
			FileOutputStream out = null;
			FileInputStream inStream = new FileInputStream(zipPath);
			File baseDir = new File(descDir + File.separator);

			zipInStream = new ZipInputStream(
					new BufferedInputStream(inStream));
			ZipEntry zipEntry;
			while ((zipEntry = zipInStream.getNextEntry()) != null) {
				try {
					byte[] buffer = new byte[BUFFER_SIZE];

					String szName = zipEntry.getName();
					// Example: with descDir "/tmp/out", an entry named "../x" resolves to "/tmp/x"
					// and is skipped.
					if (!isInsideDir(baseDir, new File(descDir + File.separator + szName))) {
						continue;
					}
					//zip目录
					if (szName.contains("/")) {
						File dirFile = new File(descDir + File.separator + szName.substring(0, szName.lastIndexOf("/")));
						//noinspection ResultOfMethodCallIgnored
						if (!dirFile.exists()) {
							dirFile.mkdirs();
						}
					}

					File file = new File(descDir + File.separator + szName);
					File parentDir = new File(file.getParent());
					if (!parentDir.exists()) {
						parentDir.mkdirs();
					}
					if (file != null && !zipEntry.isDirectory()) {
						out = new FileOutputStream(file);
						BufferedOutputStream bos = new BufferedOutputStream(out,
								BUFFER_SIZE);

						int len;
						// Reading stops at the end of the current entry, because getNextEntry
						// positions the stream at each entry's data.
						while ((len = zipInStream.read(buffer, 0,
								BUFFER_SIZE)) != -1) {
							bos.write(buffer, 0, len);
						}
						bos.flush();

						bos.close();
						out.close();
					} else {
						// Directory entries only get their own folder created.
						if (!file.exists()) {
							//noinspection ResultOfMethodCallIgnored
							file.mkdirs();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 出错时也关闭压缩包的输入流
			try {
				if (zipInStream != null) {
					zipInStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean isInsideDir(File baseDir, File file) throws IOException
	{
		// An IOException from canonicalizing is caught by the per-entry handler in Unzip, so that
		// entry is skipped.
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The target directory itself counts as inside.
		if (filePath.equals(basePath)) {
			return true;
		}
		// The trailing separator stops a sibling such as "/tmp/outer" from passing as inside
		// "/tmp/out".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return filePath.startsWith(basePath);
	}
}
