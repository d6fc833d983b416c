/*
 * Sends one value, 100, under the key "cpu,host=localhost" through the InfluxDB helper.
 */
package ru.calrator.monitoring.influxdb;

import java.io.IOException;
import java.net.URISyntaxException;

public class Test {
	public static void main(String[] args) throws URISyntaxException, IOException {
		// The host comes from the influxdbHost system property, or a fixed default if it is unset.
		InfluxDB influxDB = InfluxDB.getInstance(System.getProperty("influxdbHost", "203.0.113.10"), 8086, "feedaggrwebserver");
		influxDB.send("cpu,host=localhost", "100");

	}
}
