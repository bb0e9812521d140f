/*
 * Applet that shows a weighbridge reading in a large red label, fed from a serial port. init
 * builds the label, reads the "commParam" and "driver" parameters, and opens the port. openComm
 * configures the port, creates the reader class named by "driver", and hands it the label, the
 * shared flags and the input stream. The reader runs on its own thread.
 */
package com.app.applet.weighbridge;

import com.app.applet.weighbridge.driver.ISerialReader;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JApplet;

public class WUI extends JApplet {
	
	Label numL = new Label("0.00");
	String driver = "";
	
	public void init() {
		super.init();
		this.getContentPane().setBackground(Color.black);
		this.setVisible(true);
		numL.setBackground(Color.black);
		numL.setForeground(Color.red);
		numL.setFont(new Font("宋体", Font.PLAIN, 80));
		numL.setBounds(0, 0, 200, 200);
		this.add(numL);
		String commParam = this.getParameter("commParam");
		commParam=commParam==null?"":commParam;
		driver=this.getParameter("driver");
		// Expects five comma-separated fields: port name, baud rate, data bits, stop bits and
		// parity, e.g. "COM1,9600,8,1,0"; with fewer fields the indexing below throws.
		String [] ps = commParam.split(",");
		openComm(ps[0], Integer.parseInt(ps[1]), Integer.parseInt(ps[2]),
				Integer.parseInt(ps[3]), Integer.parseInt(ps[4]));
	}
	private String value="0.00";
	private AtomicBoolean closed=new AtomicBoolean();
	private CommPort commPort;
	private InputStream in;
	private AtomicBoolean stopRead=new AtomicBoolean();
	/**
	 * Sets the flag shared with the reader and returns the text the label currently shows.
	 */
	public String stopRead(){
		stopRead.set(true);
		return numL.getText();
	}
	public void startRead(){
		stopRead.set(false);
	}
	Thread readT=null;
	public void openComm(String comName, int baudrate, int dataBits,
			int stopBits, int parity) {
		System.out.println("正在打开com口........");
		// A port opened earlier is reused; if opening fails, commPort stays null and the
		// instanceof check below skips all setup.
		if (commPort == null) {
			CommPortIdentifier portId = null;
			try {
				portId = CommPortIdentifier.getPortIdentifier(comName);
				// 2000 is the open timeout in milliseconds.
				commPort = portId.open(comName, 2000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (commPort instanceof SerialPort) {
			SerialPort serialPort = (SerialPort) commPort;

			try {
				serialPort.setSerialPortParams(baudrate, dataBits, stopBits, parity);
			} catch (UnsupportedCommOperationException e) {
				e.printStackTrace();
			}
			try {
				in = serialPort.getInputStream();
				// the reader implementation is chosen by the "driver" applet parameter
				ISerialReader sr=(ISerialReader)Class.forName(driver).newInstance();
				sr.setParams(numL,value,stopRead,closed,in);
				// The port is closed on this thread once the reader's run returns.
				readT = new Thread(() -> {sr.run();commPort.close();});
				readT.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Only sets the flag shared with the reader; the port itself is closed by the reader thread.
	 */
	public void closeComm(){
		closed.set(true);
	}
	public void destroy(){
		closeComm();
	}
}
