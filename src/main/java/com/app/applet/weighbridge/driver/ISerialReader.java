package com.app.applet.weighbridge.driver;

import java.awt.Label;
import java.io.InputStream;

public interface ISerialReader extends Runnable {
	public void setParams(Label numL, String value, Boolean soptRead, Boolean closed, InputStream in);
}
