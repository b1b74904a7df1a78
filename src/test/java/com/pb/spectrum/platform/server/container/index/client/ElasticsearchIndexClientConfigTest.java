/*
 * Tests ElasticsearchIndexClientConfig: a comma-separated host:port string becomes trimmed
 * addresses, toString shows those addresses with the properties, and an unset address string
 * yields an empty list.
 */
package com.pb.spectrum.platform.server.container.index.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.pb.spectrum.api.index.IndexClientConfig;
import org.junit.jupiter.api.Test;

class ElasticsearchIndexClientConfigTest {

    @Test
    void parsesTrimmedAddresses() {
        ElasticsearchIndexClientConfig config = new ElasticsearchIndexClientConfig();
        // Spaces at both ends and after the comma must be dropped, giving hosts es1 and es2 with
        // ports 9200 and 9300.
        config.setAddresses(" es1:9200, es2:9300 ");
        config.setProperties(Map.of("cluster.name", "spectrum"));
        List<IndexClientConfig.Address> addresses = config.getAddresses();
        assertEquals(2, addresses.size());
        assertEquals("es2", addresses.get(1).getHost());
        assertEquals("9300", addresses.get(1).getPort());
        // Each address prints through Address.toString as host:port inside the list brackets.
        assertEquals("Addresses: [es1:9200, es2:9300], Properties={cluster.name=spectrum}", config.toString());
    }

    @Test
    void unsetAddressesGiveEmptyList() {
        assertTrue(new ElasticsearchIndexClientConfig().getAddresses().isEmpty());
    }
}
