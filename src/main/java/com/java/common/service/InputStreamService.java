package com.java.common.service;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamService {
	
	public static String readInputStream(InputStream is) throws IOException{
		
		if(is != null){
			StringBuffer result = new StringBuffer();
			byte[] bs = new byte[1024];	
			while(true){	
				int got = is.read(bs);	
				if(got <= 0){	
					break;	
				}	
				if(got < 1024){	
					bs[got] = '\0';	
				}	
				result.append(new String(bs, 0, got));	
			}	
			result.append("\r\n");	
			return result.toString();
		}
		return null;
	}
}
