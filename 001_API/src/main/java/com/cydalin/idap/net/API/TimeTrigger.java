/*
 * Runs a one-shot timeout per instance. startTimer schedules a task on one daemon Timer shared by
 * all instances, and that task calls the Target after the configured number of milliseconds.
 * stopTimer cancels the pending task. Both methods are synchronized, so each instance has at most
 * one task pending.
 */
package com.cydalin.idap.net.API;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 超时计时器：startTimer 后 timeout 毫秒内未 stopTimer，则调用 Target.targetTriggered()
 */
public class TimeTrigger {

	// 守护线程，等待中的计时器不阻止程序退出
	private static final Timer TIMER = new Timer("TimeTrigger", true);

	private final long timeout;
	private final Target target;
	private TimerTask task;

	public TimeTrigger(Long timeout, Target target) {
		// Unboxing throws NullPointerException if the timeout is null.
		this.timeout = timeout.longValue();
		this.target = target;
	}

	public synchronized void startTimer() {
		// Restarting cancels the previous task first. Two startTimer calls therefore fire the
		// target once, timed from the second call.
		stopTimer();
		this.task = new TimerTask() {
			public void run() {
				target.targetTriggered();
			}
		};
		TIMER.schedule(this.task, this.timeout);
	}

	public synchronized void stopTimer() {
		if (this.task != null) {
			this.task.cancel();
			this.task = null;
		}
	}
}
