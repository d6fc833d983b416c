/*
 * Builds an InfluxDB client from system properties plus fixed credentials and retention policy
 * settings, sends one JobsWork point tagged with a job name, then prints and destroys the client.
 */
package test;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.influxdb.dto.Point;

import ru.calrator.monitoring.influxdb2.InfluxDB;

public class Test2 {
    static String influxdbDatabaseName = System.getProperty("influxdbDatabaseName");
    static String influxdbHost = System.getProperty("influxdbHost");
    static int influxdbPort = 8086;
    static String retentionPolicyName = "defaultPolicy";
    static String retentionPolicyDuration = "3d";
    static String userName = "q1";
    static String password = "<password>";

    public static void main(String[] args) throws InterruptedException {
        InfluxDB influxdb2 = InfluxDB.getInstance(userName, password, influxdbHost, influxdbPort, influxdbDatabaseName, retentionPolicyName, retentionPolicyDuration);
        // nextInt() may be negative, so the remainder lies in -999..999 and the timestamp lands
        // within about a second of now; for example, a remainder of -250 places it 250 ms ahead.
        Point point = Point.measurement("JobsWork")
                .time(System.currentTimeMillis() - new Random().nextInt() % 1000, TimeUnit.MILLISECONDS)
                .addField("value", 0)
                .tag("job", "FeedsUpdateJob")
                .build();
        influxdb2.send(point);
        System.out.println(influxdb2);
        influxdb2.destroy();
    }
}
