/*
 * Runs external programs and captures their output. runCommand starts the process and drains
 * stdout and stderr on two OutputReader threads. It then waits for exit and stores stdout in a
 * Result when the exit code is 0, and stderr otherwise. upgradeRootPermission instead starts su
 * and writes a chmod command to its stdin.
 */
package com.java.common.service;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
		
		// exec(String) splits on whitespace and starts the program without a shell, so quotes,
		// pipes and redirections arrive as plain arguments.
		Process process = Runtime.getRuntime().exec(command);		
		// 命令运行时就读走两路输出，免得输出写满管道后命令无法退出
		OutputReader output = new OutputReader(process.getInputStream());
		OutputReader error = new OutputReader(process.getErrorStream());
		
		try {
			int status = process.waitFor();
			result.status = status;
			// Joining after waitFor ensures both buffers hold all the output, and makes the reader
			// threads' writes visible, before they are read.
			output.join();
			error.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
			process.destroy();
			Thread.currentThread().interrupt();
			// On interrupt the process is killed, the interrupt flag is restored, and result is
			// returned without resultContent.
			return result;
		}					
		
		StringBuilder buf = new StringBuilder();
		
		BufferedReader reader = null;
		
		try{
			reader = getReader(output, error, result);
			
			String line;
			while((line = reader.readLine()) != null) {
				// Every line is re-ended with CRLF, e.g. output "a\nb" becomes "a\r\nb\r\n".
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
	 * @param output
	 * @param error
	 * @param result
	 * @return
	 */
	private BufferedReader getReader(OutputReader output, OutputReader error, Result result) {
		
		OutputReader chosen = output;
		if (result.status != 0) {
			chosen = error;
		}
		
		return new BufferedReader(new InputStreamReader(
				new ByteArrayInputStream(chosen.content.toByteArray())));
	}

	/**
	 * 在后台把命令的一路输出读进内存
	 */
	private static class OutputReader extends Thread {
		
		private final InputStream in;
		private final ByteArrayOutputStream content = new ByteArrayOutputStream();
		
		OutputReader(InputStream in) {
			this.in = in;
			// Starting in the constructor means draining begins as soon as each stream is wrapped.
			start();
		}
		
		public void run() {
			byte[] buffer = new byte[1024];
			int len;
			try {
				while ((len = in.read(buffer)) != -1) {
					content.write(buffer, 0, len);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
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
		os.write((cmd + "\n").getBytes());
		os.writeBytes("exit\n");
		os.flush();
		process.waitFor();
		} catch (Exception e) {
		// Any exception gives false. True only means su exited, since its exit value is not read.
		return false;
		} finally {
			try {
					if (os != null) {
						os.close();
					}
					// If exec failed, process is null, and the resulting NullPointerException is
					// swallowed by the empty catch.
					process.destroy();
				} catch (Exception e) {
				}
		}
		return true;
	}
}
