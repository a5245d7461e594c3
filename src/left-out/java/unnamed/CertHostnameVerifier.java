/*
 * Checks a TLS peer's hostname against the subject alternative names of its first certificate, as
 * a HostnameVerifier. verify rejects any hostname that fails isAsciiOnly, then hands the leaf
 * certificate to matchesCertificate. matchesCertificate takes one of two paths: hostnames accepted
 * by p69.a.c are compared, after p69.b, with the IP address entries, and all others are compared
 * with the DNS name entries, allowing a single leading wildcard. getSubjectAltNames pulls the
 * string values of one entry type out of the certificate for both paths.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

@SuppressWarnings("all")
public final class CertHostnameVerifier implements HostnameVerifier {
    /**
     * Shared instance; the class has no fields, so one object can be reused for every session.
     */
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    /**
     * Returns true at the first subject alternative name that matches, and false once the entries
     * run out; an empty Collection is rejected before any iterator is made.
     */
    public static boolean matchesCertificate(String hostname, X509Certificate certificate) {
        if (p69.a.c(hostname)) {
            String canonicalHost = p69.b(hostname);
            // A hostname that p69.b cannot turn into a canonical form matches nothing.
            if (canonicalHost == null) {
                return false;
            }

            // Type 7 is the X.509 GeneralName tag for IP address entries; each entry also goes
            // through p69.b, so both sides are compared in the same form.
            Iterable ipAddresses = (Iterable) getSubjectAltNames(certificate, 7);
            if (ipAddresses instanceof Collection && ((Collection) ipAddresses).isEmpty()) {
                return false;
            }
            Iterator iterator = ipAddresses.iterator();

            // The loop leaves only in two ways: it returns false when the iterator runs out, or it
            // falls through to return true once an entry equals canonicalHost.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!canonicalHost.equals(p69.b((String) iterator.next())));
        } else {
            // Only ASCII names are lowercased, and with Locale.US, so the result does not depend
            // on the device's default locale.
            if (isAsciiOnly(hostname)) {
                Locale locale = Locale.US;
                hostname = hostname.toLowerCase(locale);
            }

            // Type 2 is the X.509 GeneralName tag for DNS name entries.
            Iterable dnsNames = (Iterable) getSubjectAltNames(certificate, 2);
            if (dnsNames instanceof Collection && ((Collection) dnsNames).isEmpty()) {
                return false;
            }
            Iterator iterator = dnsNames.iterator();

            boolean matches;
            // Inside this do-while, continue jumps straight to the while test. A branch that sets
            // matches to true ends the loop and reaches return true, while false moves on to the
            // next pattern.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                String pattern = (String) iterator.next();
                // For both the hostname and the pattern, empty names and names that fail the
                // LongParser checks against "." and ".." skip every comparison and fall to matches
                // = false; a null pattern is treated the same way.
                if (hostname.length() != 0 && !LongParser.J(hostname, ".", false) && !LongParser.B(hostname, "..", false)
                        && pattern != null && pattern.length() != 0
                        && !LongParser.J(pattern, ".", false) && !LongParser.B(pattern, "..", false)) {
                    // Compare both names as absolute names ending in a dot
                    String absoluteHost;
                    if (!LongParser.B(hostname, ".", false)) {
                        absoluteHost = hostname.concat(".");
                    } else {
                        absoluteHost = hostname;
                    }

                    if (!LongParser.B(pattern, ".", false)) {
                        pattern = pattern.concat(".");
                    }

                    // The pattern is lowercased after its trailing dot is added, under the same
                    // ASCII-only rule as the hostname.
                    if (isAsciiOnly(pattern)) {
                        Locale locale = Locale.US;
                        pattern = pattern.toLowerCase(locale);
                    }

                    // A pattern in which TextUtils2.M finds no "*" needs an exact match of the two
                    // absolute names.
                    if (!TextUtils2.M(pattern, "*", false)) {
                        matches = absoluteHost.equals(pattern);
                        continue;
                    }

                    // A wildcard may only stand for the single left-most label
                    if (LongParser.J(pattern, "*.", false) && TextUtils2.U(pattern, '*', 1, 4) == -1
                            && absoluteHost.length() >= pattern.length() && !"*.".equals(pattern)) {
                        // Drops the first character, e.g. "*.example.com." becomes
                        // ".example.com.".
                        String suffix = pattern.substring(1);
                        if (LongParser.B(absoluteHost, suffix, false)) {
                            int prefixLength = absoluteHost.length() - suffix.length();
                            if (prefixLength <= 0) {
                                matches = true;
                                continue;
                            }
                            // After the decrement, prefixLength is the index of the last character
                            // before the suffix (2 in the example), and TextUtils2.Z with '.' must
                            // return -1 from there for the wildcard to match.
                            prefixLength--;
                            if (TextUtils2.Z(absoluteHost, '.', prefixLength, 4) == -1) {
                                matches = true;
                                continue;
                            }
                        }
                    }
                }
                matches = false;
            } while (!matches);
        }
        return true;
    }

    /**
     * Collects the String values of the requested GeneralName type; each entry from
     * getSubjectAlternativeNames is a List holding the type as its first element and the value as
     * its second.
     */
    public static List getSubjectAltNames(X509Certificate certificate, int type) {
        try {
            Collection subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames != null) {
                ArrayList result = new ArrayList<>();
                for (List entry : (Collection<List>) subjectAlternativeNames) {
                    // Skips null entries, entries shorter than two elements and entries whose tag
                    // StringUtils.m rejects for type; null values are skipped as well.
                    if (entry != null && entry.size() >= 2 && StringUtils.m(entry.get(0), type)) {
                        Object value = entry.get(1);
                        if (value == null) {
                            continue;
                        }
                        result.add((String) value);
                    }
                }
                return result;
            }
        } catch (CertificateParsingException e) {
        }
        // A certificate without the extension, or one whose extension fails to parse, yields cm2.a
        // instead of an exception.
        return cm2.a;
    }

    // True when the UTF-8 byte length equals the character count
    public static boolean isAsciiOnly(String s) {
        int length = s.length();
        int endIndex = s.length();
        if (endIndex >= 0) {
            if (endIndex > s.length()) {
                String message = bc9.q(endIndex, "endIndex > string.length: ", " > ").append(s.length()).toString();
                throw new IllegalArgumentException(message.toString());
            }
            // Tallies UTF-8 bytes: 1 below U+0080, 2 below U+0800, 4 for a high surrogate followed
            // by a low one (both chars consumed), and 3 for any other char.
            long byteCount = 0L;
            int i = 0;
            while (i < endIndex) {
                char c = s.charAt(i);
                if (c < '\u0080') {
                    byteCount += 1L;
                } else {
                    long bytes;
                    if (c < '\u0800') {
                        bytes = 2L;
                    } else {
                        if (c >= '\ud800' && c <= '\udfff') {
                            int next = i + 1;
                            char low;
                            if (next < endIndex) {
                                low = s.charAt(next);
                            } else {
                                low = '\0';
                            }
                            if (c <= '\udbff' && low >= '\udc00' && low <= '\udfff') {
                                byteCount += 4L;
                                i += 2;
                                continue;
                            }
                            // An unpaired surrogate adds a single byte, the same as an ASCII char;
                            // this includes a high surrogate at the end of the string, where low
                            // is '\0'.
                            byteCount += 1L;
                            i = next;
                            continue;
                        }
                        bytes = 3L;
                    }
                    byteCount += bytes;
                }
                i++;
            }
            // Equality holds exactly when each char added one byte: "abc" gives 3 == 3, while "é"
            // gives length 1 against 2 bytes and returns false.
            return length == (int) byteCount;
        }
        uc.o(bc9.m(endIndex, "endIndex < beginIndex: ", " < 0"));
        return false;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // A hostname with any multi-byte char is rejected before the certificate is read.
        if (isAsciiOnly(hostname)) {
            try {
                // Only the first peer certificate is checked, and it is cast to X509Certificate.
                Certificate certificate = session.getPeerCertificates()[0];
                return matchesCertificate(hostname, (X509Certificate) certificate);
            } catch (SSLException e) {
                return false;
            }
        }
        return false;
    }
}
