/*
 * Wraps the influxdb-java client: getInstance opens an HTTP connection, makes the given database
 * and retention policy the write defaults, and creates both on the server; send writes points
 * through it until destroy closes it.
 */
package ru.calrator.monitoring.influxdb2;

import org.influxdb.InfluxDBFactory;
import org.influxdb.dto.Point;

public class InfluxDB {
    private org.influxdb.InfluxDB influxDB;

    public static InfluxDB getInstance(String userName, String password, String host, int port, String databaseName, String retentionPolicyName, String retentionPolicyDuration) {
        InfluxDB instance = new InfluxDB();
        instance.influxDB = InfluxDBFactory.connect("http://" + host + ":" + port, userName, password).setDatabase(databaseName).setRetentionPolicy(retentionPolicyName);
        instance.influxDB.createDatabase(databaseName);
        // Replication factor 1; true makes this the database's default policy.
        instance.influxDB.createRetentionPolicy(retentionPolicyName, databaseName, retentionPolicyDuration, 1, true);
        return instance;
    }

    public void send(Point point) {
        influxDB.write(point);
    }

    public void destroy() {
        influxDB.close();
    }
}
