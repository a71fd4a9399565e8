/*
 * Holds AES keys in one static in-memory map behind KeyStore and KeyGenerator services named
 * "AndroidKeyStore"; unlike a device, keys last only for the process and install() wipes them.
 */
package host;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric (the host here) lacks and
 * EncryptedSharedPreferences (PreferencesSecurity) needs: AES keys held in memory.
 */
public final class FakeAndroidKeyStore extends Provider {
    static final Map<String, Key> KEYS = Collections.synchronizedMap(new HashMap<>());

    public FakeAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "fake AndroidKeyStore for JVM tests");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null));
        putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null));
    }

    public static void install() { uninstall(); Security.addProvider(new FakeAndroidKeyStore()); }
    public static void uninstall() { Security.removeProvider("AndroidKeyStore"); KEYS.clear(); }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias; private int size = 256; private SecureRandom random = new SecureRandom();
        @Override protected void engineInit(SecureRandom r) { random = r; }
        @Override protected void engineInit(int keysize, SecureRandom r) { size = keysize; random = r; }
        /**
         * Only alias and size are read; the spec's purposes, block modes, paddings and
         * authentication rules, which a device keystore enforces, are ignored.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom r) {
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias(); size = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
            if (r != null) random = r;
        }
        @Override protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator g = KeyGenerator.getInstance("AES", "SunJCE");
                g.init(size, random);
                SecretKey key = g.generateKey();
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (Exception e) { throw new IllegalStateException(e); }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Gives the time of the call, not the key's creation time as a device does.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineLoad(KeyStore.LoadStoreParameter param) { }
    }
}
