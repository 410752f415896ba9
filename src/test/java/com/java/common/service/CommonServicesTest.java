/*
 * Tests the small helpers in this package: CheckService input checks, DateFormatService parsing
 * and formatting, InputStreamService reading, StringService conversions, UrlService prefixing and
 * RandomService hashes. Most checks call a new instance and compare one return value. One test
 * runs DateFormatService from eight threads at once to show its shared formats give consistent
 * results. UrlService.resourceUrlPre is static and shared, so its test restores it to null in a
 * finally block.
 */
package com.java.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

import com.java.common.service.utils.RandomService;

public class CommonServicesTest {

	@Test
	public void checkServiceMatchesInput() {
		CheckService check = new CheckService();
		// The uppercase input matching a lowercase pattern shows RegexName ignores case; "x" fails
		// the digit class.
		assertTrue(check.RegexName("ABC-1", "abc-[0-9]"));
		assertFalse(check.RegexName("ABC-x", "abc-[0-9]"));
		// Eleven digits pass, ten fail, and null gives false instead of throwing.
		assertTrue(check.checkPhone("13812345678"));
		assertFalse(check.checkPhone("1381234567"));
		assertFalse(check.checkPhone(null));
		assertTrue(check.checkEmail("user.name@mail.local"));
		assertFalse(check.checkEmail("first.last"));
		assertFalse(check.checkEmail(null));
		// "TRUE" counts as a boolean string regardless of case, while "yes" does not.
		assertTrue(check.checkStringBoolean("TRUE"));
		assertFalse(check.checkStringBoolean("yes"));
	}

	@Test
	public void datesParseAndFormat() {
		// Parsing and formatting both use the default time zone, so the round trip returns the
		// same text on any machine.
		long millis = new DateFormatService().stringDateToLong(DateFormatService.YYYY_MM_DD_HH_mm_ss, "2020-01-02 03:04:05");
		assertEquals("2020-01-02 03:04:05", DateFormatService.formatDate(millis, "yyyy-MM-dd HH:mm:ss"));
		assertEquals("03:04", DateFormatService.formatDate(millis, DateFormatService.HH_mm));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		// The one-argument formatDate formats the current time, compared here with today's date
		// from SimpleDateFormat.
		assertEquals(today, DateFormatService.formatDate(DateFormatService.YYYY_MM_DD));
		// Unparseable text returns -1 instead of throwing.
		assertEquals(-1, new DateFormatService().stringDateToLong(DateFormatService.YYYY_MM_DD, "not a date"));
	}

	@Test
	public void sharedFormatsWorkFromManyThreads() throws Exception {
		List<Callable<Boolean>> tasks = new ArrayList<Callable<Boolean>>();
		// Eight tasks use days 10 to 17, each a distinct date, so any mix-up between threads shows
		// up as a round trip returning the wrong text.
		for (int i = 10; i < 18; i++) {
			final String text = "2020-01-" + i + " 03:04:05";
			tasks.add(() -> {
				for (int j = 0; j < 2000; j++) {
					long millis = new DateFormatService().stringDateToLong(DateFormatService.YYYY_MM_DD_HH_mm_ss, text);
					if (!text.equals(DateFormatService.formatDate(millis, DateFormatService.YYYY_MM_DD_HH_mm_ss))) {
						return false;
					}
				}
				return true;
			});
		}
		// One thread per task, so all eight run at the same time.
		ExecutorService pool = Executors.newFixedThreadPool(tasks.size());
		try {
			// invokeAll waits for every task; get rethrows any exception a task raised.
			for (Future<Boolean> done : pool.invokeAll(tasks)) {
				assertTrue(done.get());
			}
		} finally {
			pool.shutdown();
		}
	}

	@Test
	public void readInputStreamAddsLineEnd() throws IOException {
		// "\r\n" is appended once at the end while the embedded "\n" is kept as is; a null stream
		// gives null.
		assertEquals("ab\ncd\r\n", InputStreamService.readInputStream(new ByteArrayInputStream("ab\ncd".getBytes())));
		assertNull(InputStreamService.readInputStream(null));
		// 多字节字符跨过 1024 字节的分块
		byte[] bytes = (new String(new char[1023]).replace('\0', 'a') + "中文").getBytes();
		assertEquals(new String(bytes) + "\r\n", InputStreamService.readInputStream(new ByteArrayInputStream(bytes)));
	}

	@Test
	public void stringServiceTools() {
		StringService strings = new StringService();
		// A "0x" prefix is read as hex, so "0x1F" gives 31; null, trailing letters or bad hex
		// digits give null.
		assertEquals(Integer.valueOf(31), strings.stringToInt("0x1F"));
		assertEquals(Integer.valueOf(-12), strings.stringToInt("-12"));
		assertNull(strings.stringToInt(null));
		assertNull(strings.stringToInt("12a"));
		assertNull(strings.stringToInt("0xZZ"));
		// Runs of spaces and tabs collapse into one space and both ends are trimmed.
		assertEquals("a b c", strings.trim(" \t a  b\t\tc  "));
		assertEquals("a b", strings.trim("a\tb"));
		assertEquals("ab", strings.trim("ab"));
		// "+" decodes to a space and %E4%B8%AD is read as one UTF-8 character.
		assertEquals("中 a", strings.urlDecoderToUTF8("%E4%B8%AD+a"));
		assertTrue(strings.isNullOrEmpty(" \t"));
		assertTrue(strings.isNullOrEmpty(null));
		assertFalse(strings.isNullOrEmpty(" a "));
		// Keeps the first 3 characters and appends the suffix only when the text is longer; "ab"
		// is returned unchanged.
		assertEquals("abc...", strings.subString("abcdef", 3, "..."));
		assertEquals("ab", strings.subString("ab", 3, "..."));
	}

	@Test
	public void makeUrlByPreAddsResourcePrefix() {
		UrlService.resourceUrlPre = "http://localhost/res/";
		try {
			UrlService urls = new UrlService();
			assertEquals("http://localhost/res/img/a.png", urls.makeUrlByPre("img/a.png"));
			// Absolute http and https URLs are left as they are; blank input gives "".
			assertEquals("http://other/a.png", urls.makeUrlByPre("http://other/a.png"));
			assertEquals("https://other/a.png", urls.makeUrlByPre("https://other/a.png"));
			assertEquals("", urls.makeUrlByPre(" "));
		} finally {
			UrlService.resourceUrlPre = null;
		}
		// With the prefix null, a relative path comes back unchanged.
		assertEquals("img/a.png", new UrlService().makeUrlByPre("img/a.png"));
	}

	@Test
	public void randomMd5IsLowercaseHex() {
		String md5 = new RandomService().makeRandomMd5(1000);
		// 32 lowercase hex characters and nothing else.
		assertTrue(md5, md5.matches("[0-9a-f]{32}"));
	}
}
