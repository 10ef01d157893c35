/*
 * Stand-in for the device's Android key store (the "AndroidKeyStore" security provider), which Robolectric's device
 * lacks: the key store type, generators of RSA key pairs and AES keys for a KeyGenParameterSpec's alias, and the
 * KeyInfo of a key, as the sign-in library's token encryption (and androidx.security's master key) ask for them. Keys
 * are made by the JDK's providers and kept in memory; KeyInfo reports them as kept in the device's trusted
 * environment, as a device's key store does. The start installs it (install()) in place of the device's.
 */
package standin.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyFactory
import java.security.KeyFactorySpi
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreProvider : Provider(NAME, "1.0", "Stand-in for the device's Android key store") {
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyPairGenerator.RSA", RsaPairs::class.java.name)
        put("KeyGenerator.AES", AesKeys::class.java.name)
        // Only RSA has a KeyFactory here, so no KeyInfo is given for an AES key, which the
        // device's key store gives through its SecretKeyFactory.
        put("KeyFactory.RSA", Infos::class.java.name)
    }

    /** The keys of the aliases, with the spec each was made for and when. */
    private class Entry(val key: Any, val spec: KeyGenParameterSpec? = null, val created: Date = Date())

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = when (val key = entries[alias]?.key) {
            is KeyPair -> key.private
            is SecretKey -> key
            else -> null
        }

        override fun engineGetCertificate(alias: String): Certificate? =
            (entries[alias]?.key as? KeyPair)?.public?.let { PublicKeyCertificate(it) }

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(if (key is SecretKey) key else KeyPair(chain?.firstOrNull()?.publicKey, key as java.security.PrivateKey))
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Keys are made by the key store's generators")

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("The key store holds keys only")

        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { (it.value.key as? KeyPair)?.public == cert.publicKey }?.key

        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** A certificate that only carries the public key of a pair (the key store's answer to getCertificate). */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * verify accepts any key unchecked, and this is no X509Certificate, while the device's key
         * store answers getCertificate with a self-signed X509Certificate.
         */
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "Certificate of the key store's ${key.algorithm} key"
        override fun getPublicKey() = key
    }

    class RsaPairs : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun initialize(keysize: Int, random: SecureRandom?) =
            throw UnsupportedOperationException("The key store needs a KeyGenParameterSpec with the key's alias")

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            this.random = random
        }

        override fun generateKeyPair(): KeyPair {
            val spec = spec ?: throw IllegalStateException("Not initialised")
            val generator = KeyPairGenerator.getInstance("RSA", jdkProvider("KeyPairGenerator", "RSA"))
            generator.initialize(spec.keySize.takeIf { it > 0 } ?: 2048, random ?: SecureRandom())
            // The pair is the JDK's, so its private key gives its encoded bytes where a device's
            // key store key gives null, and the spec's purposes, digests and authentication rules
            // are not enforced on use.
            return generator.generateKeyPair().also { entries[spec.keystoreAlias] = Entry(it, spec) }
        }
    }

    class AesKeys : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) =
            throw UnsupportedOperationException("The key store needs a KeyGenParameterSpec with the key's alias")

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("Not initialised")
            val generator = KeyGenerator.getInstance("AES", jdkProvider("KeyGenerator", "AES"))
            // With no size in the spec this makes a 256-bit key, where the device's key store
            // makes 128 bits.
            generator.init(spec.keySize.takeIf { it > 0 } ?: 256)
            return generator.generateKey().also { entries[spec.keystoreAlias] = Entry(it, spec) }
        }
    }

    /** The KeyInfo of a key of the store; its key material stays in the store, as on a device. */
    class Infos : KeyFactorySpi() {
        override fun <T : KeySpec> engineGetKeySpec(key: Key, keySpec: Class<T>): T {
            val (alias, entry) = entries.entries.firstOrNull { (it.value.key as? KeyPair)?.private == key || it.value.key == key }
                ?.let { it.key to it.value } ?: throw InvalidKeySpecException("Not a key of the key store")
            if (keySpec != KeyInfo::class.java) throw InvalidKeySpecException("Only KeyInfo is given for a key of the key store")
            val spec = entry.spec
            // A spec without a key size reports -1 here, not the size the key was made with;
            // validity dates are null and the authentication timeout is 0 whatever the spec said.
            @Suppress("UNCHECKED_CAST")
            return KeyInfo(alias, true, KeyProperties.ORIGIN_GENERATED, spec?.keySize ?: 2048, null, null, null,
                spec?.purposes ?: 0, spec?.encryptionPaddings ?: arrayOf(), spec?.signaturePaddings ?: arrayOf(),
                if (spec?.isDigestsSpecified == true) spec.digests else arrayOf(), spec?.blockModes ?: arrayOf(),
                spec?.isUserAuthenticationRequired ?: false, 0, 0, false, false, false, false, false, false,
                KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT, KeyProperties.UNRESTRICTED_USAGE_COUNT) as T
        }

        override fun engineGeneratePublic(keySpec: KeySpec): PublicKey = KeyFactory.getInstance("RSA", jdkProvider("KeyFactory", "RSA")).generatePublic(keySpec)
        override fun engineGeneratePrivate(keySpec: KeySpec) = throw InvalidKeySpecException("Keys are made by the key store's generators")
        override fun engineTranslateKey(key: Key): Key = key
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val entries = ConcurrentHashMap<String, Entry>()

        /** The first other provider of the algorithm, which makes the key. */
        private fun jdkProvider(type: String, algorithm: String): Provider =
            Security.getProviders("$type.$algorithm").first { it.name != NAME }

        /** Installs the stand-in as the "AndroidKeyStore" provider, in place of one already there. */
        @JvmStatic
        fun install() {
            val installed = Security.getProvider(NAME)
            if (installed?.javaClass == AndroidKeyStoreProvider::class.java) return
            if (installed != null) Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
