/*
 * Exercises the SMS client classes end to end against a gateway process started from the
 * stubs/ema-gateway directory on port 8088, and also tests TimeTrigger on its own. startGateway
 * launches the process once for the whole class with the test enterprise id and password, then
 * waits until the port accepts connections. stopGateway kills the process at the end. Each test
 * either sends through the send helper, which fills an EMASendmsg, or queries through EMAQuerySMS.
 * The tests check message ids, delivery states, replies, and the exceptions raised for a wrong
 * password, bad numbers and a bad enterprise id.
 */
package com.cydalin.idap.net.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 短信客户端对网关替身(stubs/ema-gateway)的测试，替身在 init.properties 的端口启动
 */
public class EMAClientTest {
	private static final String EID = "10001";
	private static final String PASSWORD = "secret";
	private static Process gateway;

	@BeforeClass
	public static void startGateway() throws Exception {
		// Runs the gateway source file with the same JVM, passing the id, password and port.
		// inheritIO copies its output into the test log.
		gateway = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"EmaGateway.java", EID, PASSWORD, "8088")
				.directory(new File("../stubs/ema-gateway")).inheritIO().start();
		// Polls up to 100 times with 200 ms pauses, about 20 seconds in all, before failing the
		// class setup.
		for (int i = 0; i < 100; i++) {
			try {
				new Socket("127.0.0.1", 8088).close();
				return;
			} catch (Exception notYet) {
				Thread.sleep(200);
			}
		}
		fail("gateway stand-in did not start");
	}

	@AfterClass
	public static void stopGateway() {
		gateway.destroy();
	}

	/**
	 * Builds a sender for the test enterprise with the given password and returns the result of
	 * send(). The tests read each element as the id of one sent part.
	 */
	private static String[] send(String password, String mobiles, String content) throws Exception {
		EMASendmsg sender = new EMASendmsg(EID, password, "");
		sender.setAccount_id(EID);
		sender.setSenttelnum(mobiles);
		sender.setContent(content);
		sender.setContentEncode("GBK");
		return sender.send();
	}

	private static String repeat(String s, int times) {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < times; i++) {
			buf.append(s);
		}
		return buf.toString();
	}

	@Test
	public void sendsToTwoNumbersAndReadsTheirStates() throws Exception {
		// Two numbers joined by a semicolon go out as one message, so one id comes back. The state
		// query for that id returns one entry per number, in the order the numbers were given.
		String[] ids = send(PASSWORD, "13800000001;15900000002", "考试通知：明天九点");
		assertEquals(1, ids.length);

		List<ReceiverState> states = new ArrayList<ReceiverState>(
				new EMAQuerySMS(EID, PASSWORD).getSMSSentStates(Long.parseLong(ids[0])));
		assertEquals(2, states.size());
		assertEquals("13800000001", states.get(0).getMobile());
		assertEquals("15900000002", states.get(1).getMobile());
		assertEquals(Integer.valueOf(0), states.get(0).getState());
	}

	@Test
	public void longMessagesGoOutInParts() throws Exception {
		// Both 150 ASCII characters and 100 Chinese characters need two parts. The first call also
		// shows that a number with an 86 prefix is accepted.
		assertEquals(2, send(PASSWORD, "8613800000001", repeat("a", 150)).length);
		String chinese = repeat("考", 100);
		assertEquals(2, send(PASSWORD, "13800000001", chinese).length);

		// splitMsg must cut without losing or reordering characters: joining the parts gives back
		// the original text.
		Collection<?> parts = EMASendmsg.splitMsg(chinese);
		StringBuilder joined = new StringBuilder();
		for (Object part : parts) {
			joined.append(part);
		}
		assertEquals(2, parts.size());
		assertEquals(chinese, joined.toString());
	}

	@Test
	public void repliesComeBackAndAreDroppedUnlessKept() throws Exception {
		EMAQuerySMS query = new EMAQuerySMS(EID, PASSWORD);
		// This first call with false drains any replies already waiting, so the count below starts
		// from zero.
		query.getSMSReplies(false);
		// Asks the gateway over HTTP to produce a reply from this phone, with the text URL-encoded
		// as UTF-8.
		new URL("http://127.0.0.1:8088/reply?mobile=13800000001&msg="
				+ URLEncoder.encode("收到,谢谢", "UTF-8")).openStream().close();

		List<SMSReply> kept = new ArrayList<SMSReply>(query.getSMSReplies(true));
		assertEquals(1, kept.size());
		assertEquals("13800000001", kept.get(0).getMobile());
		assertEquals("收到,谢谢", kept.get(0).getContent());
		// After a call with true the reply is still there. A call with false returns it once and
		// removes it, so the next call comes back empty.
		assertEquals(1, query.getSMSReplies(false).size());
		assertTrue(query.getSMSReplies(false).isEmpty());
	}

	@Test
	public void wrongPasswordGivesTheGatewaysMessage() throws Exception {
		try {
			// A wrong password must fail login with the description of code 102 as the message.
			// The same holds for sending, state queries and reply queries.
			send("wrong", "13800000001", "hi");
			fail();
		} catch (LoginFailException e) {
			assertEquals(PraseError.errorMap.get("102"), e.getMessage());
		}
		try {
			new EMAQuerySMS(EID, "wrong").getSMSSentStates(1);
			fail();
		} catch (LoginFailException e) {
			assertEquals(PraseError.errorMap.get("102"), e.getMessage());
		}
		try {
			new EMAQuerySMS(EID, "wrong").getSMSReplies(false);
			fail();
		} catch (LoginFailException e) {
			assertEquals(PraseError.errorMap.get("102"), e.getMessage());
		}
	}

	@Test
	public void badNumbersAreRefused() throws Exception {
		// A ten-digit number, a number starting with 148 and a number containing a letter are each
		// rejected with WrongTelnumException.
		for (String mobile : new String[] { "1380000000", "14800000001", "1380000000a" }) {
			try {
				send(PASSWORD, mobile, "hi");
				fail(mobile);
			} catch (WrongTelnumException expected) {
			}
		}
		EMASendmsg sender = new EMASendmsg(EID, PASSWORD, "");
		// checkSenttelnum validates every number in a semicolon-separated list. puttelnum2ary
		// splits such a list into one element per number.
		assertTrue(sender.checkSenttelnum("13800000001;15900000002"));
		assertFalse(sender.checkSenttelnum("13800000001;1590000000x"));
		assertFalse(sender.checkSenttelnum("1380000"));
		assertEquals(2, sender.puttelnum2ary("13800000001;15900000002").length);
	}

	@Test
	public void nonNumericEnterpriseIdIsRefused() throws Exception {
		try {
			// Both client constructors validate the enterprise id, so a letter in it fails at
			// construction time.
			new EMASendmsg("1000a", PASSWORD, "");
			fail();
		} catch (IllegalParameterException expected) {
		}
		try {
			new EMAQuerySMS("1000a", PASSWORD);
			fail();
		} catch (IllegalParameterException expected) {
		}
	}

	@Test
	public void timerFiresOnlyWhenNotStoppedInTime() throws Exception {
		final CountDownLatch fired = new CountDownLatch(1);
		TimeTrigger timer = new TimeTrigger(200L, new Target() {
			public void targetTriggered() {
				fired.countDown();
			}
		});
		timer.startTimer();
		// Stopping right after starting must stop the callback, which is checked over twice the
		// 200 ms timeout. Starting again must then fire within two seconds.
		timer.stopTimer();
		assertFalse(fired.await(400, TimeUnit.MILLISECONDS));
		timer.startTimer();
		assertTrue(fired.await(2, TimeUnit.SECONDS));
	}
}
