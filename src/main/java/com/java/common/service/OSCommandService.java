package com.java.common.service;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * execute OS Command by Java. e.g windows or unix: ping IP, telnet
 * 127.0.0.1:port
 * 
 */
public class OSCommandService {
	
	private static final String PING = "ping ";
	
	/**
	 * 
	 * @param ip
	 * @param command
	 * @return
	 * @throws IOException
	 */
	public Result ping(String ip,String command) throws IOException{
		
		return runCommand(PING + ip + command);
	}
	
	/**
	 * 执行命令，返回退出码和输出内容
	 * @param command
	 * @return
	 * @throws IOException
	 */
	public Result runCommand(String command) throws IOException {		

		Result result = new Result();
		result.requestContent = command;
		
		Process process = Runtime.getRuntime().exec(command);		
		
		try {
			int status = process.waitFor();
			result.status = status;
		} catch (InterruptedException e) {
			e.printStackTrace();
			return result;
		}					
		
		StringBuilder buf = new StringBuilder();
		
		BufferedReader reader = null;
		
		try{
			reader = getReader(process,result);
			
			String line = new String();
			while((line = reader.readLine()) != null) {
				buf.append(line + "\r\n");
			}			
		} finally {
			if (reader != null) {
				reader.close();
			}
			process.destroy();
		}
		
		result.resultContent = buf.toString();
		
		return result;
	}	

	
	/**
	 * 退出码非 0 时读取错误输出，否则读取标准输出
	 * @param process
	 * @param result
	 * @return
	 */
	private BufferedReader getReader(Process process, Result result) {
		
		if (result.status != 0) {
			return new BufferedReader(new InputStreamReader(
					process.getErrorStream()));
		}
		
		return new BufferedReader(new InputStreamReader(process.getInputStream()));
	}

	/**
	 * 给指定的文件添加root 777权限
	 * @param path
	 * @return
	 */
	public static boolean upgradeRootPermission(String path) {
		Process process = null;
		DataOutputStream os = null;
		try {
		// 路径加单引号，防止被 shell 解释
		String cmd="chmod 777 '" + String.valueOf(path).replace("'", "'\\''") + "'"; 
		process = Runtime.getRuntime().exec("su"); //切换到root帐号
		os = new DataOutputStream(process.getOutputStream());
		os.writeBytes(cmd + "\n");
		os.writeBytes("exit\n");
		os.flush();
		process.waitFor();
		} catch (Exception e) {
		return false;
		} finally {
			try {
					if (os != null) {
						os.close();
					}
					process.destroy();
				} catch (Exception e) {
				}
		}
		return true;
	}
}
