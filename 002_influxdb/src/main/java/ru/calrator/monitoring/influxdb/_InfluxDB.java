/*
 * Static singleton over InfluxDB adding an enable switch and retries: send does nothing until
 * enable is called, then retries failed writes after a fixed pause.
 */
package ru.calrator.monitoring.influxdb;

import java.io.IOException;

public class _InfluxDB {
	private static _InfluxDB instance;
	private static InfluxDB influxDB;
	private static long pauseInMillis;
	private static int countOfAttemptsIfFails = 1;
	private static boolean enabled;

	public static _InfluxDB getInstance(String host, int port, String databaseName, long pause) throws IOException {
		// Only the first call connects; later calls return the same instance and ignore their
		// arguments.
		if (instance == null) {
			influxDB = InfluxDB.getInstance(host, port, databaseName);
			pauseInMillis = pause;
			instance = new _InfluxDB();
		}
		return instance;
	}

	public static _InfluxDB getInstance() {
		return instance;
	}

	public static void setCountOfAttemptsIfFails(int count) {
		countOfAttemptsIfFails = count;
	}

	public static void setTimeoutInMillis(int timeout) {
		InfluxDB.timeoutInMillis = timeout;
	}

	public static void enable() {
		enabled = true;
	}

	public void send(String measurement, long value) throws IOException, InterruptedException {
		for (int attempt = 1; enabled; attempt++) {
			try {
				influxDB.send(measurement, String.valueOf(value));
				return;
			} catch (IOException e) {
				// With a count of 3, attempts 1 and 2 sleep pauseInMillis after failing and the
				// third failure is rethrown; a count of 1 or less rethrows at once.
				if (attempt >= countOfAttemptsIfFails) {
					throw e;
				}
				Thread.sleep(pauseInMillis);
			}
		}
	}
}
