package h8;

import java.security.cert.X509Certificate;

/**
 * Index of trusted CA certificates: a(cert) finds the CA that issued and signed cert, or null.
 */
public interface e_2 {
    X509Certificate a(X509Certificate cert);
}
