/*
 * Callback with a single method that TimeTrigger invokes on its timer thread when a started timer
 * runs out.
 */
package com.cydalin.idap.net.API;

/**
 * 超时的接收者，TimeTrigger 到时调用
 */
public interface Target {

	void targetTriggered();
}
