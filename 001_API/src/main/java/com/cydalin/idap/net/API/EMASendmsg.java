/*
 * Sends one SMS text to one or more semicolon-separated mobile numbers through an HTTP GET gateway
 * and returns the message IDs it reports. The constructor loads address, port and timeout like the
 * query class; an explicit server IP overrides the address, and the port goes into the static
 * defaultPort shared by every instance. Callers set recipients and content through setters, then
 * send validates every number, cuts long text into parts with splitMsg, sends one request per part
 * under the TimeTrigger and gathers numeric IDs from all responses.
 */
package com.cydalin.idap.net.API;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 *
 *
 * 发短信方法
 */
public class EMASendmsg implements Target {

	private String enterprise_id; // 客户订购的业务用户号码
	private String account_id; // 客户开通的账户
	private String password; // 客户的账户密码（创建账户时分配的密码）
	private String telnum; // 接收人的手机号码
	private String content; // 短信的内容.
	private String telnum4out;
	private String encodetype = "GBK"; // 缺省发送编码
	private String server;
	private int port; // 缺省连接端口号
	private TimeTrigger timer;
	public static String defaultPort = "8088";
	private String orgCode = null; // 签名编码
	private volatile GetMethod httpget; // 正在执行的请求，超时时中止

	/**
	 * Encodes the text in the given charset and reads those bytes back as GBK; on any failure,
	 * such as an unknown charset, the input comes back unchanged.
	 */
	private static String convert(String str, String charset) {

		try {

			byte tmp[] = str.getBytes(charset);

			return new String(tmp, "GBK");// 切换编码

		} catch (Exception err) {

			return str;

		}

	}

	/**
	 * 构造函数,此对象的服务器IP地址，端口号必须从系统属性中读取。
	 *
	 * @param enterpriseid
	 * @param password
	 * @param serverip
	 *
	 */
	public EMASendmsg(String enterpriseid, String password, String serverip)
			throws IllegalParameterException, SendTimeoutException,
			LoginFailException {
		// init runs before enterpriseid is validated, so an invalid id still loads the properties
		// and resets defaultPort before the exception.
		enterprise_id = enterpriseid;
		this.password = password;
		encodetype = "GBK";
		init();
		server = System.getProperty("ipaddr");

		defaultPort = System.getProperty("port");
		Long timeout = new Long(System.getProperty("timeout"));

		if (serverip != null && !"".equals(serverip)) {

			server = serverip;

		}

		if (enterpriseid == null || !isInt(enterpriseid)) {
			throw new IllegalParameterException(
					"enterpriseID must be 5 numbers");
		} else {

			timer = new TimeTrigger(timeout, this);
		}
	}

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
			System.out.println("---" + System.getProperty("ipaddr"));
			System.out.println("---" + System.getProperty("port"));
			System.out.println("---" + System.getProperty("timeout"));
		}
	}

	/**
	 * When a minus sign occurs anywhere, only the first character is dropped, so "-123" passes
	 * while "1-23" is checked as "-23" and fails.
	 */
	private boolean isInt(String s) {
		if (s == null)

			return false;
		if (s.indexOf("-") >= 0) {
			s = s.substring(1);
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < '0' || c > '9')

				return false;
		}
		return true;
	}

	public void setAccount_id(String account_id) {
		this.account_id = account_id;
	}

	public void setSenttelnum(String senttelnum) {
		this.telnum = senttelnum;
	}

	/**
	 * Each ';'-separated token must be 11 characters and parse as a long;
	 * "13800000000;13900000000" leaves telnum4out as "13800000000.13900000000". Empty input
	 * returns true with telnum4out empty.
	 */
	public boolean checkSenttelnum(String telnum) {
		StringTokenizer tokenizer = new StringTokenizer(telnum, ";", false);
		telnum4out = "";
		while (tokenizer.hasMoreTokens()) {
			String tel = tokenizer.nextToken();
			if (tel.length() != 11) {
				return false;
			}
			try {
				Long.parseLong(tel);
			} catch (Exception e1) {
				return false;
			}
			telnum4out += "." + tel;
		}
		if (telnum4out.startsWith(".")) {

			telnum4out = telnum4out.substring(1, telnum4out.length());
		}
		return true;
	}

	public void targetTriggered() {
		timer.stopTimer();
		Debug.println("Client Connection timeout. Closing connection");
		if (httpget != null) {
			httpget.abort();
		}
	}

	public void setContent(String content) {
		this.content = content;

	}

	/**
	 *
	 * 发送端编码设置
	 *
	 * @param encode
	 */
	public void setContentEncode(String encode) {
		// Only GBK, BIG5 and ISO-8859-1 are kept, compared case-insensitively after trimming;
		// anything else falls back to GBK, and the untrimmed value is stored.
		if ((!encode.trim().equals(""))
				&& (encode.trim().equalsIgnoreCase("GBK")
						|| encode.trim().equalsIgnoreCase("BIG5")
						|| encode.trim().equalsIgnoreCase("ISO-8859-1"))) {
			this.encodetype = encode;

		} else {

			this.encodetype = "GBK";
		}

	}

	// 自定义的字符串分解方法
	private String[] splitString(String text, String separator) {
		int b = text.indexOf(separator);
		List<String> list = new ArrayList<String>();
		while (b >= 0) {
			list.add(text.substring(0, b));
			text = text.substring(b + 1);
			b = text.indexOf(separator);
		}
		if (!"".equals(text)) {
			list.add(text);
		}
		String[] ary = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ary[i] = list.get(i);
		}
		return ary;

	}

	/**
	 *
	 * 发送短信方法
	 *
	 *
	 * @return 发送短信的ID
	 * @throws WrongTelnumException
	 *             号码错误异常
	 * @throws SendFailException
	 *             短信发送失败异常
	 * @throws SendTimeoutException
	 * @throws LoginFailException
	 *             企业代码或密码错误
	 */
	public synchronized String[] send() throws WrongTelnumException,
			SendFailException, SendTimeoutException, LoginFailException {
		// This runs outside the try, so a null telnum throws NullPointerException rather than
		// SendFailException.
		String[] mobiles = splitString(this.telnum, ";");
		try {

			Collection contentList = splitMsg(this.content); // 取得短信内容列表

			for (int i = 0; i < mobiles.length; i++) {
				// checkMobile returns a message instead of a number on bad length or prefix, and
				// that message fails isInt like null does, so one bad number stops the send before
				// any request.
				String temp = checkMobile(mobiles[i]);
				if (temp==null||!isInt(temp)) { // 对接收方号码进行校验
					throw new WrongTelnumException("错误的手机");
				}
			}
			HttpClient httpclient = new HttpClient();
			// 启动发送超时timer
			timer.startTimer();

			Iterator contentIterator = contentList.iterator();
			List<String> idlist = new ArrayList<String>();
			while (contentIterator.hasNext()) {
				try {
					StringBuffer buf = new StringBuffer();
					if ("".equals(this.enterprise_id)) {

						throw new SendFailException(
								"enterpriseID must be 5 numbers");

					}
					// 生成http请求url
					buf.append("http://").append(this.server).append(":")
							.append(EMASendmsg.defaultPort).append("/esmp/httpserver");
					buf.append("?enterpriseid=").append(this.enterprise_id);
					buf.append("&accountid=").append(this.account_id);
					buf.append("&pswd=").append(URLEncoder.encode(this.password));
					// mobs carries the whole recipient string, so each part reaches every number
					// in one request.
					buf.append("&mobs=").append(this.telnum);
					String tmpStr = (String) contentIterator.next();

					System.out.println("-----" + tmpStr);

					buf.append("&msg=").append(
							URLEncoder.encode(tmpStr, this.encodetype));
					httpget = new GetMethod(buf.toString());
					System.out.println("-----" + tmpStr);
					// 执行http请求
					httpclient.executeMethod(httpget);
					System.out.println("-----" + httpget.getRequestCharSet());

					String msgstr = new String(httpget.getResponseBody(),
							"GBK");

					// "100" or "300" marks the ID list, "100" preferred; only lines passing isInt
					// are kept, so "100\n123\nabc" yields "123". A body with neither code and not
					// three characters long adds nothing and raises nothing.
					int ln = msgstr.indexOf("100");
					int lns = msgstr.indexOf("300");
					if (ln >= 0 || lns >= 0) {
						String[] id = splitString(msgstr.substring((ln >= 0 ? ln : lns) + 4), "\n");

						for (int k = 0; k < id.length; k++) {
							if (this.isInt(id[k])) {
								idlist.add(id[k]);

							}
						}

					} else if (msgstr.length() == 3) {
						throw new LoginFailException(PraseError.errorMap
								.get(msgstr));
					}
				} catch (HttpException e) {
					throw new SendFailException("发送短信异常");
				} catch (IOException e) {
					throw new SendFailException("发送短信I/O异常");
				}
			}
			String[] result = new String[idlist.size()];// 短信最后结果
			Iterator it = idlist.iterator();
			int t = 0;
			while (it.hasNext()) {
				result[t++]=(String) it.next();
			}

			// 提取收取的结果id

			return result;
		} catch (WrongTelnumException e) {
			throw e;
		} catch (LoginFailException e) {
			throw e;
		} catch (Exception e) {
			// 返回发送失败的信息
			e.printStackTrace();
			// SendFailException thrown inside the loop also lands here and is wrapped again with
			// only its message.
			throw new SendFailException(e.getMessage());
		} finally {

			if (timer != null) {

				timer.stopTimer();
			}
		}

	}

	/**
	 *
	 * 将字符串按分号分割并放入指定的数组
	 *
	 * @return 返回分割成功的数组
	 */
	public String[] puttelnum2ary(String str) {
		// StringTokenizer skips empty tokens, so "a;;b" gives ["a","b"].
		ArrayList<String> ary = new ArrayList<String>();

		StringTokenizer tokenizer = new StringTokenizer(str, ";", false);
		while (tokenizer.hasMoreTokens()) {
			String tel = tokenizer.nextToken();
			ary.add(tel);
		}
		return ary.toArray(new String[0]);
	}

	/**
	 *
	 * 校验手机号码是否符合指定规则
	 *
	 * @param mobile
	 *            手机号码
	 * @return 校验结果描述
	 */
	private String checkMobile(String mobile) {
		// A leading "86" is stripped, so "8613812345678" becomes "13812345678"; a one-character
		// string makes substring throw, which send reports as SendFailException.
		if (mobile == null || "".equals(mobile)) {
			return null;
		}
		if (mobile.substring(0, 2).equals("86")) {
			mobile = mobile.substring(2);
		}
		if (mobile.length() - 11 != 0) {
			return "手机号码的长度不对.";
		}
		if (!mobile.substring(0, 2).equals("13")
				&& !mobile.substring(0, 2).equals("15"))
			return "手机号码应该以13或15起始.";
		return mobile;
	}

	/**
	 * 取得短信内容的字节长度
	 *
	 * @param msg
	 */
	private int getMsgLength(String msg) {
		// Byte count in the default charset, cut to its low eight bits: 300 bytes gives 44.
		byte bytesNum = (new Integer(msg.getBytes().length)).byteValue();
		return bytesNum & 0xFF;
	}

	/**
	 * 根据给定的短信对短信进行分割
	 *
	 * @param msg
	 */
	public static Collection splitMsg(String msg) {
		// Longer text is walked in GBK bytes, a high-bit byte starting a two-byte character; a
		// part takes up to 140 characters, or 70 when non-ASCII bytes occur. So 100 ASCII
		// characters stay one part, while 150 Chinese characters become 70, 70 and 10.
		ArrayList msgBuffer = new ArrayList();
		if (msg.length() <= 70) {
			msgBuffer.add(msg);
			return msgBuffer;
		} else {
			byte[] msgByte = msg.getBytes(Charset.forName("GBK"));
			int messlength = 140;
			int isEn = 1, baseLen = 0, ePos = 0;
			if (hasCN_Fmt(msg))
				isEn = 2;
			while (ePos < msgByte.length) {
				for (int i = 0; i < messlength / isEn; i++) {
					if (ePos < msgByte.length) {
						if (isChineseChr(msgByte[ePos]))
							ePos += 2;
						else
							ePos++;
					}
				}
				byte[] tmp = new byte[ePos - baseLen];
				System.arraycopy(msgByte, baseLen, tmp, 0, ePos - baseLen);
				baseLen = ePos;
				msgBuffer.add(new String(tmp, Charset.forName("GBK")));
			}
		}
		return msgBuffer;
	}

	/**
	 * 寻找字符串是否有中文
	 */
	private static boolean hasCN_Fmt(String sinstr) {
		byte[] charTemp = sinstr.getBytes();
		for (int i = 0; i < charTemp.length; i++) {
			if (charTemp[i] < 0) {
				return true;
			}
		}
		return false;
	}

	private static boolean isChineseChr(byte cbyte) {
		// The high nibble goes through a hex digit and back and is tested against 8, the same as
		// testing the top bit: 0xB0 gives 11 and true, 0x41 gives 4 and false.
		String ret = String.valueOf(Character.forDigit(
				(cbyte >>> 4) & 0x0f, 16));
		Integer intRet = Integer.valueOf(ret, 16);
		return (intRet.intValue() >= 8);
	}

	/**
	 * 示例：EMASendmsg 企业代码 密码 手机号码(分号分隔) 短信内容
	 * 发送短信，打印短信ID，再打印每个ID的发送状态和待收取的回复
	 */
	public static void main(String[] args) throws Exception {
		// Arguments are enterprise id, password, numbers and text; the empty server IP keeps the
		// address from the properties.
		EMASendmsg sender = new EMASendmsg(args[0], args[1], "");
		sender.setAccount_id(args[0]);
		sender.setSenttelnum(args[2]);
		sender.setContent(args[3]);
		sender.setContentEncode("GBK");
		String[] ids = sender.send();
		for (String id : ids) {
			System.out.println("id: " + id);
		}
		EMAQuerySMS query = new EMAQuerySMS(args[0], args[1]);
		for (String id : ids) {
			for (Object o : query.getSMSSentStates(Long.parseLong(id))) {
				ReceiverState state = (ReceiverState) o;
				System.out.println("state: " + id + " " + state.getMobile() + " "
						+ state.getState() + " " + state.getTime());
			}
		}
		for (Object o : query.getSMSReplies(false)) {
			SMSReply reply = (SMSReply) o;
			System.out.println("reply: " + reply.getMobile() + " "
					+ reply.getTime() + " " + reply.getContent());
		}
	}
}
