/*
 * Callback that receives a reading as a string.
 */
package com.app.applet.weighbridge.driver;

public interface IValue {
	public void value(String value);
}
