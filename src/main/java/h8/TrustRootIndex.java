/*
 * Lets callers find a certificate's issuing CA without knowing how the trusted CAs are stored or
 * searched.
 */
package h8;

import java.security.cert.X509Certificate;

/**
 * Index of trusted CA certificates: findByIssuerAndSignature(cert) finds the CA that issued and
 * signed cert, or null.
 */
public interface TrustRootIndex {
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
