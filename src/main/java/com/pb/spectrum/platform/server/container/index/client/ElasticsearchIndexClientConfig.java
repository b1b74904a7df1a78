/*
 * Holds settings for an index client: a raw comma-separated "host:port" string and a property map,
 * both set through setters. getAddresses re-parses the string on every call into a fresh list, so
 * it always reflects the latest setAddresses value; toString uses the same parse.
 */
package com.pb.spectrum.platform.server.container.index.client;

import com.pb.spectrum.api.index.IndexClientConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ElasticsearchIndexClientConfig implements IndexClientConfig {

    private Map<String, String> properties;

    private String addresses;

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public Map<String, String> getProperties() {
        return this.properties;
    }

    public List<Address> getAddresses() {
        return parseAddresses();
    }

    @Override
    public String toString() {
        return "Addresses: " + getAddresses() + ", Properties=" + properties;
    }

    private List<Address> parseAddresses() {
        List<Address> addressList = new ArrayList<>();
        // A null string yields an empty list. Example: "h1:9200, h2:9300" splits into "h1:9200"
        // and " h2:9300", and after trimming gives hosts h1 and h2 with ports "9200" and "9300".
        String[] hostPortTokens = addresses != null ? addresses.split("[,]") : new String[0];
        for (String hostPortToken : hostPortTokens) {
            String token = hostPortToken.trim();

            // Each token must contain ':', otherwise indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException. The port is kept as unchecked text.
            String host = token.substring(0, token.indexOf(':'));
            String port = token.substring(token.indexOf(':')+1);
            addressList.add(new Address(host, port));
        }
        return addressList;
    }
}
