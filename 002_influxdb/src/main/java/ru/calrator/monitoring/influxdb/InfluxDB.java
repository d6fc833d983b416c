/*
 * Minimal InfluxDB HTTP client on URLConnection: getInstance issues CREATE DATABASE through the
 * query endpoint, and send posts one line-protocol record with a single value field to the write
 * endpoint.
 */
package ru.calrator.monitoring.influxdb;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class InfluxDB {
	private String url;
	private String databaseName;
	/**
	 * Shared by every instance; URLConnection treats the default 0 as no timeout.
	 */
	static int timeoutInMillis;

	public static InfluxDB getInstance(String host, int port, String databaseName) throws IOException {
		InfluxDB influxDB = new InfluxDB();
		influxDB.url = "http://" + host + ":" + port + "/";
		influxDB.databaseName = databaseName;
		influxDB.post("query?q=" + URLEncoder.encode("CREATE DATABASE \"" + databaseName + "\"", "UTF-8"), "");
		return influxDB;
	}

	public void send(String measurement, String value) throws IOException {
		// For example, send("cpu", "1") posts the body "cpu value=1".
		post("write?db=" + URLEncoder.encode(databaseName, "UTF-8"), measurement + " value=" + value);
	}

	private void post(String path, String body) throws IOException {
		URLConnection connection = new URL(url + path).openConnection();
		connection.setConnectTimeout(timeoutInMillis);
		connection.setReadTimeout(timeoutInMillis);
		connection.setDoOutput(true);
		connection.getOutputStream().write(body.getBytes());
		// Reading the response completes the request; an HTTP error status surfaces here as
		// IOException.
		connection.getInputStream().close();
	}
}
