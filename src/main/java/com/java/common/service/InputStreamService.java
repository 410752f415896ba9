/*
 * Reads a stream to its end into memory, decodes it with the platform default charset and appends
 * CRLF; a null stream gives null, and the stream is left open.
 */
package com.java.common.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamService {
	
	public static String readInputStream(InputStream is) throws IOException{
		
		if(is != null){
			// 先收齐字节再一起转成文字，免得多字节字符被分块截断
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] bs = new byte[1024];	
			while(true){	
				int got = is.read(bs);	
				if(got <= 0){	
					break;	
				}	
				if(got < 1024){	
					bs[got] = '\0';	
				}	
				result.write(bs, 0, got);	
			}	
			result.write("\r\n".getBytes());	
			return result.toString();
		}
		return null;
	}
}
