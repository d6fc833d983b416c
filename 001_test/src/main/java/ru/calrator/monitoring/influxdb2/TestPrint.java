/*
 * Prints a fixed line to standard output each time an instance is constructed.
 */
package ru.calrator.monitoring.influxdb2;

public class TestPrint {
    public TestPrint() {
        System.out.println("Test Print");
    }
}
