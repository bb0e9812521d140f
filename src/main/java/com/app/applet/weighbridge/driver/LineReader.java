/*
 * Reads serial lines on its own thread and shows each line's first number on a label.
 */
package com.app.applet.weighbridge.driver;

import java.awt.Label;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LineReader implements ISerialReader {

	/**
	 * "+0045.60" matches, "OL" has no match.
	 */
	private static final Pattern NUMBER = Pattern.compile("[-+]?\\d+(\\.\\d+)?");
	private Label numL;
	private AtomicBoolean stopRead;
	private AtomicBoolean closed;
	private InputStream in;

	/**
	 * value is unused; the shared flags let the caller pause or end reading.
	 */
	public void setParams(Label numL, String value, AtomicBoolean stopRead, AtomicBoolean closed, InputStream in) {
		this.numL = numL;
		this.stopRead = stopRead;
		this.closed = closed;
		this.in = in;
	}

	public void run() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line;
			// closed is checked only after a line arrives, so reading ends on the next line.
			while ((line = reader.readLine()) != null && !closed.get()) {
				Matcher m = NUMBER.matcher(line);
				if (m.find() && !stopRead.get()) {
					// "+0045.60" shows as "45.60": scale kept, sign and zeros dropped.
					numL.setText(new BigDecimal(m.group()).toPlainString());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
