/*
 * Reports which protocols and cipher suites the running JDK enables by default on a server-side
 * SSL engine. For each context name in PROTOCOLS, a helper builds an SSLContext with default
 * managers, creates an SSLEngine, copies its enabled list into a set and closes the engine. The
 * public methods merge these per-name sets in PROTOCOLS order into one list without duplicates. A
 * context name the JDK does not offer adds nothing instead of failing. main prints both lists
 * comma-separated.
 */
package com.pb.spectrum.platform.server.container.index;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;

public class CipherUtil {

    /**
     * The order matters: names reported by the "TLS" context are added before those from "SSL".
     */
    private static final String[] PROTOCOLS = new String[]{"TLS", "SSL"};

    public static List<String> getSupportedProtocols() throws NoSuchAlgorithmException,
            KeyManagementException, SSLException {
        // LinkedHashSet drops names that both contexts report and keeps first-seen order. Order
        // within one context is not the engine's order, because the helper collects into a
        // HashSet.
        Set<String> protocols = new LinkedHashSet<>();

        for (String protocol : PROTOCOLS) {
            protocols.addAll(getSupportedProtocols(protocol));
        }

        return new ArrayList<>(protocols);
    }

    public static List<String> getSupportedCiphers() throws NoSuchAlgorithmException,
            KeyManagementException, SSLException {
        Set<String> ciphers = new LinkedHashSet<>();

        for (String protocol : PROTOCOLS) {
            ciphers.addAll(getSupportedCiphers(protocol));
        }

        return new ArrayList<>(ciphers);
    }

    public static String getSupportedCiphersAsString(String delimiter) throws NoSuchAlgorithmException,
            KeyManagementException, SSLException {
        // Joins with the caller's delimiter, e.g. suites A and B with "; " give "A; B"; an empty
        // list gives "".
        List<String> jdkEnabledCiphers = getSupportedCiphers();
        return jdkEnabledCiphers != null ? String.join(delimiter, jdkEnabledCiphers) : "";
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Enabled Protocols: " + String.join(",", getSupportedProtocols()));
        System.out.println("Enabled Ciphers: " + String.join(",", getSupportedCiphers()));
    }

    private static Set<String> getSupportedProtocols(String protocol) throws NoSuchAlgorithmException,
            KeyManagementException, SSLException {
        // Declared outside the try so finally can close the engine; if getInstance or init throws,
        // it stays null and nothing is closed.
        SSLEngine engine = null;
        Set<String> protocolSet = new HashSet<>();

        try {
            SSLContext serverContext = SSLContext.getInstance(protocol);
            // Null key managers, trust managers and random source make init fall back to the
            // installed defaults, so the enabled list reflects JDK defaults.
            serverContext.init(null, null, null);
            engine = serverContext.createSSLEngine();
            String[] protocols = engine.getEnabledProtocols();
            protocolSet.addAll(Arrays.asList(protocols));
        } catch (NoSuchAlgorithmException e) {
            // Protocol not available in this JDK
            return protocolSet;
        } finally {
            // An SSLException from closeInbound propagates from the method and skips
            // closeOutbound.
            if(engine != null) {
                try {
                    engine.closeInbound();
                } catch (SSLException e) {
                    throw e;
                }

                engine.closeOutbound();
            }

        }

        return protocolSet;
    }

    /**
     * Same steps as getSupportedProtocols(String), but reads the engine's enabled cipher suites.
     */
    private static Set<String> getSupportedCiphers(String protocol) throws NoSuchAlgorithmException,
            KeyManagementException, SSLException {
        SSLEngine engine = null;
        Set<String> cipherSet = new HashSet<>();

        try {
            SSLContext serverContext = SSLContext.getInstance(protocol);
            serverContext.init(null, null, null);
            engine = serverContext.createSSLEngine();
            String[] ciphers = engine.getEnabledCipherSuites();
            cipherSet.addAll(Arrays.asList(ciphers));
        } catch (NoSuchAlgorithmException e) {
            // Protocol not available in this JDK
            return cipherSet;
        } finally {
            if(engine != null) {
                try {
                    engine.closeInbound();
                } catch (SSLException e) {
                    throw e;
                }

                engine.closeOutbound();
            }

        }

        return cipherSet;
    }
}
