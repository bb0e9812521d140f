/*
 * Runnable serial reader that must get its label, flags and input stream before running.
 */
package com.app.applet.weighbridge.driver;

import java.awt.Label;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public interface ISerialReader extends Runnable {
	public void setParams(Label numL, String value, AtomicBoolean stopRead, AtomicBoolean closed, InputStream in);
}
