/*
 * Integration tests that run the monitoring entry points against an InfluxDB server on
 * localhost:8086 and then query it; assertHolds passes when the printed query results contain the
 * expected fragment.
 */
package test;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.influxdb.InfluxDBFactory;
import org.influxdb.dto.Query;
import org.junit.Test;

import ru.calrator.monitoring.influxdb._InfluxDB;

public class JobsTest {
    void assertHolds(String databaseName, String command, String expected) {
        assertTrue(InfluxDBFactory.connect("http://localhost:8086").query(new Query(command, databaseName)).getResults().toString().contains(expected));
    }

    {
        // JUnit creates an instance per test, so this drops the monitoring database before each
        // one; an empty expected string only requires the query to succeed.
        System.setProperty("influxdbHost", "localhost");
        System.setProperty("influxdbDatabaseName", "monitoring");
        assertHolds(null, "DROP DATABASE monitoring", "");
    }

    @Test
    public void greetingAndTestPrint() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        ru.calrator.monitoring.influxdb.App.main(null);
        new ru.calrator.monitoring.influxdb2.TestPrint();
        // \R matches any line break, so the output must be exactly these two lines.
        assertTrue(out.toString().matches("Hello World!\\RTest Print\\R"));
    }

    @Test
    public void cpuValue() throws Exception {
        ru.calrator.monitoring.influxdb.Test.main(null);
        assertHolds("feedaggrwebserver", "SELECT * FROM cpu", "localhost, 100.0");
    }

    @Test(expected = IOException.class)
    public void fiveSendsAfterEnableThenRefused() throws Exception {
        // _InfluxDB state is static, so these arguments are ignored once an instance exists; this
        // send writes nothing unless enable was already called.
        _InfluxDB.getInstance("localhost", 8086, "monitoring", 11).send("method1", 1);
        test.Test.main(null);
        assertHolds("monitoring", "SELECT count(value) FROM method1", ", 5.0]");
        // The test passes only if this send throws IOException.
        _InfluxDB.getInstance().send("method 1", 1);
    }

    @Test
    public void jobsWorkUnderItsPolicy() throws Exception {
        Test2.main(null);
        assertHolds("monitoring", "SHOW RETENTION POLICIES", "defaultPolicy, 72h0m0s, 24h0m0s, 1.0, true");
        assertHolds("monitoring", "SELECT * FROM \"defaultPolicy\".JobsWork", "FeedsUpdateJob, 0.0");
    }
}
