/*
 * Stateless string helpers that split file paths and addresses into directory, base name and
 * extension, plus a generator of random UUID-based file names; each method accepts null input.
 */
package com.java.common.service.file;

import java.io.File;
import java.util.UUID;

public class FileNameService
{
	public String getFilePath(String path)
	{
		if (path == null) {
			return "";
		}

		int i = path.lastIndexOf(File.separator);
		if (i == -1) {
			return "";
		}
		// Keeps the trailing separator: where the separator is "/", "/a/b/c.txt" gives "/a/b/".
		return path.substring(0, i + 1);
	}

	public String getFileExtendName(String filename)
	{
		if (filename == null) {
			return "";
		}

		int i = filename.lastIndexOf(".");
		if (i == -1) {
			return "";
		}
		// Lower-cased text after the last dot, so "x.tar.GZ" gives "gz".
		return filename.substring(i + 1).toLowerCase();
	}

	public String makeFileNameByUUID(String extendName)
	{
		String filename = UUID.randomUUID().toString();
		StringBuffer str = new StringBuffer(filename);
		// A null extendName is appended as the text "null".
		str.append(".").append(extendName);

		return str.toString();
	}

	public String getFileNameFromAddress(String url)
	{
		String result = null;
		if (url == null) {
			return result;
		}

		int i = url.lastIndexOf("/");
		if (i != -1) {
			result = url.substring(i + 1);
		}
		return result;
	}

	public String getFileName(String url)
	{
		if (url == null) {
			return null;
		}

		String result = null;
		int i = url.lastIndexOf("/");
		if (i != -1) {
			result = url.substring(i + 1);

			if (result != null) {
				// Only the last extension is stripped, so ".../a.b.png" gives "a.b"; an input with
				// no slash returns null.
				int l = result.lastIndexOf(".");
				if (l != -1)
					result = result.substring(0, l);
			}
		}
		return result;
	}
}
