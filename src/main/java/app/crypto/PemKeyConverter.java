/*
 * Converts BouncyCastle's parsed PEM key structures into JCA key objects. Both public methods get
 * a KeyFactory from keyFactoryFor, then pass DER encodings to X.509 and PKCS#8 key specs.
 * keyFactoryFor maps the key's algorithm OID to a JCA name, or else uses the dotted OID. Any
 * failure is rethrown as a PEMException that keeps the cause.
 */
package app.crypto;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.jcajce.util.DefaultJcaJceHelper;
import org.bouncycastle.jcajce.util.JcaJceHelper;
import org.bouncycastle.openssl.PEMException;
import org.bouncycastle.openssl.PEMKeyPair;

public class PemKeyConverter {

    /**
     * Raw map from algorithm OID to JCA algorithm name covering three OIDs; any other OID misses
     * here and keyFactoryFor falls back to its dotted string.
     */
    private static final Map ALGORITHM_NAMES;

    static
    {
        ALGORITHM_NAMES = new HashMap();

        ALGORITHM_NAMES.put(X9ObjectIdentifiers.id_ecPublicKey, "ECDSA");
        ALGORITHM_NAMES.put(PKCSObjectIdentifiers.rsaEncryption, "RSA");
        ALGORITHM_NAMES.put(X9ObjectIdentifiers.id_dsa, "DSA");
    }

    private JcaJceHelper keyFactoryProvider = new DefaultJcaJceHelper();

    private KeyFactory keyFactoryFor(AlgorithmIdentifier keyInfo) throws NoSuchAlgorithmException, NoSuchProviderException
    {
        ASN1ObjectIdentifier algorithmName = keyInfo.getAlgorithm();
        String algName = (String)ALGORITHM_NAMES.get(algorithmName);
        if(algName == null)
        {
            // An unlisted OID is passed in dotted form, for example "1.2.3", which succeeds only
            // if a provider registers that name.
            algName = algorithmName.getId();
        }

        try {
            return keyFactoryProvider.createKeyFactory(algName);
        } catch (NoSuchAlgorithmException e) {
            // Only an ECDSA lookup gets a second attempt; for RSA, DSA or a dotted OID the
            // original exception propagates and the public methods wrap it.
            if(! algName.equals("ECDSA")) {
                throw  e;
            }
            // retry with EC
            return keyFactoryProvider.createKeyFactory("EC");
        }
    }

    public KeyPair toKeyPair(PEMKeyPair pemKeyPair) throws PEMException
    {
        try
        {
            // The factory comes from the private key's algorithm and also builds the public key,
            // so both halves must use the same algorithm.
            KeyFactory keyFact = keyFactoryFor(pemKeyPair.getPrivateKeyInfo().getPrivateKeyAlgorithm());

            return new KeyPair(keyFact.generatePublic(new X509EncodedKeySpec(pemKeyPair.getPublicKeyInfo().getEncoded())),
                    keyFact.generatePrivate(new PKCS8EncodedKeySpec(pemKeyPair.getPrivateKeyInfo().getEncoded())));
        }
        catch (Exception e)
        {
            throw new PEMException("unable to convert key pair: " + e.getMessage(), e);
        }
    }

    public PrivateKey toPrivateKey(PrivateKeyInfo privateKeyInfo) throws PEMException
    {

        try
        {
            KeyFactory keyFact = keyFactoryFor(privateKeyInfo.getPrivateKeyAlgorithm());

            return keyFact.generatePrivate(new PKCS8EncodedKeySpec(privateKeyInfo.getEncoded()));
        }
        catch (Exception e)
        {
            throw new PEMException("unable to convert key pair: " + e.getMessage(), e);
        }
    }

}
