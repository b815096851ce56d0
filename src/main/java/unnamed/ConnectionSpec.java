/*
 * Describes which TLS settings a connection may use: a TLS flag, lists of cipher suite and
 * protocol Java names, and a TLS-extension flag. The static block builds specs from CipherSuite
 * and TlsVersion constants through ConnectionSpecBuilder, and keeps MODERN_TLS and CLEARTEXT.
 * isCompatible tests a socket's enabled protocols and suites against the lists, and the list
 * getters map the names back to constants. When TLS is off, equals, hashCode and toString ignore
 * every other field, so all such specs compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {

    public final boolean tlsEnabled;
    public final boolean supportsTlsExtensions;
    /**
     * Null means no restriction: isCompatible skips the cipher check and toString prints "[all
     * enabled]".
     */
    public final String[] cipherSuites;
    /**
     * Null means no restriction: isCompatible skips the protocol check and toString prints "[all
     * enabled]".
     */
    public final String[] tlsVersions;

    public static final ConnectionSpec MODERN_TLS;

    public static final ConnectionSpec CLEARTEXT;

    static {
        // Nine cipher suites of the restricted spec
        CipherSuite[] cipherSuites9 = new CipherSuite[9];
        cipherSuites9[0] = CipherSuite.SUITE_1;
        cipherSuites9[1] = CipherSuite.SUITE_2;
        cipherSuites9[2] = CipherSuite.SUITE_3;
        cipherSuites9[3] = CipherSuite.SUITE_4;
        cipherSuites9[4] = CipherSuite.SUITE_5;
        cipherSuites9[5] = CipherSuite.SUITE_6;
        cipherSuites9[6] = CipherSuite.SUITE_7;
        cipherSuites9[7] = CipherSuite.SUITE_8;
        cipherSuites9[8] = CipherSuite.SUITE_9;

        // The same nine followed by seven more
        CipherSuite[] cipherSuites16 = new CipherSuite[16];
        cipherSuites16[0] = CipherSuite.SUITE_1;
        cipherSuites16[1] = CipherSuite.SUITE_2;
        cipherSuites16[2] = CipherSuite.SUITE_3;
        cipherSuites16[3] = CipherSuite.SUITE_4;
        cipherSuites16[4] = CipherSuite.SUITE_5;
        cipherSuites16[5] = CipherSuite.SUITE_6;
        cipherSuites16[6] = CipherSuite.SUITE_7;
        cipherSuites16[7] = CipherSuite.SUITE_8;
        cipherSuites16[8] = CipherSuite.SUITE_9;
        cipherSuites16[9] = CipherSuite.SUITE_10;
        cipherSuites16[10] = CipherSuite.SUITE_11;
        cipherSuites16[11] = CipherSuite.SUITE_12;
        cipherSuites16[12] = CipherSuite.SUITE_13;
        cipherSuites16[13] = CipherSuite.SUITE_14;
        cipherSuites16[14] = CipherSuite.SUITE_15;
        cipherSuites16[15] = CipherSuite.SUITE_16;

        // Restricted spec: 9 cipher suites, TLS 1.3 and 1.2; the result is not kept
        ConnectionSpecBuilder builder1 = new ConnectionSpecBuilder();
        // Arrays.copyOf gives each builder a fresh array, so cipherSuites16 can be passed again to
        // builder3.
        builder1.cipherSuites(Arrays.copyOf(cipherSuites9, 9));
        TlsVersion[] tlsVersions2 = new TlsVersion[2];
        // Versions are listed newest first.
        tlsVersions2[0] = TlsVersion.TLS_1_3;
        tlsVersions2[1] = TlsVersion.TLS_1_2;
        builder1.tlsVersions(tlsVersions2);
        builder1.tlsEnabled = true;
        builder1.build();

        // MODERN_TLS: 16 cipher suites, TLS 1.3 and 1.2
        ConnectionSpecBuilder builder2 = new ConnectionSpecBuilder();
        builder2.cipherSuites(Arrays.copyOf(cipherSuites16, 16));
        TlsVersion[] tlsVersions2b = new TlsVersion[2];
        tlsVersions2b[0] = TlsVersion.TLS_1_3;
        tlsVersions2b[1] = TlsVersion.TLS_1_2;
        builder2.tlsVersions(tlsVersions2b);
        builder2.tlsEnabled = true;
        MODERN_TLS = builder2.build();

        // 16 cipher suites, TLS 1.3 down to 1.0; the result is not kept
        ConnectionSpecBuilder builder3 = new ConnectionSpecBuilder();
        builder3.cipherSuites(Arrays.copyOf(cipherSuites16, 16));
        TlsVersion[] tlsVersions4b = new TlsVersion[4];
        tlsVersions4b[0] = TlsVersion.TLS_1_3;
        tlsVersions4b[1] = TlsVersion.TLS_1_2;
        tlsVersions4b[2] = TlsVersion.TLS_1_1;
        tlsVersions4b[3] = TlsVersion.TLS_1_0;
        builder3.tlsVersions(tlsVersions4b);
        builder3.tlsEnabled = true;
        builder3.build();

        // CLEARTEXT: tlsEnabled=false, supportsTlsExtensions=false
        CLEARTEXT = new ConnectionSpec(false, false, null, null);
    }

    /**
     * Stores references to the arrays as passed, without copying them.
     */
    public ConnectionSpec(boolean tlsEnabled, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.tlsEnabled = tlsEnabled;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    /**
     * Maps each stored Java name back to a CipherSuite through CipherSuite.LOOKUP.forJavaName,
     * keeping array order, and wraps the result with ListConversions.toImmutableList. Returns null
     * when the spec has no cipher list, which toString shows as all enabled.
     */
    public final List cipherSuiteList() {
        List result;
        String[] cipherSuites = this.cipherSuites;
        if (cipherSuites != null) {
            Collection list = new ArrayList(cipherSuites.length);
            int length = cipherSuites.length;
            int index;
            index = 0;
            while (index < length) {
                String string = cipherSuites[index];
                list.add(CipherSuite.LOOKUP.forJavaName(string));
                index = index + 1;
            }
            result = ListConversions.toImmutableList(list);
            return result;
        }
        result = null;
        return result;
    }

    /**
     * A non-TLS spec is never compatible. Otherwise the protocol list is checked first, then the
     * cipher list. Each check passes when the list is null or when Intersections.intersect returns
     * true against the socket's enabled values under the matching order.
     */
    public final boolean isCompatible(SSLSocket sSLSocket) {
        boolean result;
        if (this.tlsEnabled) {
            String[] strArray = this.tlsVersions;
            if (strArray == null || Intersections.intersect(strArray, sSLSocket.getEnabledProtocols(), TlsVersionOrder.ORDER)) {
                String[] strArray2 = this.cipherSuites;
                if (strArray2 == null || Intersections.intersect(strArray2, sSLSocket.getEnabledCipherSuites(), CipherSuite.ORDER)) {
                    result = true;
                    return result;
                }
                result = false;
            } else {
                result = false;
            }
            return result;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Works like cipherSuiteList, but parses each name with TlsVersionParser.forJavaName. Returns
     * null when no version list is set.
     */
    public final List tlsVersionList() {
        List result;
        String[] tlsVersions = this.tlsVersions;
        if (tlsVersions != null) {
            ArrayList arrayList = new ArrayList(tlsVersions.length);
            int n = tlsVersions.length;
            int i = 0;
            while (i < n) {
                arrayList.add(TlsVersionParser.forJavaName(tlsVersions[i]));
                ++i;
            }
            result = ListConversions.toImmutableList(arrayList);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Two non-TLS specs are equal whatever their other fields hold. Two TLS specs must match
     * element by element in both arrays (null equals only null) and in the extension flag.
     */
    @Override
    public final boolean equals(Object object) {
        boolean result;
        boolean c;
        boolean c2;
        if (object instanceof ConnectionSpec) {
            ConnectionSpec connectionSpec = (ConnectionSpec)object;
            if (object == this) {
                result = true;
                return result;
            }
            if ((c = connectionSpec.tlsEnabled) == (c2 = this.tlsEnabled)) {
                if (c2) {
                    String[] strArray = this.cipherSuites;
                    String[] strArray2 = connectionSpec.cipherSuites;
                    if (!Arrays.equals(strArray, strArray2) || !Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions) || this.supportsTlsExtensions != connectionSpec.supportsTlsExtensions) {
                        {
                            result = false;
                            return result;
                        }
                    }
                }
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Mirrors equals: every non-TLS spec hashes to 17. A TLS spec hashes to ((527 + cipher hash) *
     * 31 + version hash) * 31, plus 1 when extensions are unsupported. For example, both lists
     * null with extensions supported gives 527*31 = 16337, then 16337*31 = 506447.
     */
    @Override
    public final int hashCode() {
        int n;
        int n2;
        int n3;
        if (this.tlsEnabled) {
            String[] strArray = this.cipherSuites;
            if (strArray != null) {
                n3 = Arrays.hashCode(strArray);
            } else {
                n3 = 0;
            }
            n2 = (n3 + 527) * 31;
            String[] strArray2 = this.tlsVersions;
            if (strArray2 != null) {
                n = Arrays.hashCode(strArray2);
            } else {
                n = 0;
            }
            n2 = (n2 + n) * 31;
            return (!this.supportsTlsExtensions ? 1 : 0) + n2;
        } else {
            return 17;
        }
    }

    /**
     * Example: TLS on, both lists null and extensions off prints "ConnectionSpec(cipherSuites=[all
     * enabled], tlsVersions=[all enabled], supportsTlsExtensions=false)". A non-TLS spec prints
     * "ConnectionSpec()".
     */
    @Override
    public final String toString() {
        String string;
        if (this.tlsEnabled) {
            String string2 = "ConnectionSpec(cipherSuites=";
            List cipherSuites = this.cipherSuiteList();
            String string3 = Objects.toString(cipherSuites, "[all enabled]");
            String string4 = ", tlsVersions=";
            StringBuilder stringBuilder = new StringBuilder(string2).append(string3).append(string4);
            List tlsVersions = this.tlsVersionList();
            string3 = Objects.toString(tlsVersions, "[all enabled]");
            string4 = ", supportsTlsExtensions=";
            stringBuilder.append(string3).append(string4).append(this.supportsTlsExtensions).append(')');
            string = stringBuilder.toString();
        } else {
            string = "ConnectionSpec()";
        }
        return string;
    }
}
