/*
 * Tests OSCommandService by running real POSIX commands, so it needs echo, seq, ls, ping and POSIX
 * file permissions. Each check reads the Result's exit status, the echoed command and the captured
 * output. Cases cover output larger than a pipe buffer, error output on failure, and file names
 * with spaces, quotes and non-ASCII characters.
 */
package com.java.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OSCommandServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final OSCommandService os = new OSCommandService();

	/**
	 * Fails the test after 30 seconds instead of hanging if output is never fully read.
	 */
	@Test(timeout = 30000)
	public void runCommandGivesExitCodeAndOutput() throws IOException {
		Result result = os.runCommand("echo hello");
		assertEquals(0, result.status);
		assertEquals("echo hello", result.requestContent);
		// Each output line ends with "\r\n".
		assertEquals("hello\r\n", result.resultContent);
		// 输出多过管道的缓冲区
		Result many = os.runCommand("seq 100000");
		assertTrue(many.resultContent.endsWith("\r\n99999\r\n100000\r\n"));
	}

	@Test
	public void runCommandGivesErrorOutputOnFailure() throws IOException {
		String missing = new File(folder.getRoot(), "missing").getPath();
		Result result = os.runCommand("ls " + missing);
		assertNotEquals(0, result.status);
		// The error text, which names the missing path, must appear in resultContent.
		assertTrue(result.resultContent, result.resultContent.contains(missing));
	}

	@Test
	public void pingLocalhost() throws IOException {
		// The second argument is appended to "ping localhost", giving the command echoed in
		// requestContent.
		Result result = os.ping("localhost", " -c 1");
		assertEquals("ping localhost -c 1", result.requestContent);
		assertEquals(0, result.status);
		assertTrue(result.resultContent, result.resultContent.contains("1 received"));
	}

	@Test
	public void upgradeRootPermissionGivesMode777() throws IOException {
		// A space and an apostrophe in the name check that the path reaches the command as a
		// single argument.
		File file = folder.newFile("it's here.txt");
		assertTrue(OSCommandService.upgradeRootPermission(file.getPath()));
		assertEquals("rwxrwxrwx", PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())));
		File chinese = folder.newFile("中文.txt");
		assertTrue(OSCommandService.upgradeRootPermission(chinese.getPath()));
		assertEquals("rwxrwxrwx", PosixFilePermissions.toString(Files.getPosixFilePermissions(chinese.toPath())));
	}
}
