/*
 * Checks CipherUtil: main must print an enabled-protocols line and then an enabled-ciphers line
 * built from the same getters, protocols must hold no repeats and include TLSv1.2, and the
 * delimited cipher string must equal a plain join.
 */
package com.pb.spectrum.platform.server.container.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class CipherUtilTest {

    @Test
    void mainPrintsProtocolsAndCiphers() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        // Autoflush pushes each printed line into the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            CipherUtil.main(new String[0]);
        } finally {
            // Restoring in finally keeps later tests writing to the real console even if main
            // throws.
            System.setOut(original);
        }
        // The \R pattern matches any line break, so the split works with both Unix and Windows
        // endings.
        String[] lines = out.toString().split("\\R");
        assertEquals("Enabled Protocols: " + String.join(",", CipherUtil.getSupportedProtocols()), lines[0]);
        assertEquals("Enabled Ciphers: " + String.join(",", CipherUtil.getSupportedCiphers()), lines[1]);
    }

    @Test
    void protocolsAreMergedWithoutRepeats() throws Exception {
        List<String> protocols = CipherUtil.getSupportedProtocols();
        // Equal sizes mean the set dropped nothing, so no protocol appears twice.
        assertEquals(protocols.size(), new HashSet<>(protocols).size());
        assertTrue(protocols.contains("TLSv1.2"));
    }

    @Test
    void ciphersJoinWithDelimiter() throws Exception {
        List<String> ciphers = CipherUtil.getSupportedCiphers();
        assertTrue(!ciphers.isEmpty());
        assertEquals(String.join(":", ciphers), CipherUtil.getSupportedCiphersAsString(":"));
    }
}
