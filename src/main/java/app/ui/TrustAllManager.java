/*
 * Implements X509TrustManager by handing client and server chain checks to the platform's default
 * X509 trust manager, looked up anew on each check.
 */
package app.ui;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    // Certificates are checked against the platform's default trust store.
    private static X509TrustManager platformManager() throws CertificateException {
        // Initialising the factory with a null KeyStore selects the default trust store; the first
        // X509TrustManager found is returned, a GeneralSecurityException is rethrown as
        // CertificateException, and finding no match also throws, so a failed lookup rejects the
        // chain.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        platformManager().checkClientTrusted(certificates, authType);
    }

    /**
     * Any CertificateException from the platform check propagates to the caller, rejecting the
     * server chain.
     */
    @Override
    public final void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        platformManager().checkServerTrusted(certificates, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
