/*
 * Feeds lines into /dev/ttyS81, which must reach WUI's port /dev/ttyS80, and checks the shown
 * weight.
 */
package com.app.applet.weighbridge;

import static org.junit.Assert.assertEquals;

import java.applet.AppletStub;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class WUITest {

	private final WUI wui = new WUI();

	@Test
	public void showsEachWeightUntilStoppedOrClosed() throws Exception {
		// Answers "commParam" with port settings and other lookups with the LineReader class name.
		wui.setStub((AppletStub) Proxy.newProxyInstance(null, new Class[] { AppletStub.class }, (proxy, method, args) ->
				args[0].equals("commParam") ? "/dev/ttyS80,9600,8,1,0" : "com.app.applet.weighbridge.driver.LineReader"));
		wui.init();
		try (FileOutputStream indicator = new FileOutputStream("/dev/ttyS81")) {
			send(indicator, "+0012.34kg", "12.34");
			send(indicator, "ST,GS,+0045.60kg", "45.60");
			// No number here, so the last weight stays.
			send(indicator, "ST,GS,OL", "45.60");
			assertEquals("45.60", wui.stopRead());
			send(indicator, "+0056.78kg", "45.60");
			wui.startRead();
			send(indicator, "-0001.50kg", "-1.50");
			wui.closeComm();
			// After closing, this line must not change the label.
			send(indicator, "+0012.34kg", "-1.50");
			wui.readT.join(1000);
			// Reopening the port checks that closeComm released it.
			gnu.io.CommPortIdentifier.getPortIdentifier("/dev/ttyS80").open("t", 0).close();
		}
	}

	private void send(FileOutputStream indicator, String line, String shown) throws Exception {
		indicator.write((line + "\r\n").getBytes());
		// Gives the reader thread time to show the line.
		Thread.sleep(500);
		assertEquals(shown, wui.numL.getText());
	}
}
