/*
 * Builds an _InfluxDB client from the influxdbHost and influxdbDatabaseName system properties on
 * port 8086, sets retry count and timeout through static setters before enabling it, then times
 * five sends and logs the elapsed milliseconds.
 */
package test;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Date;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

import ru.calrator.monitoring.influxdb._InfluxDB;

public class Test {
    private static final Logger log = LogManager.getLogger(Test.class);

    public static void main(String[] args) throws URISyntaxException, IOException, InterruptedException {

        _InfluxDB influxDB = _InfluxDB.getInstance(System.getProperty("influxdbHost"), 8086, System.getProperty("influxdbDatabaseName"), 11);

        _InfluxDB.setCountOfAttemptsIfFails(10);
        _InfluxDB.setTimeoutInMillis(10000);
        _InfluxDB.enable();

        // when
        long t1 = new Date().getTime();
        // Sends value 23 under method1 five times; t1 and t2 bracket only this loop, so client
        // setup is excluded from the logged time.
        for(int i = 0; i < 5; i++) {
                influxDB.send("method1", 23);
        }
        long t2 = new Date().getTime();
        log.debug("Elapsed " +  (t2-t1) + " ms");
        System.out.println(_InfluxDB.getInstance());

    }
}
