/*
 * Groups CA certificates by subject name when constructed, then looks up the issuer of a given
 * certificate, first by name and then by signature check. The map is filled only in the
 * constructor, so lookups and equality always see the same data. equals and hashCode follow the
 * map, so two indexes match when they hold the same CAs under the same subjects.
 */
package h8;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

/**
 * A finder that builds an index of trusted CA certificates and uses it to find the issuer of a
 * certificate.
 */
public final class BasicTrustRootIndex implements TrustRootIndex {
    /**
     * Maps each subject principal to the set of CA certificates carrying it, keeping the order the
     * certificates were given.
     */
    public final LinkedHashMap subjectToCaCerts;

    /**
     * With no certificates the map stays empty, and every lookup returns null.
     */
    public BasicTrustRootIndex(X509Certificate... caCerts) {
        super();
        LinkedHashMap result = new LinkedHashMap();

        // Several CAs may share one subject, so each subject holds a set. A certificate passed
        // twice is stored once.
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            // The first certificate for a subject creates that subject's set, and later ones with
            // the same subject join it. For example, CAs A and B with subject S and C with subject
            // T give S mapped to {A, B} and T mapped to {C}.
            Object existingCertsForSubject = result.get(subjectX500Principal);
            if (existingCertsForSubject == null) {
                existingCertsForSubject = new LinkedHashSet();
                result.put(subjectX500Principal, existingCertsForSubject);
            }

            ((Set) existingCertsForSubject).add(caCert);
        }

        this.subjectToCaCerts = result;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // A matching subject is not enough. The candidate's key must also verify the signature on
        // cert.
        X500Principal issuer = cert.getIssuerX500Principal();
        Set set = (Set) this.subjectToCaCerts.get(issuer);
        // null when no CA has the issuer's name as its subject.
        if (set == null) {
            return null;
        } else {
            Iterator iterator = set.iterator();
            while(iterator.hasNext()) {
                X509Certificate caCert = (X509Certificate) iterator.next();

                // A candidate whose key fails verify() throws and is skipped. The first one that
                // verifies is returned, in the order the CAs were given.
                try {
                    cert.verify(caCert.getPublicKey());
                    // verify throws on a key that does not match or on any other failure, so
                    // reaching this return means caCert's public key verified cert.
                    return caCert;
                } catch (Exception ignored) {
                    // ignored
                }
            }

            // null when CAs share the issuer's name but none of their keys verifies the signature.
            return null;
        }
    }

    /**
     * Map and set equality ignore order, so two indexes built from the same CAs in different
     * orders are equal. Their lookups may still try candidates in a different order.
     */
    @Override
    public boolean equals(Object other) {
        // Equality and hashCode depend only on the index map.
        return other == this || other instanceof BasicTrustRootIndex && Intrinsics.areEqual(((BasicTrustRootIndex)other).subjectToCaCerts, this.subjectToCaCerts);
    }

    @Override
    public int hashCode() {
        return this.subjectToCaCerts.hashCode();
    }
}
