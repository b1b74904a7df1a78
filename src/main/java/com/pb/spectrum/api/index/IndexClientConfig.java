/*
 * Defines the settings an index client reads: a map of string properties and a list of addresses,
 * each address a host and a port held as text and printed as host:port.
 */
package com.pb.spectrum.api.index;

import java.util.List;
import java.util.Map;

public interface IndexClientConfig {

    Map<String, String> getProperties();

    List<Address> getAddresses();

    class Address {

        private final String host;

        /**
         * The port is kept as a string, so nothing here checks that it is numeric or in range.
         */
        private final String port;

        public Address(String host, String port) {
            this.host = host;
            this.port = port;
        }

        public String getHost() {
            return this.host;
        }

        public String getPort() {
            return this.port;
        }

        @Override
        public String toString() {
            return this.host + ":" + this.port;
        }
    }
}
