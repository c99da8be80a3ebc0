/*
 * Declares an empty interface, with no constants and no methods.
 */
package com.exam.constant;

public interface View {

	
}
