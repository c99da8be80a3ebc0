/*
 * Queries an SMS gateway over HTTP GET for the delivery states of one sent message and for pending
 * replies, turning each line of the plain-text response into ReceiverState or SMSReply objects.
 * The constructor makes sure the gateway address, port and timeout are system properties, loading
 * init.properties when "ipaddr" is absent, and copies them into the instance. Each query starts
 * the TimeTrigger before its request and stops it in finally; if the timer fires first,
 * targetTriggered aborts the request held in httpget.
 */
package com.cydalin.idap.net.API;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

public class EMAQuerySMS implements Target {
	private String enterpriseID;
	private String accountId = "";
	private String password;
	private String serverAddr = "000";
	private String port = "8088";

	private TimeTrigger timer;
	private PraseError praseError;
	// 正在执行的请求，超时时由 targetTriggered 中止
	private volatile GetMethod httpget;

	/**
	 * Only digits pass, whatever their count, and an empty string passes too. init must run before
	 * the property reads below; a missing or non-numeric timeout makes new Long throw
	 * NumberFormatException.
	 */
	public EMAQuerySMS(String enterpriseID, String password)
			throws IllegalParameterException {
		if (enterpriseID == null || !isInt(enterpriseID)) {
			throw new IllegalParameterException(
					"enterpriseID must be 5 numbers");
		} else {
			this.enterpriseID = enterpriseID;
			this.password = password;
			init();
			this.serverAddr = System.getProperty("ipaddr");
			this.port = System.getProperty("port");
			Long timeout = new Long(System.getProperty("timeout"));

			// 设置服务器连接超时
			this.timer = new TimeTrigger(timeout, this);
		}
	}

	/**
	 * Loads the file only while "ipaddr" is not yet a system property, so later instances reuse
	 * the first load. A null classpath stream is turned into an exception so the same catch falls
	 * back to a file in the working directory.
	 */
	private void init() {
		if (System.getProperty("ipaddr") == null) {
			Properties prop = System.getProperties();
			InputStream in = null;

			try {
				in = Thread.currentThread().getContextClassLoader()
						.getResourceAsStream("init.properties");
				if (in == null) {
					throw new FileNotFoundException("init.properties");
				}
			} catch (Exception e) {
				try {
					in = new FileInputStream(new File("init.properties"));
				} catch (FileNotFoundException notFound) {
					throw new RuntimeException("未找到init.properties");
				}
			}

			if (in == null) {
				throw new RuntimeException("未找到init.properties");
			} else {
				try {
					prop.load(in);
					in.close();
				} catch (IOException ioe) {
					throw new RuntimeException(ioe);
				}
			}

			System.setProperties(prop);
			System.out.println("1---" + System.getProperty("ipaddr"));
			System.out.println("1---" + System.getProperty("port"));
		}
	}

	/**
	 * 设置服务器地址
	 * 
	 * @param addr
	 */
	public void setServerAddress(String addr) {
		this.serverAddr = addr;
	}

	/**
	 * 
	 * 收取短信发送状态方法
	 * 
	 * 
	 * @return List: List是一个ReceiverState。
	 * @throws LoginFailException
	 * 
	 * @throws EMAConnectionException
	 * @throws IllegalParameterException
	 */
	public synchronized Collection getSMSSentStates(long sentID)
			throws LoginFailException, EMAConnectionException,
			IllegalParameterException {
		// Returns an empty list when the body has no "100" or nothing after it; a three-character
		// body without "100" is looked up in PraseError.errorMap as a login error.
		List<ReceiverState> list = new ArrayList<ReceiverState>();
		String[] responseText = new String[]{};
		try {
			// 启动timer
			timer.startTimer();
			HttpClient httpclient = new HttpClient();
			StringBuffer buf = new StringBuffer();
			if ("".equals(this.serverAddr)) {

				throw new IllegalParameterException(
						"enterpriseID must be 5 numbers");

			}
			buf.append("http://").append(this.serverAddr).append(":").append(
					this.port).append("/query/rptbyid.jsp");
			buf.append("?eid=").append(this.enterpriseID);
			buf.append("&pswd=").append(URLEncoder.encode(this.password));
			buf.append("&sids=").append(sentID);
			buf.append("&comment=off");
			httpget = new GetMethod(buf.toString());
			// 设置认证方式
			httpget.setDoAuthentication(true);
			// 执行http请求
			httpclient.executeMethod(httpget);
			// 获取短信内容
			String msgstr = httpget.getResponseBodyAsString();
			// State codes from the fourth field: "1" becomes 0, "2" becomes 1, "3" becomes 2, and
			// any other code yields null.
			HashMap<String, Integer> resultHash = new HashMap<String, Integer>();
			resultHash.put("1", new Integer(0));
			resultHash.put("3", new Integer(2));
			resultHash.put("2", new Integer(1));
			// The first "100" anywhere in the body marks the data; skipping four characters drops
			// the code and one separator, so "100\nA" leaves "A".
			int ln = msgstr.indexOf("100");
			if (ln >= 0) {
				msgstr = msgstr.substring(ln + 4);
				if (!"".equals(msgstr)) {
					responseText = msgstr.split("\n");
					for (int k = 0; k < responseText.length; k++) {

						// A line needs at least six fields: "a,b,c,2,e,f" builds
						// ReceiverState("c", 1, "f"). Fewer fields throw
						// ArrayIndexOutOfBoundsException, reported as EMAConnectionException.
						String[] objs = splitString(responseText[k], ",");
						ReceiverState msgState = new ReceiverState(objs[2],
								resultHash.get(objs[3]), objs[5]);
						list.add(msgState);

					}
					return list;
				}
			} else if (msgstr.length() == 3) {
				throw new LoginFailException(PraseError.errorMap
						.get(msgstr));
			}
		} catch (LoginFailException e) {
			throw e;
		} catch (IllegalParameterException e) {
			throw e;
		} catch (Exception e) {
			throw new EMAConnectionException(e.getMessage());
		} finally {
			if (timer != null) {
				timer.stopTimer();
			}

		}
		return list;
	}

	/**
	 * 
	 * 收取回复短信方法
	 * 
	 * 
	 * @return List List是一个SMSReply。
	 * @throws LoginFailException
	 * 
	 * @throws EMAConnectionException
	 */
	public synchronized Collection getSMSReplies(boolean keep)
			throws LoginFailException, EMAConnectionException {
		List<SMSReply> list = new ArrayList<SMSReply>();
		String[] responseText = new String[]{};
		try {
			// 启动timer
			timer.startTimer();
			HttpClient httpclient = new HttpClient();
			StringBuffer buf = new StringBuffer();
			if ("".equals(this.serverAddr)) {

				throw new LoginFailException("enterpriseID must be 5 numbers");

			}
			buf.append("http://").append(this.serverAddr).append(":").append(
					this.port).append("/query/deliver.jsp");
			buf.append("?eid=").append(this.enterpriseID);
			buf.append("&pswd=").append(URLEncoder.encode(this.password));
			buf.append("&urlencoding=off");
			buf.append("&comment=off");
			if (keep)
				buf.append("&keepdeliver=true");
			httpget = new GetMethod(buf.toString());

			// 执行http请求
			httpclient.executeMethod(httpget);
			// 获取短信内容
			String msgstr = httpget.getResponseBodyAsString();

			int ln = msgstr.indexOf("100");
			if (ln >= 0) {
				msgstr = msgstr.substring(ln + 4);
				if (!"".equals(msgstr)) {
					responseText = msgstr.split("\n");
					for (int k = 0; k < responseText.length; k++) {

						String[] objs = new String[4];
						String str = responseText[k];
						int i = 0;

						// The first three comma-separated fields are cut off in turn and the rest,
						// commas included, becomes the content; a line with fewer than three
						// commas makes substring throw.
						for (i = 0; i < 3; i++) {
							objs[i] = str.substring(0, str.indexOf(","));
							str = str.substring(str.indexOf(",") + 1);
						}
						objs[i] = str;
						// Re-encoding as ISO-8859-1 recovers the bytes one-for-one when the body
						// was decoded as Latin-1, and those bytes are then read as GBK.
						SMSReply smsReply = new SMSReply(this.enterpriseID,
								objs[0], objs[1], objs[2], (new String(
										(objs[3]).getBytes("iso8859-1"), "gbk")));
						list.add(smsReply);
					}
					return list;
				}

			} else if (msgstr.length() == 3) {
				throw new LoginFailException(PraseError.errorMap
						.get(msgstr));

			}
		} catch (LoginFailException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new EMAConnectionException(e.getMessage());
		} finally {
			if (timer != null) {
				timer.stopTimer();
			}

		}
		return list;
	}

	/**
	 * Keeps empty fields, trailing ones included: "a,,b," gives ["a","","b",""]. At least one
	 * element is always returned, and the one-character advance assumes a one-character separator.
	 */
	private String[] splitString(String str, String separator) {
		List<String> list = new ArrayList<String>();
		while (!(str.indexOf(separator) == -1)) {
			int pos = str.indexOf(separator);
			String temp = str.substring(0, pos);

			list.add(temp);

			str = str.substring(str.indexOf(separator) + 1);
		}
		list.add(str);
		String[] stringArr = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			stringArr[i] = list.get(i);
		}
		return stringArr;
	}

	/**
	 * volatile on httpget lets this method see the request set by the querying thread.
	 */
	public void targetTriggered() {
		timer.stopTimer();
		Debug.println("Client Connection timeout. Closing connection");
		if (httpget != null) {
			httpget.abort();
		}

	}

	private boolean isInt(String s) {
		if (s == null)
			return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < '0' || c > '9')
				return false;
		}
		return true;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
}
